/*
 * Wraps the Amplify network adapter so screens can sign up, sign in, confirm accounts, reset and
 * change passwords, and sign out through Rx types. Dependencies are injected at construction.
 * Logout wipes local preferences and the repository once the remote sign-out completes, and can
 * keep the share code.
 */
package com.ralrivan.common.managers

import com.amplifyframework.auth.options.AuthSignUpOptions
import com.amplifyframework.auth.result.AuthResetPasswordResult
import com.amplifyframework.auth.result.AuthSignInResult
import com.amplifyframework.auth.result.AuthSignUpResult
import com.common.data.DataHolder
import com.common.data.DefaultDataHolder
import com.ralrivan.common.DiComponentManager
import com.ralrivan.common.networking.AmplifyNetworkAdapter
import com.ralrivan.common.networking.AmplifyNetworkAdapterImpl
import com.ralrivan.common.networking.model.ChangePasswordModel
import com.ralrivan.common.persistance.db.Repository
import com.ralrivan.common.persistance.prefs.IStorage
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class AuthorizationManager {

    @Inject
    internal lateinit var repository: Repository

    @Inject
    internal lateinit var storage: IStorage

    /**
     * Must stay above the property initializers: Kotlin runs init blocks and initializers in
     * declaration order, so storage has to be injected before userDataHolder reads it, or the
     * lateinit access throws.
     */
    init {
        DiComponentManager.appComponent.inject(this)
    }

    private val amplifyNetworkAdapter: AmplifyNetworkAdapter = AmplifyNetworkAdapterImpl
    /**
     * Starts with the stored email, or an empty string when none is saved.
     */
    private val userDataHolder = DefaultDataHolder<String>(storage.currentUserEmail ?: "")

    fun getUserDateHolder(): DataHolder<String> = userDataHolder

    fun amplifyLogin(username: String, password: String): Single<AuthSignInResult> =
            amplifyNetworkAdapter.login(username, password)

    fun amplifyChangePassword(model: ChangePasswordModel): Completable =
            amplifyNetworkAdapter.changePassword(model)

    fun amplifyResendConfirmation(username: String): Single<AuthSignUpResult> =
            amplifyNetworkAdapter.resendConfirmationEmail(username)

    fun amplifyLogout(preserveShareCode: Boolean): Completable =
        amplifyNetworkAdapter.logout()
            .doOnComplete {
                storage.currentUserEmail = ""

                // Read before clear() because clearing the storage erases it.
                val shareCode = storage.shareCode

                storage.clear()

                // An empty share code is not written back, so preserveShareCode has no effect when
                // none was stored.
                if (preserveShareCode && shareCode.isNotEmpty()) {
                    storage.saveShareCode(shareCode)
                }

                repository.clear()
            }

    fun resetAmplifyPassword(username: String): Single<AuthResetPasswordResult> =
            amplifyNetworkAdapter.requestResetPassword(username)

    fun confirmAmplifyResetPassword(newPassword: String, code: String): Completable =
            amplifyNetworkAdapter.confirmAmplifyPasswordReset(newPassword, code)

    fun confirmAmplifyProfile(username: String, code: String): Single<AuthSignUpResult> =
            amplifyNetworkAdapter.confirmAmplifyProfile(username, code)

    fun updateCognitoUpdateDate(date: Long): Single<Boolean> =
            amplifyNetworkAdapter.changeUpdatedDate(date)

    fun amplifySignUp(
        userId: String,
        password: String,
        attributes: AuthSignUpOptions
    ): Single<AuthSignUpResult> =
        amplifyNetworkAdapter.signUp(
            userId,
            password,
            attributes
        )
}
