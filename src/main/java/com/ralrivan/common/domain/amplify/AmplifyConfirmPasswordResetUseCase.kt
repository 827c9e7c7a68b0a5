/*
 * Confirms a password reset by forwarding the new password and the confirmation code to the
 * authorization manager, and returns its Completable.
 */
package com.ralrivan.common.domain.amplify

import com.ralrivan.common.managers.AuthorizationManager

import io.reactivex.rxjava3.core.Completable

import javax.inject.Inject

class AmplifyConfirmPasswordResetUseCase @Inject constructor(private val authorizationManager: AuthorizationManager) {

    fun completable(newPassword: String, code: String): Completable {
        return authorizationManager.confirmAmplifyResetPassword(newPassword, code)
    }
}
