/*
 * Callback that hands back the Intent, possibly null, produced by recording.
 */
package com.ralrivan.common.ui.home.measurements

import android.content.Intent

fun interface RecordCallback {
    fun onRecord(intent: Intent?)
}
