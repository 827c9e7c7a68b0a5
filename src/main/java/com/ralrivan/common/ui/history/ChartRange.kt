/*
 * Time spans for the charts, each giving its length in days and in months.
 */
package com.ralrivan.common.ui.history

enum class ChartRange {
    MONTH,
    THREE_MONTHS,
    YEAR;

    fun numOfDays(): Float = when (this) {
        MONTH -> 30f
        THREE_MONTHS -> 90f
        YEAR -> 365f
    }

    fun valueOf(): Float = when (this) {
        MONTH -> 1f
        THREE_MONTHS -> 3f
        YEAR -> 12f
    }
}
