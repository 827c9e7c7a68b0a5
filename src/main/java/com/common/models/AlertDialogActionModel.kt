/*
 * Pairs a dialog button's label with its click action, defaulting to the positive-button string
 * and a no-op.
 */
package com.common.models

import com.ralrivan.common.R

data class AlertDialogActionModel(
        var text: AlertDialogText = AlertDialogText.from(R.string.alert_dialog_default_positive),
        var callback: () -> Unit = {}
)
