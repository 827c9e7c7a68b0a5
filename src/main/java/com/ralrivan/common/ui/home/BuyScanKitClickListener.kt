/*
 * Passes clicks on the attached view to the view model's buy-scan-kit handler and keeps no state
 * of its own.
 */
package com.ralrivan.common.ui.home

import android.view.View

internal class BuyScanKitClickListener(private val viewModel: SettingsViewModel) : View.OnClickListener {

    override fun onClick(v: View) {
        viewModel.onBuyScanKitClicked()
    }
}
