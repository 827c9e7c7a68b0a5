/*
 * Holds angle bounds for one joint, with separate minimum and maximum values for front and side
 * captures.
 */
package com.welrivel.frontsideacquisition.camera.posedetection

data class JointAngleModel(
    val joint: Int,
    val minFront: Double,
    val maxFront: Double,
    val minSide: Double,
    val maxSide: Double
)
