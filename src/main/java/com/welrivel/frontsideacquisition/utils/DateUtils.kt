/*
 * Formats the current time as day.month.year hours:minutes, in either the device's default zone or
 * UTC, using one shared SimpleDateFormat.
 */
package com.welrivel.frontsideacquisition.utils

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

@SuppressLint("SimpleDateFormat")
object DateUtils {

    private const val DATE_FORMAT = "dd.MM.yyyy HH:mm"

    /**
     * Both getters set timeZone on this shared instance before formatting, so the zone left on it
     * is whichever getter ran last.
     */
    var dateFormat = SimpleDateFormat(DATE_FORMAT, Locale.getDefault())

    val localDate: String
        get() {
            dateFormat.timeZone = TimeZone.getDefault()
            val formattedDate = dateFormat.format(Date())
            return formattedDate
        }


    /**
     * For example, 14:30 local time in a UTC+2 zone comes out as 12:30.
     */
    val utcDate: String
        get() {
            dateFormat.timeZone = TimeZone.getTimeZone("UTC")
            val formattedDate = dateFormat.format(Date())
            return formattedDate
        }
}
