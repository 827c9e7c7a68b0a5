/*
 * Decides where the splash screen goes next and publishes that choice through navigateLiveDate.
 * setupRemoteConfig starts the chain by fetching remote config, or falling back to the cached
 * values. Once config is active, checkProfileAndProceed asks Amplify for the auth session. A
 * signed-in user goes on to checkIfLoggedInAsOtherUser, and any other user is logged out. Values
 * from handleDeepLinking are kept in private fields and read later by that check and by
 * navigateToNextScreen, so the link must be handled before the config callbacks fire.
 */
package com.ralrivan.common.ui.splash

import android.content.Context
import android.net.Uri
import android.os.Bundle

import androidx.lifecycle.MutableLiveData

import com.amplifyframework.auth.AuthSession
import com.amplifyframework.rx.RxAmplify
import com.common.extensions.lifecycle.postEvent
import com.common.extensions.rx.ExtConsumer
import com.common.extensions.rx.subscribe
import com.common.models.AlertDialogActionModel
import com.common.models.AlertDialogText
import com.common.models.Event
import com.common.models.Result
import com.common.models.getData
import com.common.models.getError
import com.common.models.isError
import com.common.models.isSuccess
import com.common.mvvm.BaseActivityViewModel
import com.google.common.base.Optional
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.ralrivan.common.CommonApp
import com.ralrivan.common.DiComponentManager
import com.ralrivan.common.R
import com.ralrivan.common.domain.SetShareModelUseCase
import com.ralrivan.common.domain.SimpleUrlGetUseCase
import com.ralrivan.common.domain.amplify.AmplifyLogoutUseCase
import com.ralrivan.common.domain.amplify.AmplifyObserveProfileUseCase
import com.ralrivan.common.models.AmplifyProfile
import com.ralrivan.common.utils.NetworkUtils

import io.reactivex.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import kotlin.Pair

import timber.log.Timber

/**
 * These three are compared with the URI's last path segment in handleDeepLinking.
 */
private const val DEEP_LINK_PARAM_LOGIN = "login"
private const val DEEP_LINK_PARAM_INVITE = "invite"
private const val DEEP_LINK_PARAM_PARTNERSHARE = "partnershare"
/**
 * These are query parameter names, read only for the login and invite links.
 */
private const val DEEP_LINK_PARAM_EMAIL = "email"
private const val DEEP_LINK_PARAM_FIRST_NAME = "first"
private const val DEEP_LINK_PARAM_LAST_NAME = "last"

class SplashActivityViewModel : BaseActivityViewModel() {

    /**
     * Every lateinit field below is filled by the injection in init, so each one can be used as
     * soon as the constructor returns.
     */
    @Inject
    internal lateinit var commonApp: CommonApp

    @Inject
    internal lateinit var amplifyLogoutUseCase: AmplifyLogoutUseCase

    @Inject
    internal lateinit var amplifyObserveProfileUseCase : AmplifyObserveProfileUseCase

    @Inject
    internal lateinit var setShareModelUseCase: SetShareModelUseCase

    @Inject
    internal lateinit var urlGetRequestUseCase : SimpleUrlGetUseCase

    private val remoteConfig = Firebase.remoteConfig
    /**
     * Read by showLoggedInAsDifferentUserDialog to choose its wording; a null value falls to the
     * generic phrase.
     */
    var deepLinkType: String? = null

    init {
        DiComponentManager.appComponent.inject(this)
    }

    /**
     * Fetch failure and no network both end in activateCachedRemoteConfig, so
     * checkProfileAndProceed runs on either path once config is active.
     */
    fun setupRemoteConfig(context: Context) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            remoteConfig.fetchAndActivate()
                .addOnSuccessListener {
                    checkProfileAndProceed()
                }
                .addOnFailureListener {
                    activateCachedRemoteConfig()
                }
        } else {
            activateCachedRemoteConfig()
        }
    }

    // Falls back to the previously fetched config values
    private fun activateCachedRemoteConfig() {
        // If activation fails, checkProfileAndProceed is not called and nothing is posted to
        // navigateLiveDate.
        remoteConfig.activate().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                checkProfileAndProceed()
            }
        }
    }

    /**
     * Each post wraps a destination with an optional argument Bundle in an Event; SETUP and
     * PLAY_MARKET_AND_FINISH carry null.
     */
    val navigateLiveDate = MutableLiveData<Event<Pair<SplashNavigate, Bundle?>>>()
    /**
     * An empty string means the deep link did not supply the value: navigateToNextScreen then
     * leaves out the matching Bundle key, and checkIfLoggedInAsOtherUser skips the profile
     * comparison when email is empty.
     */
    private var email = ""
    private var firstName = ""
    private var lastName = ""
    private var goToSignUp = false
    private var shareCodeUri = ""
    /**
     * A null Uri, or a last segment that matches none of the three values, leaves every field
     * unchanged. For example, a link ending in /invite?email=x&first=Ann sets email to x,
     * firstName to Ann, lastName to empty and goToSignUp to true.
     */
    fun handleDeepLinking(data: Uri?) {
        data?.let {
            var deepLinkParamLogin = it.lastPathSegment ?: ""
            when (deepLinkParamLogin) {
                DEEP_LINK_PARAM_LOGIN -> {
                    email = it.getQueryParameter(DEEP_LINK_PARAM_EMAIL) ?: ""
                    goToSignUp = false
                }
                DEEP_LINK_PARAM_INVITE -> {
                    email = it.getQueryParameter(DEEP_LINK_PARAM_EMAIL) ?: ""
                    goToSignUp = true
                    firstName = it.getQueryParameter(DEEP_LINK_PARAM_FIRST_NAME) ?: ""
                    lastName = it.getQueryParameter(DEEP_LINK_PARAM_LAST_NAME) ?: ""
                }
                // Keeps the whole URI string for the INTRO bundle and passes it to the share use
                // case on the io scheduler; nothing here waits for that call to finish.
                DEEP_LINK_PARAM_PARTNERSHARE -> {
                    Timber.i("Setting share for $it")
                    shareCodeUri = it.toString()
                    setShareModelUseCase.observable(shareCodeUri).subscribeOn(Schedulers.io()).subscribe()
                }
                else -> {
                }
            }
        }
    }

    /**
     * The positive button posts PLAY_MARKET_AND_FINISH; the negative button logs out with
     * preserveShareUri false.
     */
    fun showUpdateAppDialog() {
        showAlertDialog(
            AlertDialogText.from(R.string.warning),
            AlertDialogText.from(R.string.alert_old_app_version_message),
            AlertDialogActionModel(
                AlertDialogText.from(R.string.alert_old_app_version_update_pos_btn_text),
                {
                    navigateToPlayMarket()
                }),
            AlertDialogActionModel(
                AlertDialogText.from(R.string.alert_old_app_version_update_neg_btn_text),
                {
                    doLogout(false)
                })
        )
    }

    fun showLoggedInAsDifferentUserDialog() {
        // The verb depends on the link type: invite gives sign up, login gives log in, and any
        // other value, including null, gives continue.
        var describeWhatTheyWant = when (deepLinkType) {
            DEEP_LINK_PARAM_INVITE -> {
                "sign up"
            }
            DEEP_LINK_PARAM_LOGIN -> {
                "log in"
            }
            else -> "continue"
        }
        showAlertDialog(
            AlertDialogText.from(R.string.warning),
            AlertDialogText.from("You must log out with the current user before you can $describeWhatTheyWant."),
            AlertDialogActionModel(
                AlertDialogText.from(R.string.ok),
                {
                    // Acknowledging the warning still continues to SETUP.
                    navigateToNextScreen(true)
                })
        )
    }

    private fun navigateToPlayMarket() {
        navigateLiveDate.postEvent(Pair(SplashNavigate.PLAY_MARKET_AND_FINISH, null))
    }

    /**
     * A successful logout does nothing further here, and a failed one is only logged, so no
     * navigation follows a logout made from this class.
     */
    private fun doLogout(preserveShareUri: Boolean) {
        amplifyLogoutUseCase.completable(preserveShareUri).subscribe({
        }, { e ->
            Timber.e("ERROR Logging out $e")
        })
    }

    /**
     * With no deep-link email the flow goes straight to SETUP. A profile whose email equals it
     * also goes to SETUP, while a different email shows the warning dialog. The check uses String
     * equality, so any difference in letter case counts as a mismatch. An empty profile or an
     * error result is only logged and posts nothing.
     */
    private fun checkIfLoggedInAsOtherUser() {
        if (email.isEmpty()) {
            navigateToNextScreen(true)
        } else {
            val observeProfileRequest: Observable<Optional<AmplifyProfile>> =
                amplifyObserveProfileUseCase.observable(Unit)
                    .subscribeOn(Schedulers.io())
            observeProfileRequest.subscribe(ExtConsumer<Optional<AmplifyProfile>> {
                if (it.isSuccess) {
                    if (it.getData().isPresent) {
                        if (email == it.getData().get().email) {
                            navigateToNextScreen(true)
                        } else {
                            showLoggedInAsDifferentUserDialog()
                        }
                    } else {
                        Timber.i("Current profile empty")
                    }
                } else if (it.isError) {
                    Timber.i("Error getting current profile: ${it.getError()}")
                }
            })
        }
    }

    private fun checkProfileAndProceed() {
        // ExtConsumer unwraps the Result. A signed-out session, or a session that can't be
        // fetched, leads to a logout with preserveShareUri true, which moves on to sign-in.
        var getProfileRequest: Single<AuthSession> = RxAmplify.Auth.fetchAuthSession()
        getProfileRequest.subscribe(ExtConsumer<AuthSession> { event: Result<AuthSession> ->
            if (event.isSuccess) {
                Timber.i("fetchAuthSession isSignedIn = ${event.getData().isSignedIn}")
                if (event.getData().isSignedIn) {
                    checkIfLoggedInAsOtherUser()
                } else {
                    doLogout(true)
                }
            } else {
                Timber.e("getProfileUseCase: error=${event.getError().message}")
                doLogout(true)
            }
        })
    }

    /**
     * A value of true posts SETUP with no arguments. A value of false builds the INTRO Bundle,
     * adding sign_up, first_name and last_name only when goToSignUp is set. For example, an invite
     * link with email x and no last name yields the keys email, sign_up and first_name, plus
     * share_code if a partnershare link was handled.
     */
    fun navigateToNextScreen(hasProfile: Boolean) {
        var navigation = if (hasProfile) {
            Pair(SplashNavigate.SETUP, null)
        } else {
            var args = Bundle()
            if (email.isNotEmpty()) {
                args.putString("email", email)
            }
            if (goToSignUp) {
                args.putBoolean("sign_up", true)
                if (firstName.isNotEmpty()) {
                    args.putString("first_name", firstName)
                }
                if (lastName.isNotEmpty()) {
                    args.putString("last_name", lastName)
                }
            }
            if (shareCodeUri.isNotEmpty()) {
                args.putString("share_code", shareCodeUri)
            }
            Pair(SplashNavigate.INTRO, args)
        }
        navigateLiveDate.postEvent(navigation)
    }
}
