/*
 * Hands a password-change model to the authorization manager and returns the resulting
 * Completable, so callers see only completion or an error.
 */
package com.ralrivan.common.domain.amplify

import com.ralrivan.common.managers.AuthorizationManager
import com.ralrivan.common.networking.model.ChangePasswordModel

import io.reactivex.rxjava3.core.Completable

import javax.inject.Inject

class AmplifyChangePasswordUseCase @Inject constructor(val authorizationManager: AuthorizationManager) {

    fun completable(model: ChangePasswordModel): Completable {
        return authorizationManager.amplifyChangePassword(model)
    }
}
