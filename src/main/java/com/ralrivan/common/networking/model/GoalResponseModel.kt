/*
 * One goal entry in the preferences JSON; start and goalValue use the keys s and p.
 */
package com.ralrivan.common.networking.model

import com.google.gson.annotations.SerializedName

data class GoalResponseModel(var am: Int, var avg: Boolean, var met: Boolean,  @SerializedName("s") var start: Float, @SerializedName("p") var goalValue: Float)
