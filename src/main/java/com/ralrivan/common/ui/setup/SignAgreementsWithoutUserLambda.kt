/*
 * Handles the result of signing agreements without a user. A successful true result skips the
 * agreements step and moves on to the gender check. An error clears the progress dialog and shows
 * a log out dialog.
 */
package com.ralrivan.common.ui.setup

import com.common.extensions.lifecycle.postEvent
import com.common.models.AlertDialogActionModel
import com.common.models.AlertDialogText
import com.common.models.LoadingModel
import com.common.models.Result
import com.common.models.data
import com.common.models.isError
import com.common.models.isSuccess
import com.ralrivan.common.R

internal class SignAgreementsWithoutUserLambda(val viewModel: SetupActivityViewModel) :
    (Result<Boolean>) -> Unit {

    override fun invoke(it: Result<Boolean>) {
        // Both steps need a successful result whose value is true, and skipping comes before the
        // gender check.
        if (it.isSuccess && it.data) {
            viewModel.skipAgreements()
            viewModel.checkGenderIsSetup()
        } else if (it.isError) {
            viewModel.progressDialogLiveData.postEvent(LoadingModel.DEFAULT)
            viewModel.showAlertDialog(
                AlertDialogText.from(R.string.terms_dialog_title),
                AlertDialogText.from("Failed to add agreements."),
                AlertDialogActionModel(
                    AlertDialogText.from(R.string.log_out),
                    SignAgreementsWithoutUserLogoutLambda(this)
                )
            )
        }
    }
}
