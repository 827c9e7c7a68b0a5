/*
 * Delegates to the profile manager for one user's agreements; no scheduler is applied here, so the
 * subscriber decides the thread.
 */
package com.ralrivan.common.domain

import com.ralrivan.common.managers.ProfileManager
import com.ralrivan.common.models.AgreementModel
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class GetAgreementsForUserIdUseCase @Inject constructor(
	val profileManager: ProfileManager
) {

	fun disposable(userId: String): Single<List<AgreementModel>> {
		return profileManager.getAgreements(userId)
	}

}
