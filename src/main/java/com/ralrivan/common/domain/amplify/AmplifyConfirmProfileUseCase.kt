/*
 * Confirms an account by sending the username and the code to the authorization manager, then
 * emits Amplify's AuthSignUpResult for the confirmation.
 */
package com.ralrivan.common.domain.amplify

import com.amplifyframework.auth.result.AuthSignUpResult
import com.ralrivan.common.managers.AuthorizationManager

import io.reactivex.rxjava3.core.Single

import javax.inject.Inject

class AmplifyConfirmProfileUseCase @Inject constructor(private val authorizationManager: AuthorizationManager) {

    fun disposable(username: String, code: String): Single<AuthSignUpResult> {
        return authorizationManager.confirmAmplifyProfile(username, code)
    }
}
