/*
 * Holds the results of one capture as a mutable data class: gender, age, height, weight, front and
 * side photo bytes, picture size, two angles and two gx/gy/gz sets. Every field defaults to null,
 * so a model can be filled in step by step.
 */
package com.welrivel.frontsideacquisition.models

/**
 * The generated equals and hashCode compare the ByteArray photos by reference, so copies with
 * identical bytes are not equal.
 */
data class CaptureResultsModel(
    var gender: Int? = null,
    var age: Int? = null,
    var height: Float? = null,
    var weight: Float? = null,
    var frontPhoto: ByteArray? = null,
    var sidePhoto: ByteArray? = null,
    var pictureWidth: Int? = null,
    var pictureHeight: Int? = null,
    var horizontalAngle: Float? = null,
    var verticalAngle: Float? = null,
    var gx0: Float? = null,
    var gy0: Float? = null,
    var gz0: Float? = null,
    var gx1: Float? = null,
    var gy1: Float? = null,
    var gz1: Float? = null,
) {
    // Photos are shown by their byte count only
    override fun toString(): String {
        // A missing photo prints its size as null through the safe call.
        return "CaptureResultsModel(gender=$gender, age=$age, " +
            "height=$height, weight=$weight, " +
            "frontPhoto bytes size = ${frontPhoto?.size}, " +
            "sidePhoto bytes size = ${sidePhoto?.size}, " +
            "pictureWidth = $pictureWidth, " +
            "pictureHeight = $pictureHeight, " +
            "horizontalAngle = $horizontalAngle, " +
            "verticalAngle = $verticalAngle, " +
            "gx0 = $gx0, gy0 = $gy0, gz0 = $gz0, " +
            "gx1 = $gx1, gy1 = $gy1, gz1 = $gz1)"
    }
}
