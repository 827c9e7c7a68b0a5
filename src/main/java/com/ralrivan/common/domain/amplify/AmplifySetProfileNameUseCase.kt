/*
 * Sends a name update for a user id to the profile manager, passing the pair of names through and
 * returning its Boolean Single.
 */
package com.ralrivan.common.domain.amplify

import com.ralrivan.common.managers.ProfileManager

import io.reactivex.rxjava3.core.Single

import javax.inject.Inject

/** Use Case for setting Profile Name Details */
@JvmSuppressWildcards
class AmplifySetProfileNameUseCase @Inject constructor(
    private val profileManager: ProfileManager
) {

    fun disposable(userId: String, names: Pair<String, String>): Single<Boolean> =
        profileManager.setAmplifyProfileName(userId, names)
}
