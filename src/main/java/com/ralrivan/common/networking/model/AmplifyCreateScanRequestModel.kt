/*
 * Request body for creating a scan, holding a Long date, scan type, app id and optional source
 * system.
 */
package com.ralrivan.common.networking.model

import com.google.gson.annotations.SerializedName
import com.ralrivan.common.utils.DateUtils

data class AmplifyCreateScanRequestModel(
    @SerializedName("date")
    val date: Long,
    @SerializedName("type")
    val type: String,
    @SerializedName("app")
    var appId: String,
    @SerializedName("sourceSystem")
    val sourceSystem: String?
) {
    /**
     * Recomputed on every read with no backing field, so Gson sends the raw Long date rather than
     * this string.
     */
    val formattedDate: String
        get() {
            return DateUtils.getFormattedRequestDate(date)
        }
}
