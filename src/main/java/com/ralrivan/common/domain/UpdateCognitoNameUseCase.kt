/*
 * Passes a pair of names to the profile manager to set the Cognito name and returns its
 * Single<Boolean> as is.
 */
package com.ralrivan.common.domain

import com.ralrivan.common.managers.ProfileManager

import io.reactivex.rxjava3.core.Single

import javax.inject.Inject

class UpdateCognitoNameUseCase @Inject constructor(
    private val profileManager: ProfileManager
) {
    fun disposable(names: Pair<String, String>): Single<Boolean> {
        return profileManager.setCognitoName(names)
    }
}
