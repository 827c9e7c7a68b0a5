/*
 * Runs a sign-up screen. It checks the user's name, last name, password and either an email or a
 * phone number, then registers them through the Amplify sign-up use case with a list of profile
 * attributes. Field errors and server errors go out as key-to-message pairs on
 * errorCallbackLiveData, the spinner goes to progressDialogLiveData, and screen changes go to
 * navigateLiveData. Dependencies are injected in onAttach, so nothing that uses app or the use
 * case may run before attach. completeEmailSignUp does no checks of its own and relies on
 * readyToConfirmEmail having returned true, while the phone path checks inside
 * completePhoneSignUp.
 */
package com.ralrivan.common.ui.authorization

import android.content.Context
import android.os.Bundle

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.MutableLiveData

import com.amazonaws.services.cognitoidentityprovider.model.UsernameExistsException
import com.amplifyframework.auth.AuthException
import com.amplifyframework.auth.AuthUserAttribute
import com.amplifyframework.auth.AuthUserAttributeKey
import com.amplifyframework.auth.options.AuthSignUpOptions
import com.common.extensions.lifecycle.postEvent
import com.common.extensions.rx.ExtConsumer
import com.common.extensions.rx.subscribe
import com.common.models.AlertDialogActionModel
import com.common.models.AlertDialogText
import com.common.models.Event
import com.common.models.LoadingModel
import com.common.models.getError
import com.common.models.isError
import com.common.models.isSuccess
import com.common.mvvm.BaseFragmentViewModel
import com.common.mvvm.BaseNavigation
import com.common.network.NetworkErrorHandler
import com.ralrivan.common.CommonApp
import com.ralrivan.common.R
import com.ralrivan.common.domain.amplify.AmplifySignUpUseCase
import com.ralrivan.common.utils.NetworkUtils
import com.ralrivan.common.utils.StringUtils

import javax.inject.Inject

import timber.log.Timber

/**
 * This key marks failures from the sign-up request, so the view can tell them apart from field
 * keys such as "invalid_email".
 */
const val REGISTRATION_ERROR = "registration_error"

class SignUpViewModel(val bundle: Bundle) : BaseFragmentViewModel() {

    @Inject lateinit var app: CommonApp
    @Inject lateinit var networkErrorHandler: NetworkErrorHandler
    @Inject lateinit var amplifySignUpUseCase: AmplifySignUpUseCase
    @Inject lateinit var navigateLiveData: MutableLiveData<Event<BaseNavigation>>

    var name: String = ""
    var lastName: String = ""
    var email: String = ""
    var phoneNumber: String = ""
    var password: String = ""
    /**
     * This flag picks which attribute carries the identifier and what happens after success. Phone
     * leads to the confirmation screen, email to an activation dialog and then login. Neither
     * complete method sets it, so the caller must keep it in step with the path it calls.
     */
    var userNameIsPhone = true
    /**
     * Either completeEmailSignUp or completePhoneSignUp sets this to the email or the full phone
     * number just before amplifySignUp. It becomes the Amplify username and is read again in the
     * result handler.
     */
    private var userId = ""

    /**
     * checkNameAndPassword tests this first; while it is false the user sees a warning alert and
     * no field errors.
     */
    private var isTermsAccepted = false
    private var isAgeAccepted = false
    var confirmOverThirteen = false
    var buildVersion : String = ""

    val termsAcceptedLiveData = MutableLiveData<Boolean>(false)

    fun onLoginClicked(){
        navigateLiveData.postEvent(LoginNavigation(null))
    }

    /**
     * Returns true only when the shared checks pass and the trimmed email is valid. Each failure
     * posts one error, so only the first problem is shown.
     */
    fun readyToConfirmEmail() : Boolean {
        if (!checkNameAndPassword())
            return false
        if (!StringUtils.validateEmail(email.trim())){
            errorCallbackLiveData.postEvent("invalid_email" to R.string.email_is_not_valid)
            return false
        } else {
            return true
        }
    }

    /**
     * Takes the email typed a second time in the confirm dialog. A match, ignoring surrounding
     * spaces, completes the email sign-up; a mismatch posts an email error and signs nothing up.
     */
    fun confirmEmail(emailConfirmation: String) {
        if (emailConfirmation.trim() == email.trim()) {
            completeEmailSignUp()
        } else {
            errorCallbackLiveData.postEvent("invalid_email" to R.string.emails_do_not_match)
        }
    }

    fun completeEmailSignUp() {
        // Posting the "none" key clears any field error still on screen before the request starts.
        errorCallbackLiveData.postEvent("none" to Any())
        val message = app.getString(R.string.please_wait)
        progressDialogLiveData.postEvent(LoadingModel(message))
        userId = email
        amplifySignUp()
    }

    fun completePhoneSignUp(isPhoneValid : Boolean, fullPhoneNumber : String) {
        if (!checkNameAndPassword())
            return

        // An invalid phone posts its error and returns without showing the spinner or calling
        // Amplify.
        if (!isPhoneValid) {
            errorCallbackLiveData.postEvent("invalid_phone" to R.string.invalid_phone_number)
        } else {
            userId = fullPhoneNumber
            errorCallbackLiveData.postEvent("none" to Any())
            val message = app.getString(R.string.please_wait)
            progressDialogLiveData.postEvent(LoadingModel(message))
            Timber.i("isPhoneValie = $isPhoneValid fullNumber = $fullPhoneNumber")
            amplifySignUp()

        }

    }

    /**
     * The checks run in the order terms, first name, last name, password, and stop at the first
     * failure. For example, an empty name with a bad password reports only the name.
     */
    private fun checkNameAndPassword() : Boolean {
        if (!isTermsAccepted) {
            showAlertDialog(
                AlertDialogText.from(R.string.warning),
                AlertDialogText.from(R.string.please_accept_terms))
            return false
        }

        if (name.isEmpty() || !StringUtils.validateName(name)) {
            errorCallbackLiveData.postEvent("invalid_name" to R.string.name_is_not_valid)
            return false
        }
        if (lastName.isEmpty() || !StringUtils.validateName(lastName)) {
            errorCallbackLiveData.postEvent("invalid_last_name" to R.string.name_is_not_valid)
            return false
        }

        if (!StringUtils.validatePassword(password)) {
            // This only chooses the message for a password that validatePassword has already
            // rejected. A rejected password containing a space gets the spaces message; any other
            // rejection gets the generic one.
            if (password.contains(" ")){
                errorCallbackLiveData.postEvent("invalid_password" to R.string.password_cannot_contain_spaces)
            } else {
                errorCallbackLiveData.postEvent("invalid_password" to R.string.password_is_not_valid)
            }
            return false
        }
        return true
    }

    private fun createAmplifyAttributes(username: String) : AuthSignUpOptions {

        val attributes : MutableList<AuthUserAttribute> = ArrayList()

        // updated_at is sent as whole seconds, cut down by integer division. For example, 5999 ms
        // becomes "5".
        val attributeUpdated = AuthUserAttribute(AuthUserAttributeKey.updatedAt(),(System.currentTimeMillis()/1000).toString())
        attributes.add(attributeUpdated)

        val brandAttr = AuthUserAttribute(AuthUserAttributeKey.custom("custom:app_brand"), "methreesixty".toLowerCase())
        attributes.add(brandAttr)

        val nameAttr = AuthUserAttribute(AuthUserAttributeKey.name(), name)
        attributes.add(nameAttr)

        val lastNameAttr = AuthUserAttribute(AuthUserAttributeKey.familyName(), lastName)
        attributes.add(lastNameAttr)

        // The username goes into phone_number or email by userNameIsPhone, so that flag must match
        // the form of userId.
        val phoneOrEmailAttribute =
            if (userNameIsPhone) AuthUserAttribute(AuthUserAttributeKey.phoneNumber(), username)
            else AuthUserAttribute(AuthUserAttributeKey.email(), username)
        attributes.add(phoneOrEmailAttribute)

        val options = AuthSignUpOptions.builder()
            .userAttributes(attributes)
            .build()

        return options
    }

    /***************** AWS CODE*******************/
    private fun amplifySignUp() {
        val username = userId
        val attributes = createAmplifyAttributes(username)
        val disposable = amplifySignUpUseCase.disposable(username, password, attributes)
        disposable.subscribe(ExtConsumer {
            // The spinner is dismissed first on every result, whether success or error.
            progressDialogLiveData.postEvent(LoadingModel.DEFAULT)
            if (it.isSuccess) {
                if (userNameIsPhone) {
                    val bnd = Bundle()
                    // The confirmation screen receives the phone number under the key
                    // "phone_number".
                    bnd.putString("phone_number", userId)
                    navigateLiveData.postEvent(ConfirmationNavigation(bnd))
                } else {
                    showAlertDialog(
                        AlertDialogText.from(R.string.activate_account),
                        AlertDialogText.from(R.string.instructions_sent),
                        AlertDialogActionModel(AlertDialogText.from(R.string.ok)) {
                            // Navigation to login happens only when the user taps OK on the
                            // activation dialog.
                            navigateLiveData.postEvent(LoginNavigation(null)) })
                }
            } else if (it.isError) {
                Timber.e("[Sign up] Error = ${it.getError()}")
                errorCallbackLiveData.postEvent(
                    REGISTRATION_ERROR to getSignUpErrorMessage(it.getError())
                )
            }
        } )
    }

    @VisibleForTesting
    internal fun getSignUpErrorMessage(ex: Throwable): String {
        // A missing network takes priority over the exception type: any failure while offline
        // gives the connection message.
        if (NetworkUtils.isNetworkAvailable()) {
            return when (ex) {
                is AuthException -> {
                    // The Cognito exception is checked as the cause of Amplify's AuthException.
                    // Any other cause falls back to the handler's message.
                    when (ex.cause) {
                        is UsernameExistsException -> "Username already exists"
                        else -> networkErrorHandler.getMessage(ex)
                    }
                }
                else -> networkErrorHandler.getMessage(ex)
            }
        } else {
            return "Check your internet connection and try again"
        }
    }


    /***************** END AWS CODE*******************/


    fun onTermsAcceptedChecked(isAccepted: Boolean){
        Timber.e("onTermsAccepted: $isAccepted")
        isTermsAccepted = isAccepted
        updateTermsStatus()
    }

    fun onAgeAcceptedChecked(isAccepted: Boolean){
        Timber.e("onAgeAccepted: $isAccepted")
        isAgeAccepted = isAccepted
        updateTermsStatus()
    }

    fun updateTermsStatus(){
        // Only the terms flag feeds this LiveData, even when the age box is the one that changed.
        termsAcceptedLiveData.postValue(isTermsAccepted)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any other host throws, because injection needs the authComponent of
        // AuthorizationActivity.
        if (context is AuthorizationActivity) {
            val activity = context as AuthorizationActivity
            // initAuthViewModel is called on the activity before its authComponent injects this
            // object.
            activity.initAuthViewModel()
            activity.authComponent.inject(this)
        } else {
            throw UnsupportedOperationException("Unsupported context type: ${context.javaClass.simpleName}")
        }
        // This reads app, so it must stay after inject; otherwise the lateinit property would
        // throw UninitializedPropertyAccessException.
        buildVersion = app.getBuildVersionName()

    }

}
