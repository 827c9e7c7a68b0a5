/*
 * Holds a weight and a height, both in imperial units, to be saved.
 */
package com.ralrivan.common.models

data class SaveMeasurementsModel(
    val weightImperial: Float,
    val heightImperial: Float
)
