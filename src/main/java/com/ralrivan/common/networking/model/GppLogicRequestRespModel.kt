/*
 * Carries a logic request ID under the JSON key LogicRequestID.
 */
package com.ralrivan.common.networking.model

import com.google.gson.annotations.SerializedName

data class GppLogicRequestRespModel(
    @SerializedName("LogicRequestID")
    var logicRequestID: String
)
