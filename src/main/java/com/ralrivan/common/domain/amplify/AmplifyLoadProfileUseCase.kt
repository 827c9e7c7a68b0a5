/*
 * Exposes the profile load as an injectable use case, and the returned Single comes straight from
 * the profile manager with no extra steps.
 */
package com.ralrivan.common.domain.amplify

import com.ralrivan.common.managers.ProfileManager
import com.ralrivan.common.models.AmplifyProfile

import io.reactivex.rxjava3.core.Single

import javax.inject.Inject

/** Use Case to load Amplify Profile */
@JvmSuppressWildcards
class AmplifyLoadProfileUseCase @Inject constructor(
    private val profileManager: ProfileManager
) {
    fun disposable(): Single<AmplifyProfile> = profileManager.loadAmplifyProfile()
}
