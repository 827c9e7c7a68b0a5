/*
 * Pairs whether all points are set with an optional pose detection error.
 */
package com.welrivel.frontsideacquisition.camera.posedetection

data class PoseDetectionResultModel(
    val allPointsSet: Boolean,
    val error: PoseDetectionError?
)
