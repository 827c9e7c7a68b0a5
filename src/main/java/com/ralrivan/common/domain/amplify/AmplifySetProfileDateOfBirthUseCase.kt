/*
 * Passes a date-of-birth update for the given user id to the profile manager, and its Single of
 * Boolean comes back unchanged.
 */
package com.ralrivan.common.domain.amplify

import com.ralrivan.common.managers.ProfileManager

import io.reactivex.rxjava3.core.Single

import java.util.Calendar

import javax.inject.Inject

/** Use Case for setting Profile Date of Birth */
@JvmSuppressWildcards
class AmplifySetProfileDateOfBirthUseCase @Inject constructor(
    private val profileManager: ProfileManager
) {

    fun disposable(userId: String, cal: Calendar): Single<Boolean> =
        profileManager.setAmplifyProfileDateOfBirth(userId, cal)
}
