/*
 * Carries an error message, which defaults to an empty string when absent.
 */
package com.ralrivan.common.models

data class ErrorBodyModel(
    var message: String = ""
)
