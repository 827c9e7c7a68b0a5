/*
 * Adapts a GPP notifications result to a plain function callback. A successful list goes to the
 * view model's GppManager, and an error is only logged.
 */
package com.ralrivan.common.ui.home

import com.common.models.Result
import com.common.models.getData
import com.common.models.getError
import com.common.models.isError
import com.common.models.isSuccess
import com.ralrivan.common.models.AmplifyScanDataModel
import timber.log.Timber

/**
 * Check for GPP related notifications
 */
private class GppNotificationsResultHandler(private val viewModel: HomeActivityViewModel) :
    (Result<List<AmplifyScanDataModel>>) -> Unit {

    /**
     * A result that is neither success nor error matches no branch and does nothing.
     */
    override fun invoke(result: Result<List<AmplifyScanDataModel>>) {
        when {
            result.isSuccess() -> {
                // The item count is logged first. An empty list still reaches the manager.
                Timber.i("[okhttp|gpp] getGppNotificationsUseCase success: items size = ${result.getData<List<AmplifyScanDataModel>>().size}")
                viewModel.gppManager.handleGppNotifications(result.getData<List<AmplifyScanDataModel>>())
            }

            result.isError() -> Timber.i("[okhttp|gpp] getGppNotificationsUseCase failed: ${result.getError()}")
        }
    }
}
