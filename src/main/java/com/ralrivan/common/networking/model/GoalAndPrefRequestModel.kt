/*
 * Carries the preferences JSON text as one string field of a request body.
 */
package com.ralrivan.common.networking.model

import com.google.gson.Gson

data class GoalAndPrefRequestModel(
    var preferences: String
) {
    fun toJsonString(): String = Gson().toJson(this)
}
