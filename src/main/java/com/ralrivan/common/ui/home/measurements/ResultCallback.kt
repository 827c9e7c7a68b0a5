/*
 * Callback that reports success or failure, with an optional error message.
 */
package com.ralrivan.common.ui.home.measurements

interface ResultCallback {
    fun onResult(isSuccessful: Boolean, errMsg: String? = null)
}
