/*
 * Gson-mapped user settings: unit flag under JSON key "met", optional height, weight and weight
 * update time.
 */
package com.ralrivan.common.networking.model

import com.google.gson.annotations.SerializedName

data class SettingsDataModel(
    @SerializedName("met")
    var isMetric: Boolean,
    var height: Float?,
    var weight: Float?,
    @SerializedName("weight_update_date")
    var weightUpdateDate: Long?
)
