/*
 * Groups optional share, app and response token values, all defaulting to null.
 */
package com.ralrivan.common.models

data class Data(
    val share: Share? = null,
    val app: App? = null,
    val response_token: String? = null
)
