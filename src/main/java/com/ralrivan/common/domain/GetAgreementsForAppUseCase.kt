/*
 * Passes straight through to the profile manager for the app's agreements, adding no scheduler or
 * transformation, so callers choose the threading.
 */
package com.ralrivan.common.domain

import com.ralrivan.common.managers.ProfileManager
import com.ralrivan.common.models.AgreementModel
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class GetAgreementsForAppUseCase @Inject constructor(
		val profileManager: ProfileManager
    ) {

    fun disposable(): Single<List<AgreementModel>> {
        return profileManager.getAgreementsForApp()
    }

}
