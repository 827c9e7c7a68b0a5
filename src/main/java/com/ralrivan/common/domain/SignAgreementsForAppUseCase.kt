/*
 * Signs an agreement for a profile by handing both straight to the profile manager and returning
 * its Single<Boolean> result unchanged.
 */
package com.ralrivan.common.domain

import com.ralrivan.common.managers.ProfileManager
import com.ralrivan.common.models.AgreementModel
import com.ralrivan.common.models.AmplifyProfile

import io.reactivex.rxjava3.core.Single

import javax.inject.Inject

class SignAgreementsForAppUseCase @Inject constructor(
    private val profileManager: ProfileManager,
) {

    fun disposable(
        profile: AmplifyProfile,
        agreement: AgreementModel
    ): Single<Boolean> {
        return profileManager.signAgreement(profile, agreement)
    }

}
