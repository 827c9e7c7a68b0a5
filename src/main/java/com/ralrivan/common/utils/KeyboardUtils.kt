/*
 * Hides the soft keyboard for the focused view of an Activity context; other contexts fail the
 * cast, and that exception is only logged.
 */
package com.ralrivan.common.utils

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

import timber.log.Timber

object KeyboardUtils {

    fun hideKeyboard(context: Context) {
        try {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            val currentFocusedView = (context as Activity).currentFocus
            // Posting delays the hide until the view's queue runs it; no focused view means
            // nothing happens.
            currentFocusedView?.post { imm.hideSoftInputFromWindow(currentFocusedView.windowToken, 0) }
        }catch (e: Exception){
            Timber.e("Can't even hide keyboard %s", e.message)
        }
    }
}
