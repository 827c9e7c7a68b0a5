/*
 * Signs in through the authorization manager and clears stored profiles only when sign-in
 * succeeds, before the result reaches the subscriber.
 */
package com.ralrivan.common.domain.amplify

import com.amplifyframework.auth.result.AuthSignInResult
import com.ralrivan.common.managers.AuthorizationManager
import com.ralrivan.common.managers.ProfileManager

import io.reactivex.rxjava3.core.Single

import javax.inject.Inject

/** Use Case to Amplify Login */
@JvmSuppressWildcards
class AmplifyLoginUseCase @Inject constructor(
    private val authManager: AuthorizationManager,
    private val profileManager: ProfileManager
) {

    /**
     * A failed sign-in emits an error and skips the clear, so stored profiles stay in place.
     */
    fun disposable(username: String, password: String): Single<AuthSignInResult> =
        authManager.amplifyLogin(username, password).doOnSuccess {
            /** Clear stored profiles on successful sign in */
            profileManager.clearProfiles()
        }
}
