/*
 * Presents one measurement for display. map picks the metric or imperial value and keeps an
 * integer copy of it, takes the unit text from UnitLocale, and takes a localized name from the
 * type's string resource. DEFAULT is an empty placeholder whose type is MeasureType.NONE.
 */
package com.ralrivan.common.models

import android.content.Context
import com.ralrivan.common.utils.MeasurementsUtils
import com.ralrivan.common.utils.UnitLocale

data class DisplayMeasureTypeModel(
    val valueF: Float,
    val valueD: Int,
    val units: String,
    val name: String,
    val type: MeasureType,
    val displayName: String,
    val isEditable: Boolean = false) {

    val showUnits = true

    /**
     * Uses Kotlin's Float toString, so 72.0 prints as "72.0", unlike the rounded variant below.
     */
    fun  valueFStr(): String {
        return "$valueF"
    }

    fun  valueFStrRoundedForDisplay(): String {
        return MeasurementsUtils.roundValueToString(valueF)
    }

    /**
     * Blank units, empty or whitespace, return the bare name; otherwise "Waist" with "cm" gives
     * "Waist(cm)", with no space.
     */
    fun  nameWithMeasurementsStr(): String {
        if (units.isBlank()) {
            return name
        }
        return name + "(" + units + ")"
    }

    companion object {
        val DEFAULT: DisplayMeasureTypeModel =
            DisplayMeasureTypeModel(0f, 0,  "", "", MeasureType.NONE, "", false)

        fun map(ctx: Context, measurement: Measurement, isMetric: Boolean): DisplayMeasureTypeModel {
            val value = if (isMetric) measurement.metricValue else measurement.imperialValue
            // toInt truncates toward zero, so 72.9 becomes 72 and -0.5 becomes 0.
            return DisplayMeasureTypeModel(
                value,
                value.toInt(),
                UnitLocale.getMetricTxt(measurement.type, isMetric),
                ctx.getString(measurement.type.namingResId),
                measurement.type,
                measurement.displayName,
                false
            )
        }
    }
}
