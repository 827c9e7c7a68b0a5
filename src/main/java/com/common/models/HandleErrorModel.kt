/*
 * Texts and actions of the dialog that offers a retry or a way out when a step fails.
 */
package com.common.models

data class HandleErrorModel(
        val title: String,
        val message: String,
        val positiveText: String,
        val negativeText: String,
        val positiveAction: () -> Unit,
        val negativeAction: () -> Unit
)
