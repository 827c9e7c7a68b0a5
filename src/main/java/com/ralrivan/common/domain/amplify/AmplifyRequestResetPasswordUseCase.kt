/*
 * Requests a password reset for the given username by delegating to the authorization manager, and
 * returns its Single of the reset result unchanged without touching local state.
 */
package com.ralrivan.common.domain.amplify

import com.amplifyframework.auth.result.AuthResetPasswordResult
import com.ralrivan.common.managers.AuthorizationManager

import io.reactivex.rxjava3.core.Single

import javax.inject.Inject

/** Use Case for Request Reset Password */
@JvmSuppressWildcards
class AmplifyRequestResetPasswordUseCase @Inject constructor(
    private val authManager: AuthorizationManager
) {

    fun disposable(username: String): Single<AuthResetPasswordResult> =
        authManager.resetAmplifyPassword(username)
}
