/*
 * Holds a subset of capture results as a data class with all fields nullable: gender, age, height,
 * weight, picture size, two angles and the gx0 through gz1 values. Gson writes the picture size
 * and angles under snake_case names and the rest under their own names.
 */
package com.welrivel.frontsideacquisition.models

import com.google.gson.annotations.SerializedName

/**
 * Provides captured model details.
 */
data class InformationModel (
    val gender: Int?,
    val age: Int?,
    val height: Float?,
    val weight: Float?,
    @SerializedName("picture_width") val pictureWidth: Int?,
    @SerializedName("picture_height")  val pictureHeight: Int?,
    @SerializedName("horizontal_angle")  val horizontalAngle: Float?,
    @SerializedName("vertical_angle") val verticalAngle: Float?,
    val gx0: Float?,
    val gy0: Float?,
    val gz0: Float?,
    val gx1: Float?,
    val gy1: Float?,
    val gz1: Float?
) {

    companion object {
        /**
         * Copies each field from a CaptureResultsModel in constructor order, so nulls pass through
         * unchanged; a new field needs adding in both places.
         */
        fun map(crm: CaptureResultsModel) = InformationModel(
            crm.gender,
            crm.age,
            crm.height,
            crm.weight,
            crm.pictureWidth,
            crm.pictureHeight,
            crm.horizontalAngle,
            crm.verticalAngle,
            crm.gx0,
            crm.gy0,
            crm.gz0,
            crm.gx1,
            crm.gy1,
            crm.gz1)
    }
}
