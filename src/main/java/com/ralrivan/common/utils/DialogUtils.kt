/*
 * Shows at once a themed error dialog with a fixed title and an OK button that only dismisses it,
 * returning the dialog already on screen; @JvmStatic allows static calls from Java.
 */
package com.ralrivan.common.utils

import android.content.Context

import androidx.appcompat.app.AlertDialog

import com.ralrivan.common.R

import kotlin.jvm.JvmStatic

object DialogUtils {

    @JvmStatic
    fun showSimpleErrorDialog(ctx: Context, errMsg: String): AlertDialog {
        return AlertDialog.Builder(ctx, R.style.DialogTheme)
            .setTitle(R.string.error)
            .setMessage(errMsg)
            .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
            .show()
    }
}
