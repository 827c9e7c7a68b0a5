/*
 * Holds one text string for each guidance situation in a capture flow, filled from JSON by Gson.
 * Each @SerializedName fixes the JSON key a property reads from, so short keys such as "midPoint"
 * map onto longer Kotlin names. Callers choose the matching property for each situation.
 */
package com.welrivel.frontsideacquisition.models

import com.google.gson.annotations.SerializedName

/**
 * Renaming a Kotlin property here does not change the JSON it reads, because the annotation string
 * sets the key. Changing an annotation string does change it, and that key must then match the
 * JSON exactly, including case. Only the last property, scanComplete, uses the same name as its
 * key. As a data class, it compares by value.
 */
data class AudioInstructionsModel(
    @SerializedName("initial")
    val initialInstruction: String,
    @SerializedName("midPoint")
    val midPointInstruction: String,
    @SerializedName("preSidePoseCapture")
    val preSidePoseCaptureInstruction: String,
    @SerializedName("poseVerificationFailure")
    val poseVerificationFailureInstruction: String,
    @SerializedName("moveBack")
    val moveBackInstruction: String,
    @SerializedName("raiseArms")
    val raiseArmsInstruction: String,
    @SerializedName("lowerArms")
    val lowerArmsInstruction: String,
    @SerializedName("incorrectLegPlacement")
    val incorrectLegPlacementInstruction: String,
    @SerializedName("straightenLegs")
    val straightenLegsInstruction: String,
    @SerializedName("straightenArms")
    val straightenArmsInstruction: String,
    @SerializedName("moveIntoFrame")
    val moveIntoFrameInstruction: String,
    @SerializedName("repositionPhone")
    val repositionPhoneInstruction: String,
    @SerializedName("notCentered")
    val notCenteredInstruction: String,
    @SerializedName("moveCloser")
    val moveCloserInstruction: String,
    @SerializedName("perpendicularToCamera")
    val perpendicularToCameraInstruction: String,
    @SerializedName("handsOutOfView")
    val handsOutOfViewInstruction: String,
    @SerializedName("handsOnSides")
    val handsOnSidesInstruction: String,
    @SerializedName("closeLegs")
    val closeLegsInstruction: String,
    @SerializedName("spreadLegs")
    val spreadLegsInstruction: String,
    @SerializedName("turnShoulders")
    val turnShouldersInstruction: String,
    @SerializedName("turnShouldersLeft")
    val turnShouldersLeftInstruction: String,
    @SerializedName("turnShouldersRight")
    val turnShouldersRightInstruction: String,
    @SerializedName("turnHips")
    val turnHipsInstruction: String,
    @SerializedName("kneesAnklesTogether")
    val kneesAnklesTogetherInstruction: String,
    @SerializedName("alignToesWithBar")
    val alignToesWithBarInstruction: String,
    @SerializedName("scanComplete")
    val scanComplete: String,
)
