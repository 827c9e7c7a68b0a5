/*
 * Describes an alert dialog's visibility, title, message, optional buttons and negative-button
 * colouring.
 */
package com.common.models

data class AlertDialogModel(
        var isShown: Boolean = false,
        var title: AlertDialogText = AlertDialogText.DEFAULT,
        var message: AlertDialogText = AlertDialogText.DEFAULT,
        val positiveAction: AlertDialogActionModel? = null,
        val negativeAction: AlertDialogActionModel? = null,
        val makeNegativeActionRed: Boolean = false
) {
    companion object {
        /**
         * A single shared instance whose var fields, if changed, alter it for every user.
         */
        val DEFAULT = AlertDialogModel()
    }
}
