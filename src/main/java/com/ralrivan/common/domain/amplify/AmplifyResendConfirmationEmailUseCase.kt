/*
 * Asks the authorization manager to resend the sign-up confirmation for a username, and returns a
 * Single of the sign-up result as the manager produces it.
 */
package com.ralrivan.common.domain.amplify

import com.amplifyframework.auth.result.AuthSignUpResult
import com.ralrivan.common.managers.AuthorizationManager

import io.reactivex.rxjava3.core.Single

import javax.inject.Inject

/** Use Case for Resend Confirmation Email */
@JvmSuppressWildcards
class AmplifyResendConfirmationEmailUseCase @Inject constructor(
    private val authorizationManager: AuthorizationManager
) {

    fun disposable(username: String): Single<AuthSignUpResult> =
        authorizationManager.amplifyResendConfirmation(username)
}
