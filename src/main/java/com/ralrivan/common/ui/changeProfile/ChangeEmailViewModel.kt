/*
 * Holds the change-email form state and password checks, and reports each outcome as an (error
 * type, string resource id) pair through a consumer that the fragment installs. Each property
 * setter stores its value and then pushes the NONE pair, so visible errors clear while the user
 * types. Dependencies are injected in onAttach from the ChangeProfileActivity component. On
 * detach, a logout use case runs when doLogout is set.
 */
package com.ralrivan.common.ui.changeProfile

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.common.models.Event
import com.common.mvvm.BaseFragmentViewModel
import com.common.mvvm.Navigation
import com.ralrivan.common.CommonApp
import com.ralrivan.common.R
import com.ralrivan.common.domain.amplify.AmplifyLogoutUseCase
import com.ralrivan.common.utils.StringUtils

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import timber.log.Timber

import javax.inject.Inject

class ChangeEmailViewModel : BaseFragmentViewModel() {

    enum class InputErrorType {
        NONE, NEW_PWD, CONFIM_PWD, BOTH_PWD
    }

    var inputErrorConsumer: Consumer<Pair<InputErrorType, Int>>? = null

    @Inject
    lateinit var navigation: MutableLiveData<Event<Navigation>>

    @Inject
    internal lateinit var app: CommonApp

    var newEmail = ""
        set(newEmail) {
            field = newEmail.trim()
            inputErrorToConsumer(defaultInputErrorPair)
        }

    var confirmEmail = ""
        set(confirmEmail) {
            field = confirmEmail.trim()
            inputErrorToConsumer(defaultInputErrorPair)
        }

    @Inject internal lateinit var amplifyLogOutUseCase: AmplifyLogoutUseCase

    private var doLogout = false

    /**
     * Unlike the email fields, passwords are stored without trimming.
     */
    var newPassword = ""
        set(value) {
            field = value
            inputErrorToConsumer(defaultInputErrorPair)
        }

    var confirmPassword = ""
        set(value) {
            field = value
            inputErrorToConsumer(defaultInputErrorPair)
        }

    var mailAppLauncher: Action? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Any other host context throws, so this view model only works under that activity.
        if (context is ChangeProfileActivity) {
            context.component.inject(this)
        } else {
            throw UnsupportedOperationException("Unsupported context type: ${context.javaClass.simpleName}")
        }
    }

    /**
     * The 0 is never passed to getString, because the fragment's NONE branch only clears errors.
     */
    private val defaultInputErrorPair = Pair(InputErrorType.NONE, 0)

    /**
     * Format is checked before matching, so an invalid new password reports NEW_PWD even when the
     * two entries also differ. A valid password with a different confirmation gives BOTH_PWD with
     * passwords_dont_match. Returns true only for NONE.
     */
    private fun validatePasswords(newPassword: String, confirmPassword: String): Boolean {
        val isPasswordValid = StringUtils.validatePassword(newPassword)

        val inputErrorPair =
            when {
                !isPasswordValid -> Pair(InputErrorType.NEW_PWD, R.string.password_is_not_valid)
                newPassword != confirmPassword -> Pair(InputErrorType.BOTH_PWD, R.string.passwords_dont_match)
                else -> defaultInputErrorPair
            }
        inputErrorToConsumer(inputErrorPair)
        return inputErrorPair.first == InputErrorType.NONE
    }

    private fun inputErrorToConsumer(inputErrorPair: Pair<InputErrorType, Int>){
        // accept returns Unit, so the elvis branch runs only when the consumer is null.
        inputErrorConsumer?.accept(inputErrorPair) ?: throw IllegalStateException("inputErrorConsumer shouldn't be null")
    }

    override fun onDetach() {
        super.onDetach()
        if (doLogout) executeLogoutUseCase()
    }

    private fun executeLogoutUseCase() {
        // The subscription goes to addDisposable, which keeps it with the view model's other
        // subscriptions. The completion result is not observed, and a failure is only logged.
        addDisposable(amplifyLogOutUseCase.completable().subscribe({}, { Timber.e(it) }))
    }
}
