/*
 * Holds nullable gx, gy and gz floats plus pitch and roll doubles, and any of them may be null.
 */
package com.welrivel.frontsideacquisition.models

data class SensorData(
    val gx: Float?,
    val gy: Float?,
    val gz: Float?,
    val pitch: Double?,
    val roll: Double?,
)
