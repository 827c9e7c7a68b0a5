/*
 * Fetches a scan by id from the network adapter, logs the raw response string and parses it with
 * Gson into a scan response model.
 */
package com.ralrivan.common.domain.amplify

import com.google.gson.GsonBuilder
import com.ralrivan.common.networking.AmplifyNetworkAdapterImpl
import com.ralrivan.common.networking.model.AmplifyScanResponseModel

import io.reactivex.rxjava3.core.Single

import javax.inject.Inject

import timber.log.Timber

/** UseCase to request the Amplify Scan Upload Data */
@JvmSuppressWildcards
class GetScanUploadModelUseCase @Inject constructor() {
    fun disposable(scanId: String): Single<AmplifyScanResponseModel> =
        AmplifyNetworkAdapterImpl.getScanById(scanId)
            .map { response ->
                Timber.i("RAW RESPONSE = ${response.data.asString()}")
                // If fromJson throws on a malformed payload, map turns the exception into an error
                // on the returned Single.
                return@map GsonBuilder().disableHtmlEscaping().create()
                    .fromJson(response.data.asString(), AmplifyScanResponseModel::class.java)
            }
}
