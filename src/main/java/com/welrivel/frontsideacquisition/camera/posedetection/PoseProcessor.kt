/*
 * Holds the ML Kit landmark id sets that front and side checks use, plus a dot product over
 * DoubleArrays.
 */
package com.welrivel.frontsideacquisition.camera.posedetection

private const val LINE_THICKNESS = 48.0f
private const val WIDTH_OFFSET = 0.01f

// Landmark ids as used by ML Kit's PoseLandmark
private val REQUIRED_FRONT_POINTS = listOf(
    0, 15, 13, 11, 23, 25, 27, 31, 16, 14, 12, 24, 26, 28, 32, 20, 19, 29, 30
)
private val REQUIRED_SIDE_POINTS_FACING_LEFT = listOf(0, 12, 14, 16, 20, 24, 26, 28, 32)
private val REQUIRED_SIDE_POINTS_FACING_RIGHT = listOf(0, 11, 13, 15, 19, 23, 25, 27, 31)
private val ANKLES_TOES_HEELS = listOf(27, 28, 31, 32, 29, 30)

/**
 * Loops over the receiver's indices, so other must be at least as long. For example, [1,2]·[3,4]
 * gives 11.
 */
fun DoubleArray.dot(other: DoubleArray): Double {
    var product = 0.0
    forEachIndexed { index, value ->
        product += value * other[index]
    }
    return product
}
