/*
 * Updates the gender for a user id through the profile manager, and the returned Single of Boolean
 * comes from the manager with no added steps.
 */
package com.ralrivan.common.domain.amplify

import com.ralrivan.common.managers.ProfileManager
import com.ralrivan.common.models.Gender

import io.reactivex.rxjava3.core.Single

import javax.inject.Inject

/** Use Case for setting Profile Gender Details */
@JvmSuppressWildcards
class AmplifySetProfileGenderUseCase @Inject constructor(
    private val profileManager: ProfileManager
) {

    fun disposable(userId: String, gender: Gender): Single<Boolean> =
        profileManager.setAmplifyProfileGender(userId, gender)
}
