/*
 * Holds a goal's measure type, its unit label, and optional starting and target values.
 */
package com.ralrivan.common.models

data class DisplayGoalModel(
    val type: MeasureType,
    val units: String,
    val startingValue: Float? = null,
    val goalValue: Float? = null
)
