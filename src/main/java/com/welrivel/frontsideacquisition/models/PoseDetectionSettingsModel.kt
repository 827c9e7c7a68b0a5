/*
 * Holds the pose-detection thresholds, with each field's @SerializedName giving the shorter JSON
 * key that Gson maps to it. Each joint's front and side angle bounds sit in a JointAnglesHolder,
 * and the roll and pitch limits sit in AngleModel. jointAngleModels turns six joints into
 * JointAngleModel entries keyed by fixed landmark indexes: shoulders, elbows and knees, right
 * before left. The hip bounds and the scalar buffers and percentages are not part of that list, so
 * callers read them from the fields directly. Both toString methods build text for logging only.
 */
package com.welrivel.frontsideacquisition.models

import com.welrivel.frontsideacquisition.camera.posedetection.JointAngleModel
import com.google.gson.annotations.SerializedName

/**
 * PoseDetectionSettingsModel holds threshold values for joint angles and other configuration used
 * during pose detection and scanning.
 *
 * Naming conventions used across joints:
 *  - `f` -> front placement
 *  - `s` -> side placement
 *  - `Min` / `Max` -> bounds for acceptable angle range
 */
class PoseDetectionSettingsModel(
    @SerializedName("rElbow") val rightElbow: JointAnglesHolder,
    @SerializedName("lElbow") val leftElbow: JointAnglesHolder,
    @SerializedName("rShoulder") val rightShoulder: JointAnglesHolder,
    @SerializedName("lShoulder") val leftShoulder: JointAnglesHolder,
    @SerializedName("rHip") val rightHip: JointAnglesHolder,
    @SerializedName("lHip") val leftHip: JointAnglesHolder,
    @SerializedName("rKnee") val rightKnee: JointAnglesHolder,
    @SerializedName("lKnee") val leftKnee: JointAnglesHolder,
    @SerializedName("jointInFrame") val inFrameThreshold: Float,
    @SerializedName("heightPerc") val minHeightPercentage: Float,
    @SerializedName("fShouldersPerc") val frontShoulderWidthMin: Float,
    @SerializedName("sShouldersPerc") val sideShoulderWidthMin: Float,
    @SerializedName("feetUnderShoulderBufferInside") val feetUnderShoulderBufferInside: Float,
    @SerializedName("feetUnderShoulderBufferOutside") val feetUnderShoulderBufferOutside: Float,
    @SerializedName("kneesAlignedBufferScaler") val kneesAlignedBufferScaler: Float,
    @SerializedName("anklesAlignedBufferScaler") val anklesAlignedBufferScaler: Float,
    @SerializedName("redBoxSizePercentage") val redBoxSizePercentage: Float,
    @SerializedName("topOfScreenThresholdPercentage") val topOfScreenThresholdPercentage: Float,
    @SerializedName("bottomOfScreenThresholdPercentage") val bottomOfScreenThresholdPercentage: Float,
    @SerializedName("feetVerticalAlignmentBuffer") val feetVerticalAlignmentBuffer: Float,
    @SerializedName("sidePoseToeBuffer") val sidePoseToeBuffer: Float,
    @SerializedName("sidePoseHeelBuffer") val sidePoseHeelBuffer: Float,
    @SerializedName("rollAngles") val rollAngles: AngleModel,
    @SerializedName("pitchAngles") val pitchAngles: AngleModel,
    @SerializedName("instructions") val instructions: AudioInstructionsModel
) {

    /**
     * Convenience holder for front/side min/max pairs for a single joint.
     */
    class JointAnglesHolder(
        @SerializedName("fMin") val frontMin: Double,
        @SerializedName("fMax") val frontMax: Double,
        @SerializedName("sMin") val sideMin: Double,
        @SerializedName("sMax") val sideMax: Double
    ) {

        /**
         * Prints the four bounds by position only, in the order front min, front max, side min,
         * side max, with no labels; for example, 30.0, 90.0, 10.0 and 60.0 print as
         * "JointAnglesHolder(30.0, 90.0, 10.0, 60.0)".
         */
        override fun toString(): String {
            return "JointAnglesHolder($frontMin, $frontMax, $sideMin, $sideMax)"
        }
    }

    // Holds a min and max bound with a preferred value between them, and serves as the type of
    // both rollAngles and pitchAngles.
    class AngleModel(
        @SerializedName("min") val min: Float,
        @SerializedName("max") val max: Float,
        @SerializedName("preferred") val preferred: Float,
    )

    /**
     * Build a list of JointAngleModel instances from the configured joint thresholds.
     * The first argument is the landmark index of the joint.
     */
    val jointAngleModels: List<JointAngleModel> get() = listOf(
        JointAngleModel(12, rightShoulder.frontMin, rightShoulder.frontMax, rightShoulder.sideMin, rightShoulder.sideMax),
        JointAngleModel(11, leftShoulder.frontMin, leftShoulder.frontMax, leftShoulder.sideMin, leftShoulder.sideMax),
        JointAngleModel(14, rightElbow.frontMin, rightElbow.frontMax, rightElbow.sideMin, rightElbow.sideMax),
        JointAngleModel(13, leftElbow.frontMin, leftElbow.frontMax, leftElbow.sideMin, leftElbow.sideMax),
        JointAngleModel(26, rightKnee.frontMin, rightKnee.frontMax, rightKnee.sideMin, rightKnee.sideMax),
        JointAngleModel(25, leftKnee.frontMin, leftKnee.frontMax, leftKnee.sideMin, leftKnee.sideMax)
    )

    /**
     * String representation of the joint thresholds and the main frame limits.
     */
    override fun toString(): String {
        /**
         * Lists only the eight joint holders and four frame limits, each on its own line through
         * JointAnglesHolder.toString. The buffers, screen thresholds, red box size, roll and pitch
         * angles and instructions are left out, so they never appear in this output. Some labels
         * differ from the field names (minHeightPerc, fShoulderWidth), and the knees print left
         * before right.
         */
        return "PoseDetectionSettingsModel( \n" +
                "rElbow = $rightElbow\n" +
                "lElbow = $leftElbow\n" +
                "rShoulder = $rightShoulder\n" +
                "lShoulder = $leftShoulder\n" +
                "rHip = $rightHip\n" +
                "lHip = $leftHip\n" +
                "lKnee = $leftKnee\n" +
                "rKnee = $rightKnee\n" +
                "inFrameThreshold = $inFrameThreshold\n" +
                "minHeightPerc = $minHeightPercentage\n" +
                "fShoulderWidth = $frontShoulderWidthMin\n" +
                "sShoulderWidth = $sideShoulderWidthMin\n" +
                ")"
    }
}
