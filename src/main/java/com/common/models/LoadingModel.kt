/*
 * Holds an optional message for a loading indicator, plus a shared no-message default.
 */
package com.common.models

data class LoadingModel(
    val msg: String? = null
) {
    companion object {
        val DEFAULT = LoadingModel()
    }
}
