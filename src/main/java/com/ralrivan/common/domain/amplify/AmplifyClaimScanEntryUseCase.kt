/*
 * Claims a scan by pairing the stored profile's user id with the scan id and passing both to the
 * measurements manager.
 */
package com.ralrivan.common.domain.amplify

import com.amplifyframework.api.rest.RestResponse
import com.ralrivan.common.managers.MeasurementsManager
import com.ralrivan.common.managers.ProfileManager

import io.reactivex.rxjava3.core.Single

import javax.inject.Inject

class AmplifyClaimScanEntryUseCase @Inject constructor(
    private val measurementsManager: MeasurementsManager,
    private val profileManager: ProfileManager
) {

    fun disposable(scanId: String): Single<RestResponse> {
        // The profile is read as soon as disposable() is called, before anyone subscribes to the
        // Single.
        return measurementsManager.claimScanEntry(
                profileManager.getAmplifyProfile().get().userId,
                scanId
            )
    }
}
