/*
 * Forwards an update date, given in epoch seconds, to the authorization manager and returns its
 * Single<Boolean> unchanged.
 */
package com.ralrivan.common.domain.amplify

import com.ralrivan.common.managers.AuthorizationManager

import io.reactivex.rxjava3.core.Single

import javax.inject.Inject

class AmplifyChangeCognitoUpdateDateUseCase @Inject constructor(private val authManager: AuthorizationManager) {

    fun disposable(epochSeconds: Long): Single<Boolean> {
        return authManager.updateCognitoUpdateDate(epochSeconds)
    }
}
