/*
 * Pairs an optional App with granted scope strings, defaulting to null and empty.
 */
package com.ralrivan.common.models

data class Share(
    var app: App? = null,
    var scopes: Array<String> = arrayOf()
)
