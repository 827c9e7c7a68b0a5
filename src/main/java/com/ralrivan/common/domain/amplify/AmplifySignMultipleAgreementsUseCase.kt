/*
 * Signs a list of agreements for a profile in one call to the profile manager and returns the
 * manager's Single of Boolean without transforming it.
 */
package com.ralrivan.common.domain.amplify

import com.ralrivan.common.managers.ProfileManager
import com.ralrivan.common.models.AgreementModel
import com.ralrivan.common.models.AmplifyProfile

import io.reactivex.rxjava3.core.Single

import javax.inject.Inject

/** Use Case to sign multiple agreements */
@JvmSuppressWildcards
class AmplifySignMultipleAgreementsUseCase @Inject constructor(
    private val profileManager: ProfileManager
) {

    fun disposable(profile: AmplifyProfile, agreements: List<AgreementModel>): Single<Boolean> =
        profileManager.signMultipleAgreements(profile, agreements)
}
