/*
 * Runs the change-password screen. The view assigns the three password fields, and each assignment
 * clears any shown input error through inputErrorConsumer. A click checks the network, validates
 * the fields, then runs the change-password use case. Validation results go to the view as a pair
 * of field category and message resource, so it can mark the wrong input. On success it posts a
 * clear-local-scans navigation and a success dialog whose button finishes the screen. On failure
 * it hides the progress and shows the error text. Dependencies come from the host activity's
 * component in onAttach.
 */
package com.ralrivan.common.ui.changeProfile

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.common.extensions.lifecycle.postEvent
import com.common.models.AlertDialogActionModel
import com.common.models.AlertDialogModel
import com.common.models.AlertDialogText
import com.common.models.Event
import com.common.models.LoadingModel
import com.common.mvvm.BaseFragmentViewModel
import com.common.mvvm.Navigation
import com.common.mvvm.SelfFinishNavigation
import com.ralrivan.common.CommonApp
import com.ralrivan.common.R
import com.ralrivan.common.domain.amplify.AmplifyChangePasswordUseCase
import com.ralrivan.common.domain.amplify.AmplifyLogoutUseCase
import com.ralrivan.common.models.ToolbarModel
import com.ralrivan.common.networking.model.ChangePasswordModel
import com.ralrivan.common.utils.NetworkUtils
import com.ralrivan.common.utils.StringUtils
import io.reactivex.functions.Consumer
import javax.inject.Inject
import timber.log.Timber

class ChangePasswordViewModel : BaseFragmentViewModel() {

    @Inject
    internal lateinit var app: CommonApp

    @Inject
    internal lateinit var amplifyChangePasswordUseCase: AmplifyChangePasswordUseCase

    @Inject
    internal lateinit var amplifyLogOutUseCase: AmplifyLogoutUseCase

    @Inject
    lateinit var navigation: MutableLiveData<Event<Navigation>>

    lateinit var toolbarModel: ToolbarModel

    /**
     * Every setter resets the error to NONE, so editing any field clears the current highlight.
     * Because inputErrorToConsumer throws when inputErrorConsumer is null, the consumer must be
     * set before any of these fields is assigned.
     */
    var currPassword: String = ""
        set(value) {
            field = value
            inputErrorToConsumer(defaultInputErrorPair)
        }
    var newPassword: String = ""
        set(value) {
            field = value
            inputErrorToConsumer(defaultInputErrorPair)
        }
    var newPwdAgain: String = ""
        set(value) {
            field = value
            inputErrorToConsumer(defaultInputErrorPair)
        }

    /**
     * Receives (field, message resource) pairs. The resource is 0 when there is no error, as in
     * defaultInputErrorPair.
     */
    var inputErrorConsumer: Consumer<Pair<InputErrorType, Int>>? = null

    private val defaultInputErrorPair = InputErrorType.NONE to 0

    fun onChangePasswordClicked() {
        Timber.i("onChangePasswordClicked")
        // The network check comes first, so offline clicks show only the dialog and leave field
        // highlights unchanged.
        if (!NetworkUtils.isNetworkAvailable(app)) {
            showAlertDialog(
                title = AlertDialogText.from(R.string.error),
                message = AlertDialogText.from(R.string.check_internet_connection_try_again)
            )
        } else if (validatePasswords()) {
            // Progress appears only after validation passes, and both callbacks reset it with
            // LoadingModel.DEFAULT.
            postEvent(progressDialogLiveData, LoadingModel(app.getString(R.string.please_wait)))
            val subscription = amplifyChangePasswordUseCase.completable(ChangePasswordModel(currentPassword = currPassword, newPassword = newPassword))
                .subscribe(
                    {
                        postEvent(progressDialogLiveData, LoadingModel.DEFAULT)
                        // Scan clearing is posted before the dialog is shown. Finishing the screen
                        // waits for the dialog's positive button.
                        postEvent(navigation, ClearLocalScansNavigation)
                        val dialogModel = AlertDialogActionModel {
                            navigation.postValue(Event(SelfFinishNavigation))
                        }
                        showAlertDialog(
                            title = AlertDialogText.from(R.string.success),
                            message = AlertDialogText.from(R.string.password_successfully_changed),
                            positiveAction = dialogModel
                        )
                    },
                    {
                        postEvent(progressDialogLiveData, LoadingModel.DEFAULT)
                        Timber.e("changePasswordUseCase: failed=${it.message}")
                        showAlertDialog(
                            title = AlertDialogText.from(R.string.error),
                            message = AlertDialogText.from(it.message ?: "")
                        )
                    }
                )
            // Registers the subscription with the base view model, which holds it alongside its
            // other disposables.
            addDisposable(subscription)
        }
    }

    //Asks the user to confirm deleting local scans before the password is changed
    fun confirmDeleteLocalScans() {
        showAlertDialog(
            title = AlertDialogText.DEFAULT,
            message = AlertDialogText.from(R.string.delete_local_scans),
            positiveAction = AlertDialogActionModel(
                AlertDialogText.from(android.R.string.yes)
            ) { onChangePasswordClicked() },
            negativeAction = AlertDialogActionModel(
                AlertDialogText.from(android.R.string.cancel)
            ) {
                // Cancel closes the screen without changing the password.
                navigation.postValue(Event(SelfFinishNavigation))
            }
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection needs ChangeProfileActivity's component, so any other host fails at attach.
        if (context !is ChangeProfileActivity) {
            throw UnsupportedOperationException("Unsupported context type: ${context::class.java.simpleName}")
        }
        context.component.inject(this)
    }

    private fun validatePasswords(): Boolean {
        // The first failing check wins. For example, an empty current password together with
        // mismatched new ones reports only CURR_PWD with invalid_password.
        val validationRes: Pair<InputErrorType, Int> = when {
            TextUtils.isEmpty(currPassword) -> InputErrorType.CURR_PWD to R.string.invalid_password
            !StringUtils.validatePassword(newPassword) -> InputErrorType.NEW_PWD to R.string.password_is_not_valid
            newPassword != newPwdAgain -> InputErrorType.BOTH_NEW_PWDS to R.string.passwords_dont_match
            else -> defaultInputErrorPair
        }
        inputErrorToConsumer(validationRes)

        // The consumer gets the pair in both cases, so a passing validation also clears earlier
        // highlights.
        return validationRes.first == InputErrorType.NONE
    }

    private fun showErrorPopUp(stringId: Int) {
        val alertDialogText = AlertDialogText.from(stringId)
        val positiveButtonName = AlertDialogText.from(R.string.ok)
        val positiveButton = AlertDialogActionModel(positiveButtonName)
        val alertDialogModel = AlertDialogModel(
            true,
            title = if (stringId == R.string.passwords_dont_match) AlertDialogText.from(R.string.validation_error) else AlertDialogText.from(
                R.string.error
            ),
            message = alertDialogText,
            positiveAction = positiveButton
        )
        postEvent(alertDialogLiveData, alertDialogModel)
    }

    private fun inputErrorToConsumer(inputErrorPair: Pair<InputErrorType, Int>) {
        // accept returns Unit, so the throw is reached only when no consumer is set.
        inputErrorConsumer?.accept(inputErrorPair)
            ?: throw IllegalStateException("inputErrorConsumer shouldn't be null")
    }

    private fun doLogout() {
        val disposable = amplifyLogOutUseCase.completable()
            .subscribe({
                postEvent(navigation, SelfFinishNavigation)
            }, { Timber.e(it) })
        addDisposable(disposable)
    }

    /**
     * Tells the view which input to mark. BOTH_NEW_PWDS marks the new password and its repeat
     * together.
     */
    enum class InputErrorType {
        NONE,
        CURR_PWD,
        NEW_PWD,
        NEW_PWD_AGAIN,
        BOTH_NEW_PWDS
    }
}
