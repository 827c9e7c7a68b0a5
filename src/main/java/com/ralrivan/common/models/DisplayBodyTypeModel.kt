/*
 * Turns a BodyType into display form: a formatted creation date, the raw timestamp, and its
 * measurements converted through DisplayMeasureTypeModel.map using the chosen unit system. The
 * measurements follow the order of MeasureTypeManager's type list rather than their stored order.
 * The Optional overload unwraps its input and delegates to the nullable overload, then wraps the
 * result again. getFormattedTime later parses the time string back and reformats it.
 */
package com.ralrivan.common.models

import android.content.Context
import com.google.common.base.Optional
import com.ralrivan.common.managers.MeasureTypeManager
import com.ralrivan.common.utils.DateUtils
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

data class DisplayBodyTypeModel(
    var time: String,
    val dateCreate: Long,
    var measurements: List<DisplayMeasureTypeModel>
) {
    companion object {
        /**
         * Empty input gives an absent Optional, because the nullable overload returns null and
         * fromNullable wraps that null.
         */
        fun map(ctx: Context, bodyTypeOptional: Optional<BodyType>, isMetric: Boolean): Optional<DisplayBodyTypeModel> {
            return Optional.fromNullable<DisplayBodyTypeModel>(
                DisplayBodyTypeModel.map(
                    ctx,
                    bodyTypeOptional.orNull(),
                    isMetric
                )
            )
        }

        fun map(ctx: Context, bodyType: BodyType?, isMetric: Boolean): DisplayBodyTypeModel? {
            return bodyType?.let {
                // toMap keeps the last measurement when a type occurs twice, so duplicate types
                // collapse to a single entry.
                val measurementsByType = bodyType.measurements.map { m -> m.type to m }.toMap()
                DisplayBodyTypeModel(
                    DateUtils.getFormattedDate(it.dateCreate, TimeZone.getDefault()),
                    it.dateCreate,
                    // Keep the order of all known types, skipping those without a measurement
                    MeasureTypeManager.INSTANCE.getAllTypes().map{t -> measurementsByType[t] }
                        .filterNotNull()
                        .map { m -> DisplayMeasureTypeModel.map(ctx, m, isMetric) }
                )
            }
        }
    }

    /**
     * Requires time in the "dd/MM/yyyy HH:mm:ss" layout; parse throws ParseException otherwise.
     * For example, "05/03/2021 14:07:09" becomes "Mar 05,2021 at 2:07:09 PM" in an English locale.
     */
    val formattedTime: String get() {
        val formatUTC = SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault())
        val formatDate = SimpleDateFormat("MMM dd,yyyy", Locale.getDefault())
        val formatTime = SimpleDateFormat("h:mm:ss a", Locale.getDefault())

        val date = formatUTC.parse(time)
        return formatDate.format(date) + " at " + formatTime.format(date)
    }
}
