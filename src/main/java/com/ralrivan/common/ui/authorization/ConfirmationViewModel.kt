/*
 * Confirms a signed-up account with a code. onAttach must run first, because it injects the use
 * case and the navigation LiveData from the hosting AuthorizationActivity. onConfirmClicked
 * rejects an empty code, shows a loading model and subscribes to the confirmation. Success becomes
 * a dialog whose login action posts LoginNavigation; failure becomes an error event keyed by a
 * string.
 */
package com.ralrivan.common.ui.authorization

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.common.extensions.lifecycle.postEvent
import com.common.models.AlertDialogActionModel
import com.common.models.AlertDialogText
import com.common.models.Event
import com.common.models.LoadingModel
import com.common.mvvm.BaseFragmentViewModel
import com.common.mvvm.BaseNavigation
import com.ralrivan.common.R
import com.ralrivan.common.domain.amplify.AmplifyConfirmProfileUseCase
import timber.log.Timber
import javax.inject.Inject

class ConfirmationViewModel : BaseFragmentViewModel() {

    var activity: AuthorizationActivity? = null

    @Inject
    lateinit var navigateLiveData: MutableLiveData<Event<BaseNavigation>>

    @Inject
    lateinit var amplifyConfirmProfileUseCase: AmplifyConfirmProfileUseCase

    /**
     * Error events are pairs of a string key and either a string resource id or, for thrown
     * errors, a message string.
     */
    fun onConfirmClicked(username: String, code: String) {
        if (code.isEmpty()) {
            errorCallbackLiveData.postEvent("empty_code" to R.string.empty_code_error)
            return
        }

        progressDialogLiveData.postEvent(LoadingModel("Confirming..."))
        // The loading model is reset in both the success and error branches, so the progress
        // dialog closes whichever way the call ends.
        amplifyConfirmProfileUseCase.disposable(username, code)
            .subscribe({ result ->
                progressDialogLiveData.postEvent(LoadingModel.DEFAULT)
                // A result that arrives without finishing sign-up is reported as a failure, not as
                // success.
                if (result.isSignUpComplete) {
                    Timber.i("Confirmation Result = $result")
                    showAlertDialog(
                        AlertDialogText.DEFAULT,
                        AlertDialogText.from(R.string.account_confirmed),
                        AlertDialogActionModel(
                            AlertDialogText.from(R.string.login),
                            {
                                navigateLiveData.postEvent(
                                    LoginNavigation(
                                        Bundle().apply {
                                            // The email is the username without its two-character prefix
                                            putString("email", username.substring(2))
                                        })
                                )
                            }
                        ))
                } else {
                    errorCallbackLiveData.postEvent("unable_to_confirm" to R.string.could_not_confirm_account)
                }
            }, { throwable ->
                Timber.e(throwable)
                progressDialogLiveData.postEvent(LoadingModel.DEFAULT)
                errorCallbackLiveData.postEvent("confirm_error" to (throwable.message ?: "Error confirming account"))
            })
    }

    /**
     * Any host other than AuthorizationActivity throws, because injection depends on its
     * authComponent; initAuthViewModel is called before inject.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is AuthorizationActivity) {
            context.initAuthViewModel()
            context.authComponent.inject(this)
            activity = context
        } else {
            throw UnsupportedOperationException("Unsupported context type: ${context::class.java.simpleName}")
        }
    }

    /**
     * Does nothing when onAttach has not yet stored the activity.
     */
    fun close() {
        activity?.finish()
    }
}
