/*
 * Checks the entered verification code and new password, then confirms the password reset through
 * the injected use case and reports the outcome. Problems are posted to errorCallbackLiveData as
 * key and value pairs. On success an alert is shown, and its OK action posts a LoginNavigation.
 * onAttach must run with an AuthorizationActivity first, because the lateinit fields are only
 * filled by its injection.
 */
package com.ralrivan.common.ui.authorization

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.amazonaws.services.cognitoidentityprovider.model.CodeMismatchException
import com.amplifyframework.auth.AuthException
import com.common.extensions.lifecycle.postEvent
import com.common.models.AlertDialogActionModel
import com.common.models.AlertDialogText
import com.common.models.Event
import com.common.mvvm.BaseFragmentViewModel
import com.common.mvvm.BaseNavigation
import com.common.network.NetworkErrorHandler
import com.ralrivan.common.CommonApp
import com.ralrivan.common.R
import com.ralrivan.common.domain.amplify.AmplifyConfirmPasswordResetUseCase
import com.ralrivan.common.utils.NetworkUtils
import com.ralrivan.common.utils.StringUtils

import javax.inject.Inject

import timber.log.Timber

class ResetPasswordViewModel : BaseFragmentViewModel() {

    @Inject
    lateinit var amplifyConfirmPasswordResetUseCase: AmplifyConfirmPasswordResetUseCase
    @Inject
    lateinit var networkErrorHandler: NetworkErrorHandler
    @Inject
    lateinit var navigateLiveData: MutableLiveData<Event<BaseNavigation>>
    @Inject
    lateinit var app: CommonApp

    var email = ""
    var verificationCode = ""
    var newPassword = ""

    /**
     * Any host other than AuthorizationActivity throws, because only that activity's authComponent
     * can inject this view model; initAuthViewModel runs before inject.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        when (context) {
            is AuthorizationActivity -> {
                context.initAuthViewModel()
                context.authComponent.inject(this)
            }
            else ->
                throw UnsupportedOperationException("Unsupported context type: ${context::class.java.simpleName}")
        }
    }

    /**
     * The checks run in order and the first failure posts its key and returns, so a blank code
     * such as "   " reports "invalid_code" even when the password is also invalid; "none" is
     * posted only after both checks pass.
     */
    fun onResetClicked() {
        if (verificationCode.isBlank()) {
            errorCallbackLiveData.postEvent("invalid_code" to R.string.verification_code_is_not_valid)
            return
        }
        if (!StringUtils.validatePassword(newPassword)) {
            errorCallbackLiveData.postEvent("invalid_password" to R.string.password_is_not_valid)
            return
        }
        errorCallbackLiveData.postEvent("none" to Unit)
        // Without a connection only an error dialog appears and the use case is never called.
        if (NetworkUtils.isNetworkAvailable(app)) {
            amplifyConfirmPasswordResetUseCase.completable(newPassword, verificationCode)
                .subscribe({
                    showAlertDialog(
                        title = AlertDialogText.DEFAULT,
                        message = AlertDialogText.from(R.string.password_successfully_changed),
                        positiveAction = AlertDialogActionModel(
                            text = AlertDialogText.from(android.R.string.ok)
                        ) { navigateLiveData.postEvent(LoginNavigation(null)) }
                    )
                }) {
                    // For example, a message "Bad\n  request" becomes "Bad request".
                    Timber.e(it)
                    // Flatten the message to a single line with single spaces
                    val error = getConfirmPasswordResetError(it)
                        .replace("\n", " ").replace(" +".toRegex(), " ")
                    errorCallbackLiveData.postEvent("reset_password_error" to error)
                }
        } else
            showAlertDialog(
                title = AlertDialogText.from(R.string.error),
                message = AlertDialogText.from(R.string.check_internet_connection_try_again)
            )
    }

    /**
     * Uses postEvent, unlike onLoginClicked, so it does not assign the LiveData value directly.
     */
    fun close() {
        navigateLiveData.postEvent(LoginNavigation(null))
    }

    /**
     * Setting value directly must happen on the main thread, as LiveData requires.
     */
    fun onLoginClicked() {
        navigateLiveData.value = Event(LoginNavigation(null))
    }

    /**
     * Only an AuthException caused by CodeMismatchException gets the fixed text; every other
     * throwable is passed to networkErrorHandler.
     */
    private fun getConfirmPasswordResetError(ex: Throwable) =
        when (ex) {
            is AuthException ->
                if (ex.cause is CodeMismatchException) "Incorrect verification code"
                else networkErrorHandler.getMessage(ex)
            else -> networkErrorHandler.getMessage(ex)
        }
}
