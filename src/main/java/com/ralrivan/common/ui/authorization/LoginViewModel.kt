/*
 * Runs the sign-in screen. It checks the entered username, signs in through an Amplify use case,
 * then loads the user's profile and sends the user on to setup or the next screen, reporting every
 * step to the UI as LiveData events. After a successful sign-in it tries to load the profile
 * first. If that fails with one specific mapper message, it reads the Cognito user attributes,
 * creates a profile from them, and passes the new profile down the same handleLoadedProfile path.
 * Failures at every stage go through onAmplifyError, which clears the progress dialog and turns
 * the Cognito cause into a message or a confirmation dialog. Most failure paths also start a
 * sign-out. The injected members exist only after onAttach, so the public actions must be called
 * after attachment.
 */
package com.ralrivan.common.ui.authorization

import android.content.Context
import android.os.Bundle

import androidx.lifecycle.MutableLiveData

import com.amazonaws.services.cognitoidentityprovider.model.InvalidParameterException
import com.amazonaws.services.cognitoidentityprovider.model.NotAuthorizedException
import com.amazonaws.services.cognitoidentityprovider.model.UserNotConfirmedException
import com.amazonaws.services.cognitoidentityprovider.model.UserNotFoundException
import com.amplifyframework.auth.AuthException
import com.amplifyframework.auth.AuthUserAttribute
import com.amplifyframework.auth.AuthUserAttributeKey
import com.amplifyframework.auth.result.AuthResetPasswordResult
import com.amplifyframework.auth.result.AuthSignInResult
import com.amplifyframework.auth.result.AuthSignUpResult
import com.common.extensions.lifecycle.postEvent
import com.common.extensions.rx.ExtConsumer
import com.common.extensions.rx.subscribe
import com.common.models.AlertDialogActionModel
import com.common.models.AlertDialogModel
import com.common.models.AlertDialogText
import com.common.models.Event
import com.common.models.LoadingModel
import com.common.models.Result
import com.common.models.data
import com.common.models.error
import com.common.models.isError
import com.common.models.isSuccess
import com.common.mvvm.BaseFragmentViewModel
import com.common.mvvm.BaseNavigation
import com.common.network.NetworkErrorHandler
import com.ralrivan.common.CommonApp
import com.ralrivan.common.R
import com.ralrivan.common.domain.SetShareModelUseCase
import com.ralrivan.common.domain.amplify.AmplifyCreateProfileUseCase
import com.ralrivan.common.domain.amplify.AmplifyGetCognitoUserAttributesUseCase
import com.ralrivan.common.domain.amplify.AmplifyLoadNotificationsUseCase
import com.ralrivan.common.domain.amplify.AmplifyLoadProfileUseCase
import com.ralrivan.common.domain.amplify.AmplifyLoginUseCase
import com.ralrivan.common.domain.amplify.AmplifyLogoutUseCase
import com.ralrivan.common.domain.amplify.AmplifyRequestResetPasswordUseCase
import com.ralrivan.common.domain.amplify.AmplifyResendConfirmationEmailUseCase
import com.ralrivan.common.domain.amplify.AmplifySignUpUseCase
import com.ralrivan.common.managers.GoalsManager
import com.ralrivan.common.managers.ProfileManager
import com.ralrivan.common.managers.SettingsManager
import com.ralrivan.common.models.AmplifyProfile
import com.ralrivan.common.models.AmplifyScanDataModel
import com.ralrivan.common.models.AmplifySignUpModel
import com.ralrivan.common.utils.NetworkUtils
import com.ralrivan.common.utils.StringUtils

import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import timber.log.Timber

/*
 * String keys for error events that pair a kind of failure with its payload; NONE_ERROR marks no
 * error.
 */
const val NONE_ERROR = "none"
const val EMAIL_NOT_VERIFIED = "email_not_verified"
const val LOGIN_ERROR = "login_error"
const val NO_INTERNET_ERROR = "no_internet_error"
const val INCORRECT_INPUT = "incorrect_input"
const val RESET_PWD_ERROR = "reset_password_error"
const val INCORRECT_RESET_PWD_EMAIL = "incorrect_reset_password_email"

/**
 * The bundle is read only while the properties are initialised, so email and shareCodeUri keep the
 * values it held when the view model was constructed.
 */
class LoginViewModel(var bundle: Bundle?) : BaseFragmentViewModel() {

    @Inject
    lateinit var amplifyGetCognitoUserAttributesUseCase: AmplifyGetCognitoUserAttributesUseCase

    @Inject
    lateinit var amplifyLoginUseCase: AmplifyLoginUseCase

    @Inject
    lateinit var amplifyCreateProfileUseCase: AmplifyCreateProfileUseCase

    @Inject
    lateinit var amplifyLoadProfileUseCase: AmplifyLoadProfileUseCase

    @Inject
    lateinit var amplifyLoadNotificationsUseCase: AmplifyLoadNotificationsUseCase

    @Inject
    lateinit var amplifyResendConfirmationEmailUseCase: AmplifyResendConfirmationEmailUseCase

    @Inject
    lateinit var amplifyRequestResetPasswordUseCase: AmplifyRequestResetPasswordUseCase

    @Inject
    lateinit var amplifyLogoutUseCase: AmplifyLogoutUseCase

    @Inject
    internal lateinit var setShareModelUseCase: SetShareModelUseCase

    @Inject
    lateinit var amplifySignUpUseCase: AmplifySignUpUseCase


    @Inject
    lateinit var networkErrorHandler: NetworkErrorHandler

    @Inject
    lateinit var profileManager: ProfileManager

    @Inject
    lateinit var app: CommonApp

    /**
     * Navigation goes through this injected LiveData rather than a local one, so only observers of
     * that same injected instance see these events.
     */
    @Inject
    lateinit var navigateLiveData: MutableLiveData<Event<BaseNavigation>>

    @Inject
    lateinit var settingsManager: SettingsManager

    @Inject
    lateinit var goalsManager: GoalsManager

    /**
     * Becomes empty when the bundle or its "email" key is missing. Sign-in and dialogs use
     * username, not this value.
     */
    var email = bundle?.getString("email") ?: ""
    var password = ""
    /**
     * Defaults to true. While true, amplifyLogin skips the email-format check and the confirmation
     * dialogs offer the phone code flow, so set it to false before calling amplifyLogin with an
     * email username.
     */
    var usernameIsPhone = true
    var buildVersion = ""

    var username = ""
    /**
     * An empty string means no share code, so handleShareCodeIfPresent does nothing.
     */
    var shareCodeUri: String = bundle?.getString("share_code") ?: ""


    /**
     * Throws unless the host is an AuthorizationActivity. initAuthViewModel runs before
     * authComponent.inject, and app is read only after injection, because reading the lateinit
     * field earlier would throw.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context !is AuthorizationActivity) {
            throw UnsupportedOperationException("Unsupported context type: ${context.javaClass.simpleName}")
        }
        context.initAuthViewModel()
        context.authComponent.inject(this)

        buildVersion = app.getBuildVersionName()
    }

    /**
     * Entry point for sign-in. It validates the input, shows progress, and on a completed sign-in
     * continues to the profile load in handleSuccessfulLogin.
     */
    fun amplifyLogin() {
        Timber.i("login :: email=$username")
        // Returns early without showing the progress dialog, so no later reset of the dialog is
        // needed on this path.
        if (!NetworkUtils.isNetworkAvailable(app)) {
            errorCallbackLiveData.postEvent(Pair("no_internet_error", R.string.check_internet_connection_try_again))
            return
        } else if (!usernameIsPhone && !StringUtils.validateEmail(username.trim())) {
            errorCallbackLiveData.postEvent(Pair("login_error", R.string.email_is_not_valid))
            return
        }

        // Stays visible until the profile load succeeds or onAmplifyError posts
        // LoadingModel.DEFAULT.
        progressDialogLiveData.postEvent(LoadingModel(app.getString(R.string.logging)))
        addDisposable(
            amplifyLoginUseCase.disposable(username.trim(), password)
                .subscribe(ExtConsumer { result: Result<AuthSignInResult> ->
                    when {
                        result.isSuccess -> {
                            val authSignInResult = result.data
                            // Only a completed sign-in moves on. A sign-in that asks for a further
                            // step, which this screen does not offer, clears progress and is
                            // reported as not authorized.
                            if (authSignInResult.isSignInComplete) {
                                handleSuccessfulLogin()
                            } else {
                                progressDialogLiveData.postEvent(LoadingModel.DEFAULT)
                                errorCallbackLiveData.postEvent(Pair("login_error", R.string.not_authorized))
                            }
                        }

                        result.isError -> {
                            Timber.e(result.error)
                            // Reports the failure first, then starts a sign-out.
                            onAmplifyError(result.error)
                            doLogout()
                        }
                    }
                }))
    }

    /**
     * Loads the signed-in user's profile. On success it hides progress and routes through
     * handleLoadedProfile; otherwise it either creates a profile or reports the error and signs
     * out.
     */
    private fun handleSuccessfulLogin() {
        addDisposable(amplifyLoadProfileUseCase
            .disposable()
            .subscribe(ExtConsumer { result: Result<AmplifyProfile> ->
                when {
                    result.isSuccess -> {
                        progressDialogLiveData.postEvent(LoadingModel.DEFAULT)
                        // The non-null assertion throws inside the callback if a success result
                        // carries null data.
                        handleLoadedProfile(result.data!!)
                    }

                    result.isError -> {
                        result.error.printStackTrace()
                        // The comparison is an exact string match, and this message is taken to
                        // mean no profile exists yet, so profile creation starts from the Cognito
                        // attributes. Any other message, even a slightly reworded one, is handled
                        // as a real error.
                        if ("The mapper function returned a null value." == result.error.message) {
                            getUserAttributes()
                        } else {
                            Timber.e("amplifyLoadProfileUseCase failed: ${result.error}")
                            onAmplifyError(result.error)
                            doLogout()
                        }
                    }
                }
            }))
    }

    /**
     * A null profile on success is reported through onAmplifyError without signing out; only an
     * error result also calls doLogout.
     */
    private fun createProfile(signUpModel: AmplifySignUpModel) {
        addDisposable(amplifyCreateProfileUseCase
            .disposable(signUpModel)
            .subscribe(ExtConsumer { result: Result<AmplifyProfile?> ->
                when {
                    result.isSuccess -> {
                        val profile = result.data
                        if (profile != null) {
                            handleLoadedProfile(profile)
                        } else {
                            onAmplifyError(Throwable("Failed to create profile"))
                        }
                    }

                    result.isError -> {
                        Timber.e("amplifyCreateProfileUseCase failed: ${result.error}")
                        onAmplifyError(result.error)
                        doLogout()
                    }
                }
            }))
    }

    /**
     * Builds a sign-up model from the current Cognito attributes and passes it to createProfile.
     */
    private fun getUserAttributes() {

        addDisposable(amplifyGetCognitoUserAttributesUseCase
            .disposable()
            .subscribe(ExtConsumer { attributesList: Result<List<AuthUserAttribute>> ->
                when {
                    attributesList.isSuccess -> {
                        val signUpModel = attributesList.data
                        // Each lookup takes the first attribute with a matching key. A missing
                        // attribute gives null, and later duplicates are ignored.
                        val email =
                            signUpModel.firstOrNull { it.key == AuthUserAttributeKey.email() }?.value
                        val phoneNumber =
                            signUpModel.firstOrNull { it.key == AuthUserAttributeKey.phoneNumber() }?.value
                        val firstName = signUpModel.firstOrNull { it.key == AuthUserAttributeKey.name() }?.value
                        val lastName =
                            signUpModel.firstOrNull { it.key == AuthUserAttributeKey.familyName() }?.value
                        // Arguments are positional, so their order must match the
                        // AmplifySignUpModel constructor; the three null slots are left empty.
                        createProfile(
                            AmplifySignUpModel(
                                "0bce81b8-71e8-4aeb-8ade-3fbb04ac7226",
                                email,
                                null,
                                phoneNumber,
                                firstName,
                                null,
                                lastName,
                                null
                            )
                        )
                    }

                    // This failure is only reported, and no sign-out is started, unlike the other
                    // profile paths.
                    attributesList.isError -> {
                        Timber.e("amplifyGetCognitoUserAttributesUseCase failed: ${attributesList.error}")
                        onAmplifyError(attributesList.error)
                    }
                }
            })
        )
    }

    /**
     * Sends a user whose setup is incomplete to setup with the "profile_not_set" flag set to true;
     * any other user loads notifications first.
     */
    private fun handleLoadedProfile(profile: AmplifyProfile) {
        Timber.i("Profile Totally Loaded = $profile")

        if (!profile.hasCompletedSetup()) {
            val bundle = Bundle()
            bundle.putBoolean("profile_not_set", true)
            navigateLiveData.postEvent(SetupNavigation(bundle))
        } else {
            loadNotifications(profile.userId)
        }

        // Runs on both branches, right after the navigation or notification request has been
        // issued.
        handleShareCodeIfPresent()
    }

    /**
     * On success it navigates with SetupNavigation(null), meaning without the "profile_not_set"
     * flag. On error it reports the failure and signs out, like the other profile paths.
     */
    private fun loadNotifications(userId: String) {
        progressDialogLiveData.postEvent(LoadingModel(app.getString(R.string.loading_history)))
        addDisposable(amplifyLoadNotificationsUseCase
            .disposable()
            .subscribe(ExtConsumer { result: Result<List<AmplifyScanDataModel>> ->
                when {
                    result.isSuccess -> {
                        Timber.i("Success")
                        navigateLiveData.postEvent(SetupNavigation(null))
                    }

                    result.isError -> {
                        result.error.printStackTrace()
                        Timber.e("Error loading notifications ${result.error}")
                        onAmplifyError(result.error)
                        doLogout()
                    }
                }
            }))
    }

    /**
     * Subscribes on the io scheduler and ignores the result, so a share-code failure does not
     * affect sign-in.
     */
    private fun handleShareCodeIfPresent() {
        if (shareCodeUri.isNotEmpty()) {
            setShareModelUseCase
                .observable(shareCodeUri)
                .subscribeOn(Schedulers.io())
                .subscribe({}, { Timber.e(it) })
        }
    }

    /**
     * Starts the sign-out and ignores its outcome.
     */
    private fun doLogout() {
        amplifyLogoutUseCase
            .completable()
            .subscribe({}, { Timber.e(it) })
    }

    /**
     * Progress is cleared at the start of the callback, before either branch runs, so both success
     * and error leave the dialog hidden.
     */
    fun requestPasswordReset(input: String) {
        progressDialogLiveData.postEvent(LoadingModel(app.getString(R.string.please_wait)));
        addDisposable(amplifyRequestResetPasswordUseCase.disposable(input)
            .subscribe(ExtConsumer { result: Result<AuthResetPasswordResult> ->
                progressDialogLiveData.postEvent(LoadingModel.DEFAULT)
                when {
                    result.isSuccess -> {
                        // Before the dialog appears, an event tagged "none" with a Unit payload
                        // goes out on the error channel.
                        errorCallbackLiveData.postEvent(Pair("none", Unit))

                        showCheckEmailForResetCode()
                    }

                    result.isError -> {
                        Timber.e("amplifyRequestResetPasswordUseCase: error = ${result.error}")
                        onAmplifyError(result.error)
                    }
                }
            }))
    }

    /**
     * When OK is tapped, it navigates to password reset and passes the current username under the
     * "email" key.
     */
    private fun showCheckEmailForResetCode() {
        alertDialogLiveData.postEvent(
            AlertDialogModel(
                isShown = true,
                title = AlertDialogText.DEFAULT,
                message = AlertDialogText.from(R.string.check_email_for_verification_code),
                positiveAction = AlertDialogActionModel(
                    text = AlertDialogText.from(R.string.ok),
                    callback = {
                        val bundle = Bundle()
                        bundle.putString("email", username)
                        navigateLiveData.postEvent(ResetPwdNavigation(bundle))
                    },
                ),
            )
        )

    }

    /**
     * Shown when the cause is UserNotConfirmedException. The primary action resends the
     * confirmation code and, on success, shows displayConfirmationCodeSent; a resend failure shows
     * unable_to_send_confirmation.
     */
    private fun displayResendEmailOrConfirm() {
        alertDialogLiveData.postEvent(AlertDialogModel(
            isShown = true,
            title = AlertDialogText.from(R.string.error),
            message = AlertDialogText.from(R.string.confirm_to_continue),
            positiveAction = AlertDialogActionModel(
                text = AlertDialogText.from(R.string.resend_code),
                callback = {
                    addDisposable(amplifyResendConfirmationEmailUseCase.disposable(username)
                        .subscribe(ExtConsumer { result: Result<AuthSignUpResult> ->
                            when {
                                result.isSuccess -> {
                                    displayConfirmationCodeSent()
                                }

                                result.isError -> {
                                    Timber.e("amplifyResendConfirmationEmailUseCase failed: ${result.error}")
                                    errorCallbackLiveData.postEvent(Pair("login_error", R.string.unable_to_send_confirmation))
                                }

                            }
                        }))
                },
            ),
            negativeAction = if (usernameIsPhone) {
                // For phone usernames, the secondary action opens confirmation with the username
                // stored as "phone_number".
                AlertDialogActionModel(
                    text = AlertDialogText.from(R.string.already_have_code),
                    callback = {
                        val bundle = Bundle()
                        bundle.putString("phone_number", username)
                        navigateLiveData.postEvent(ConfirmationNavigation(bundle))
                    },
                )
            } else {
                // With no callback given, this action just closes the dialog.
                AlertDialogActionModel(
                    text = AlertDialogText.from(R.string.ok),
                )
            },
        ))

    }

    /**
     * The message depends on usernameIsPhone. OK navigates to confirmation only for phone users;
     * email users are left on this screen.
     */
    fun displayConfirmationCodeSent() {
        alertDialogLiveData.postEvent(AlertDialogModel(
            isShown = true,
            title = AlertDialogText.DEFAULT,
            message = AlertDialogText.from(if (usernameIsPhone) R.string.check_text_message_for_code else R.string.check_email_for_code),
            positiveAction = AlertDialogActionModel(
                text = AlertDialogText.from(R.string.ok),
                callback = {
                    if (usernameIsPhone) {
                        val bundle = Bundle()
                        bundle.putString("phone_number", username)
                        navigateLiveData.postEvent(ConfirmationNavigation(bundle))
                    }
                },
            ),
        ))

    }

    /**
     * Clears progress, then checks connectivity before anything else, so while offline every
     * failure shows check_internet_connection_try_again whatever its real cause.
     */
    private fun onAmplifyError(throwable: Throwable) {
        progressDialogLiveData.postEvent(LoadingModel.DEFAULT)
        if (!NetworkUtils.isNetworkAvailable()) {
            errorCallbackLiveData.postEvent(Pair("login_error", R.string.check_internet_connection_try_again))
        } else {
            if (throwable is AuthException) {
                // Matches on the cause wrapped in the AuthException, not on the exception itself.
                // For example, an AuthException caused by NotAuthorizedException shows
                // incorrect_username_or_password.
                when (throwable.cause) {
                    is NotAuthorizedException -> {
                        errorCallbackLiveData.postEvent(Pair("login_error", R.string.incorrect_username_or_password))
                    }

                    is UserNotConfirmedException -> {
                        // Opens the resend-or-confirm dialog instead of posting an error event.
                        displayResendEmailOrConfirm()
                    }

                    is InvalidParameterException -> {
                        errorCallbackLiveData.postEvent(Pair("login_error", R.string.no_confirmed_users_found_for_email))
                    }

                    is UserNotFoundException -> {
                        errorCallbackLiveData.postEvent(Pair("login_error", R.string.user_not_found))
                    }

                    else -> {
                        errorCallbackLiveData.postEvent(Pair("login_error", R.string.not_authorized))
                    }
                }
            } else {
                // Any non-AuthException ends here, for example the Throwable("Failed to create
                // profile") raised in createProfile.
                errorCallbackLiveData.postEvent(Pair("login_error", R.string.generic_login_error))
            }
        }
    }
}
