/*
 * Turns the first and last recorded values of one measurement type into a pair of chart entries on
 * one shared scale. map formats a plain label for the first value and a label showing the change
 * for the last, then pairs each value with the shared maximum. Equality and hashing compare the
 * name and both entries.
 */
package com.ralrivan.common.models

import com.ralrivan.common.utils.StringUtils
import kotlin.math.max

data class MeasurementHistoryItem(
    val name            : String,
    val firstData       : ChartData,
    val lastData        : ChartData
) {
    companion object {

        /*
        *   Builds a history item from the first and last measurement of a type,
        *   both scaled against the larger of the two values.
        * */
        fun map(
            firstModel: DisplayMeasureTypeModel,
            lastModel: DisplayMeasureTypeModel,
            isMetric: Boolean
        ) : MeasurementHistoryItem {
            // Shared scale for both entries: first 80 and last 90 give 90, so the last entry is
            // paired with 90 of 90 and the first with 80 of 90.
            val max = max(firstModel.valueF, lastModel.valueF)
            val firstMeasurement =
                StringUtils.formatCurrentMeasurement(
                    firstModel.valueF,
                    firstModel.type,
                    isMetric
                )
            // The last label is built from both values, and like the first label it uses the first
            // model's type.
            val second = StringUtils.formatCurrentMeasurementWithDiff(
                firstModel.valueF,
                lastModel.valueF,
                firstModel.type,
                isMetric
            )

            val first = ChartData(firstModel.valueF, max, firstMeasurement)
            val last = ChartData(lastModel.valueF, max, second)
            val name = firstModel.name
            return MeasurementHistoryItem( name, first, last )
        }
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MeasurementHistoryItem) return false

        if (name != other.name) return false
        if (firstData != other.firstData) return false
        if (lastData != other.lastData) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + firstData.hashCode()
        result = 31 * result + lastData.hashCode()
        return result
    }


}
