/*
 * Decides the agreements step of setup from the user's signed agreements. When the user has signed
 * some, each app agreement is looked up by id among them. Any missing one marks terms and
 * conditions as remaining, otherwise the step is skipped, and in both cases the gender check
 * follows. With no signed agreements, the app agreements are signed without user input. A failed
 * lookup clears the progress dialog and offers only a log out action.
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
import com.ralrivan.common.models.AgreementModel
import timber.log.Timber

internal class CompareAgainstSignedAgreementsLambda(
    val viewModel: SetupActivityViewModel,
    private val appAgreements: List<AgreementModel>
) : (Result<List<AgreementModel>>) -> Unit {
    override fun invoke(userAgreements: Result<List<AgreementModel>>) {

        if (userAgreements.isSuccess) {
            if (userAgreements.data.isNotEmpty()) {
                var hasMissingAgreements = false

                /**
                 * Now we need to check if the user signed agreements are missing any app agreements. From there
                 * we can determine if they should agree to terms and conditions when starting the onboarding journey.
                 */
                for (appAgreement in appAgreements) {
                    // Matches the user's agreement field against the app agreement id and logs
                    // each comparison; for example, app ids [a, b] with signed [a] find no match
                    // for b.
                    val userAgreement =
                        userAgreements
                            .data
                            .firstOrNull { userAgreement ->
                                Timber.i("Check ${userAgreement.agreement} == ${appAgreement.id} ?")
                                userAgreement.agreement == appAgreement.id
                            }
                    if (userAgreement?.agreement == null) {
                        hasMissingAgreements = true
                        // One gap is enough to require the terms step, so the remaining agreements
                        // are not checked.
                        break
                    }
                }

                // An empty app agreement list leaves the flag false, so agreements are skipped.
                if (hasMissingAgreements) {
                    viewModel.necessaryAppAgreements = appAgreements
                    viewModel.markStepAsRemaining(SetupActivityViewModel.SetupSteps.TERMS_AND_CONDITIONS, null)
                } else {
                    viewModel.skipAgreements()
                }

                viewModel.checkGenderIsSetup()
            } else {
                viewModel.necessaryAppAgreements = appAgreements
                viewModel.signAgreementsWithoutUser()
            }
        } else if (userAgreements.isError) {
            viewModel.progressDialogLiveData.postEvent(LoadingModel.DEFAULT)

            viewModel.showAlertDialog(
                AlertDialogText.from(R.string.terms_dialog_title),
                AlertDialogText.from("Failed to get agreements status."),
                AlertDialogActionModel(
                    AlertDialogText.from(R.string.log_out),
                    CompareAgainstSignedAgreementsLogoutLambda(this)
                )
            )
        }
    }
}
