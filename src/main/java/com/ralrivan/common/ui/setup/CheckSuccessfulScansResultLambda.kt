/*
 * Handles the scan data emission from the setup check. On success it merges the local sessions
 * that are not yet uploaded with the returned sessions and lets the view model choose between home
 * and a new scan. On error it clears the progress dialog and logs the failure.
 */
package com.ralrivan.common.ui.setup

import com.common.extensions.lifecycle.postEvent
import com.common.models.LoadingModel
import com.common.models.Result
import com.common.models.data
import com.common.models.error
import com.common.models.isError
import com.common.models.isSuccess
import com.ralrivan.common.models.AmplifyScanDataModel
import com.ralrivan.common.models.AmplifyScanStatusModel
import timber.log.Timber

internal class CheckSuccessfulScansResultLambda(
    private val outer: CheckSuccessfulScansLambda,
    private val localSessions: ArrayList<AmplifyScanDataModel>
) : (Result<List<AmplifyScanDataModel>>) -> Unit {
    override fun invoke(it: Result<List<AmplifyScanDataModel>>) {
        if (it.isSuccess) {
            // Drop local sessions that were already uploaded and merge the rest with the remote sessions.
            val filteredLocalSessions =
                localSessions.filter { scan ->
                    scan.status != AmplifyScanStatusModel.UPLOADED
                }
            // Example: local [A uploaded, B pending] and remote [C] give [B, C], with local
            // entries first.
            filteredLocalSessions.toMutableList().also { list ->
                list.addAll(it.data)
                outer.viewModel.goToHomeIfSuccessfulScansPresentOtherwiseStartScan(list)
            }
        } else if (it.isError) {
            outer.viewModel.progressDialogLiveData.postEvent(LoadingModel.DEFAULT)
            Timber.e("checkSuccessfulScans: failed=${it.error.message}")
        }
        // This runs for every emission, so only the first result is acted on.
        outer.viewModel.scanDataSubscription?.dispose()
    }
}
