/*
 * Pairs a display measurement with its preformatted value and difference strings.
 */
package com.ralrivan.common.models

data class DisplayMeasureTypeWithDiffModel(
    val displayMeasureTypeModel: DisplayMeasureTypeModel,
    val valueStr: String,
    val diff: String
)
