/*
 * Registers a new account by handing the username, password and sign-up options to the
 * authorization manager, and returns its Single of the sign-up result unchanged.
 */
package com.ralrivan.common.domain.amplify

import com.amplifyframework.auth.options.AuthSignUpOptions
import com.amplifyframework.auth.result.AuthSignUpResult
import com.ralrivan.common.managers.AuthorizationManager

import io.reactivex.rxjava3.core.Single

import javax.inject.Inject

/** Use Case to Amplify Sign Up */
@JvmSuppressWildcards
class AmplifySignUpUseCase @Inject constructor(
    private val authManager: AuthorizationManager
) {

    fun disposable(username: String, password: String, attributes: AuthSignUpOptions): Single<AuthSignUpResult> =
        authManager.amplifySignUp(username, password, attributes)
}
