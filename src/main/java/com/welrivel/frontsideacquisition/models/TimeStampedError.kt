/*
 * Pairs an error type string with a Long offset into the scan, serialized under the JSON keys at
 * and type.
 */
package com.welrivel.frontsideacquisition.models

import com.google.gson.annotations.SerializedName

data class TimeStampedError(
    @SerializedName("at") val secondsIntoScan: Long,
    @SerializedName("type") val errorType: String
)
