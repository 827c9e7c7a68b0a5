/*
 * Creates an Amplify profile from the sign-up model through the profile manager and emits the
 * created profile, with no extra mapping or checks here.
 */
package com.ralrivan.common.domain.amplify

import com.ralrivan.common.managers.ProfileManager
import com.ralrivan.common.models.AmplifyProfile
import com.ralrivan.common.models.AmplifySignUpModel

import io.reactivex.rxjava3.core.Single

import javax.inject.Inject

class AmplifyCreateProfileUseCase @Inject constructor(
    private val profileManager: ProfileManager
) {
    fun disposable(signUpModel: AmplifySignUpModel): Single<AmplifyProfile> {
        return profileManager.createProfile(signUpModel)
    }

}
