/*
 * Pairs a logic request ID with whether its scan has been claimed.
 */
package com.ralrivan.common.networking.model

data class GppStatusItem(
    var logicRequestID: String,
    var isScanClaimed: Boolean
)
