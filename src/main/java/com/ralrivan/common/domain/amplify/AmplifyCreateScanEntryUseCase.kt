/*
 * Creates a scan entry after stamping the request model with a lowercased app id, then returns the
 * measurements manager's response.
 */
package com.ralrivan.common.domain.amplify

import com.ralrivan.common.managers.MeasurementsManager
import com.ralrivan.common.networking.model.AmplifyCreateScanRequestModel
import com.ralrivan.common.networking.model.AmplifyScanResponseModel

import io.reactivex.rxjava3.core.Single

import java.util.Locale

import javax.inject.Inject

class AmplifyCreateScanEntryUseCase @Inject constructor(
    private val measurementsManager: MeasurementsManager
) {

    fun disposable(model: AmplifyCreateScanRequestModel): Single<AmplifyScanResponseModel> {
        // This changes the caller's model in place, so the app id stays set on that model after
        // the call.
        model.appId = "YOUR_CLIENT_ID".lowercase(Locale.ROOT)
        return measurementsManager.createScanEntry(model)
    }
}
