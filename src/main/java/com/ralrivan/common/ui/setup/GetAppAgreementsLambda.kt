/*
 * Handles the result of fetching the app's agreements. On success the list goes to the view model
 * to be compared with what the user signed. On error the progress dialog is cleared, the failure
 * is logged and a dialog offering only log out is shown.
 */
package com.ralrivan.common.ui.setup

import com.common.extensions.lifecycle.postEvent
import com.common.models.AlertDialogActionModel
import com.common.models.AlertDialogText
import com.common.models.LoadingModel
import com.common.models.Result
import com.common.models.data
import com.common.models.error
import com.common.models.isError
import com.common.models.isSuccess
import com.ralrivan.common.R
import com.ralrivan.common.models.AgreementModel
import timber.log.Timber

internal class GetAppAgreementsLambda(val viewModel: SetupActivityViewModel) :
    (Result<List<AgreementModel>>) -> Unit {

    override fun invoke(it: Result<List<AgreementModel>>) {
        // A result that is neither success nor error is ignored here.
        if (it.isSuccess) {
            viewModel.compareAgainstSignedAgreements(it.data)
        } else if (it.isError) {
            viewModel.progressDialogLiveData.postEvent(LoadingModel.DEFAULT)
            Timber.e("getAgreementsForAppUseCase failed: ${it.error}")

            viewModel.showAlertDialog(
                AlertDialogText.from(R.string.terms_dialog_title),
                AlertDialogText.from("Failed to get agreements status."),
                AlertDialogActionModel(
                    AlertDialogText.from(R.string.log_out),
                    GetAppAgreementsLogoutLambda(this)
                )
            )
        }
    }
}
