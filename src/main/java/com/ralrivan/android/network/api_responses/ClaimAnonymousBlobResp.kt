/*
 * Holds a result flag and a message, defaulting to false and empty.
 */
package com.ralrivan.android.network.api_responses

data class ClaimAnonymousBlobResp(
    var result: Boolean = false,
    var message: String = ""
)
