/*
 * Watches for finished GPP flows and shows the data-sent dialog on the UI thread, but only when
 * the finished scan id equals the record id it was built with.
 */
package com.ralrivan.common.ui.home

import timber.log.Timber

class GppFlowListener(private val activity: HomeActivity, private val recordId: String?) : HomeActivity.GppListener {
    override fun onGppFlowFinished(scanId: String) {
        Timber.e("[okhttp|gpp] notification proceed: $scanId")
        if (scanId == recordId) {
            activity.runOnUiThread { activity.showGppDataSentDialog() }
        }
    }

}
