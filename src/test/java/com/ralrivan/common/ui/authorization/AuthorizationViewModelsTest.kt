/*
 * Each test builds one view model directly, sets its public fields, triggers an action and then
 * reads the newest event from its error or alert stream after idling the main looper. An offline
 * device is made by clearing the shadow ConnectivityManager's active network, and the tests show
 * it overriding the field and Cognito checks that would otherwise apply. Cognito failures are
 * wrapped as the cause of an Amplify AuthException. Error mappers that are private are called by
 * reflection, so their method names and single Throwable parameter must match those in the view
 * models.
 */
package com.ralrivan.common.ui.authorization

import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.amazonaws.services.cognitoidentityprovider.model.CodeMismatchException
import com.amazonaws.services.cognitoidentityprovider.model.InvalidParameterException
import com.amazonaws.services.cognitoidentityprovider.model.NotAuthorizedException
import com.amazonaws.services.cognitoidentityprovider.model.UserNotConfirmedException
import com.amazonaws.services.cognitoidentityprovider.model.UserNotFoundException
import com.amazonaws.services.cognitoidentityprovider.model.UsernameExistsException
import com.amplifyframework.auth.AuthException
import com.common.models.AlertDialogModel
import com.common.models.Event
import com.common.network.NetworkErrorHandler
import com.ralrivan.common.CommonApp
import com.ralrivan.common.R
import com.ralrivan.frontsideapp.FrontSideApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The rules of the sign-up, login, confirmation and reset-password view models: which input is
 * checked first, and which message or dialog each Cognito failure cause becomes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = FrontSideApp::class)
class AuthorizationViewModelsTest {

    /**
     * Read on each access, so every test gets the application Robolectric created for it,
     * configured above as FrontSideApp.
     */
    private val app: CommonApp get() = CommonApp.getInstance()

    /** The last event posted to a view model stream, once the main looper has delivered it. */
    private fun <T> MutableLiveData<Event<T>>.latest(): T? {
        // Events the view model posts to the main looper are only stored after idling, so reading
        // value first could return an older event or null.
        shadowOf(Looper.getMainLooper()).idle()
        // peekContent reads the event without consuming it, so a later read of the same stream
        // still sees it.
        return value?.peekContent()
    }

    private fun goOffline() {
        // With no active network info, the view models in these tests answer with their
        // no-connection messages.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
    }

    /** Amplify hands Cognito's exception over as the cause of an AuthException. */
    private fun cognito(cause: Exception) = AuthException("Request failed", cause, "Try again")

    /** Runs a view model's private error mapping, which its use cases reach only through Cognito. */
    private fun Any.handleError(method: String, error: Throwable): Any? =
        javaClass.getDeclaredMethod(method, Throwable::class.java)
            .apply { isAccessible = true }
            .invoke(this, error)

    @Test
    fun signUpChecksTermsThenNamesThenPasswordThenEmail() {
        // Every field below is valid, so only the unaccepted terms can stop the first check.
        val vm = SignUpViewModel(Bundle())
        vm.userNameIsPhone = false
        vm.name = "Ann"
        vm.lastName = "Lee"
        vm.password = "Secret123"
        vm.email = "ann@example.com"

        // Terms first: a warning dialog, and no field error.
        assertFalse(vm.readyToConfirmEmail())
        // The terms are reported through a dialog, not through the field error stream.
        val warning = vm.alertDialogLiveData.latest()!!
        assertTrue(warning.isShown)
        assertEquals(R.string.please_accept_terms, warning.message.resId)
        assertNull(vm.errorCallbackLiveData.latest())

        vm.onTermsAcceptedChecked(true)
        // The checkbox state is posted, so the looper must run before termsAcceptedLiveData holds
        // it.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(vm.termsAcceptedLiveData.value!!)

        // Both the name and the password are bad here, and the assertion shows the name is
        // reported first.
        vm.name = "Ann3"
        vm.password = "short"
        assertFalse(vm.readyToConfirmEmail())
        assertEquals("invalid_name" to R.string.name_is_not_valid, vm.errorCallbackLiveData.latest())

        vm.name = "Ann"
        vm.lastName = ""
        assertFalse(vm.readyToConfirmEmail())
        assertEquals("invalid_last_name" to R.string.name_is_not_valid, vm.errorCallbackLiveData.latest())

        vm.lastName = "Lee"
        // A space gets its own message, checked before the general password rule.
        vm.password = "Secret 123"
        assertFalse(vm.readyToConfirmEmail())
        assertEquals("invalid_password" to R.string.password_cannot_contain_spaces, vm.errorCallbackLiveData.latest())

        // Differs from the accepted "Secret123" only by its lowercase first letter, so a password
        // without an uppercase letter is rejected.
        vm.password = "secret123"
        assertFalse(vm.readyToConfirmEmail())
        assertEquals("invalid_password" to R.string.password_is_not_valid, vm.errorCallbackLiveData.latest())

        vm.password = "Secret123"
        // With no @ the address fails, and this is the last check before success.
        vm.email = "ann.example.com"
        assertFalse(vm.readyToConfirmEmail())
        assertEquals("invalid_email" to R.string.email_is_not_valid, vm.errorCallbackLiveData.latest())

        // Surrounding spaces do not make the address invalid.
        vm.email = " ann@example.com "
        assertTrue(vm.readyToConfirmEmail())
    }

    @Test
    fun signUpByPhoneNeedsAValidNumber() {
        val vm = SignUpViewModel(Bundle())
        vm.onTermsAcceptedChecked(true)
        vm.name = "Ann"
        vm.lastName = "Lee"
        vm.password = "Secret123"

        // "+1555" is too short a number, so the phone field error is posted.
        vm.completePhoneSignUp(false, "+1555")
        assertEquals("invalid_phone" to R.string.invalid_phone_number, vm.errorCallbackLiveData.latest())
    }

    @Test
    fun signUpFailureMessagesFollowTheCognitoCause() {
        val vm = SignUpViewModel(Bundle())
        // The handler's first string is the generic message the sign-up mapping falls back to
        // below.
        vm.networkErrorHandler = NetworkErrorHandler("Something went wrong", "No connection")

        assertEquals("Username already exists", vm.getSignUpErrorMessage(cognito(UsernameExistsException("taken"))))
        // A Cognito cause other than UsernameExistsException, or an error with no Cognito cause at
        // all, gets the generic text.
        assertEquals("Something went wrong", vm.getSignUpErrorMessage(cognito(InvalidParameterException("bad"))))
        assertEquals("Something went wrong", vm.getSignUpErrorMessage(IllegalStateException("boom")))

        // Once offline, the connection message replaces even the username-taken message.
        goOffline()
        assertEquals(
            "Check your internet connection and try again",
            vm.getSignUpErrorMessage(cognito(UsernameExistsException("taken")))
        )
    }

    @Test
    fun loginChecksTheConnectionThenTheEmail() {
        // The email passed in the bundle under "email" is prefilled into the view model.
        val vm = LoginViewModel(Bundle().apply { putString("email", "ann@example.com") })
        vm.app = app
        assertEquals("ann@example.com", vm.email)

        vm.usernameIsPhone = false
        vm.username = "ann.example.com"
        // The connection is still up, so the malformed address is what gets reported.
        vm.amplifyLogin()
        assertEquals("login_error" to R.string.email_is_not_valid, vm.errorCallbackLiveData.latest())

        goOffline()
        vm.username = "ann@example.com"
        // The address is valid now, and the missing network gets a key of its own,
        // "no_internet_error".
        vm.amplifyLogin()
        assertEquals("no_internet_error" to R.string.check_internet_connection_try_again, vm.errorCallbackLiveData.latest())
    }

    @Test
    fun loginFailureCausesBecomeMessages() {
        // A null bundle is accepted, and no email is prefilled.
        val vm = LoginViewModel(null)
        // A CodeMismatchException stands for any cause without a mapping of its own, and a plain
        // Throwable with no Cognito cause gets the generic login error.
        val expected = listOf(
            cognito(NotAuthorizedException("wrong password")) to R.string.incorrect_username_or_password,
            cognito(InvalidParameterException("no confirmed user")) to R.string.no_confirmed_users_found_for_email,
            cognito(UserNotFoundException("no user")) to R.string.user_not_found,
            cognito(CodeMismatchException("other cause")) to R.string.not_authorized,
            Throwable("Failed to create profile") to R.string.generic_login_error
        )
        // Every cause is reported under the same "login_error" key, with only the message
        // changing.
        for ((error, message) in expected) {
            vm.handleError("onAmplifyError", error)
            assertEquals("login_error" to message, vm.errorCallbackLiveData.latest())
        }

        // Offline, every failure asks for the connection, whatever its cause.
        goOffline()
        vm.handleError("onAmplifyError", cognito(NotAuthorizedException("wrong password")))
        assertEquals("login_error" to R.string.check_internet_connection_try_again, vm.errorCallbackLiveData.latest())
    }

    @Test
    fun unconfirmedAccountOffersToResendTheCode() {
        val vm = LoginViewModel(null)
        vm.usernameIsPhone = false
        // Clearing the stream first makes the assertNull below depend only on this failure.
        vm.errorCallbackLiveData.value = null

        // An unconfirmed account gets a dialog instead of a field error.
        vm.handleError("onAmplifyError", cognito(UserNotConfirmedException("not confirmed")))
        val dialog: AlertDialogModel = vm.alertDialogLiveData.latest()!!
        assertTrue(dialog.isShown)
        assertEquals(R.string.confirm_to_continue, dialog.message.resId)
        assertEquals(R.string.resend_code, dialog.positiveAction!!.text.resId)
        assertEquals(R.string.ok, dialog.negativeAction!!.text.resId)
        assertNull(vm.errorCallbackLiveData.latest())

        // A phone user may enter a code received earlier instead.
        vm.usernameIsPhone = true
        vm.handleError("onAmplifyError", cognito(UserNotConfirmedException("not confirmed")))
        assertEquals(R.string.already_have_code, vm.alertDialogLiveData.latest()!!.negativeAction!!.text.resId)
    }

    @Test
    fun confirmationNeedsACode() {
        val vm = ConfirmationViewModel()
        vm.onConfirmClicked("+15551234567", "")
        // An empty code is rejected before anything is sent.
        assertEquals("empty_code" to R.string.empty_code_error, vm.errorCallbackLiveData.latest())
    }

    @Test
    fun resetChecksTheCodeThenThePasswordThenTheConnection() {
        val vm = ResetPasswordViewModel()
        vm.app = app

        // A blank code counts as invalid, even though the weak password would also fail.
        vm.verificationCode = "  "
        vm.newPassword = "weak"
        vm.onResetClicked()
        assertEquals("invalid_code" to R.string.verification_code_is_not_valid, vm.errorCallbackLiveData.latest())

        vm.verificationCode = "123456"
        // With a valid code, the password rule is checked next.
        vm.onResetClicked()
        assertEquals("invalid_password" to R.string.password_is_not_valid, vm.errorCallbackLiveData.latest())

        goOffline()
        vm.newPassword = "Secret123"
        vm.onResetClicked()
        // When offline, the error stream receives "none" to Unit, which clears field errors, and
        // the connection message moves to a dialog.
        assertEquals("none" to Unit, vm.errorCallbackLiveData.latest())
        val dialog = vm.alertDialogLiveData.latest()!!
        assertTrue(dialog.isShown)
        assertEquals(R.string.check_internet_connection_try_again, dialog.message.resId)
    }

    @Test
    fun resetFailureMessagesFollowTheCognitoCause() {
        val vm = ResetPasswordViewModel()
        vm.networkErrorHandler = NetworkErrorHandler("Something went wrong", "No connection")

        // CodeMismatchException gets a specific message, and the expired-code
        // NotAuthorizedException falls back to the handler's generic text.
        assertEquals(
            "Incorrect verification code",
            vm.handleError("getConfirmPasswordResetError", cognito(CodeMismatchException("mismatch")))
        )
        assertEquals(
            "Something went wrong",
            vm.handleError("getConfirmPasswordResetError", cognito(NotAuthorizedException("expired")))
        )
    }
}
