/*
 * Sends a plain GET to the given Uri through the base class, which is given the io scheduler. It
 * emits Unit once the call returns, and the response is not read.
 */
package com.ralrivan.common.domain

import android.net.Uri

import com.common.domain.UseCaseRx2LiveData
import com.google.firebase.perf.network.FirebasePerfOkHttpClient

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import okhttp3.OkHttpClient
import okhttp3.Request

class SimpleUrlGetUseCase @Inject constructor() : UseCaseRx2LiveData<Uri, Unit>(Schedulers.io()) {

    override fun observable(parameter: Uri): Observable<Unit> {
        return Observable.fromCallable {
            // A new client is built on every call, so no connection state is shared between
            // requests.
            val client = OkHttpClient()
            val request: Request = Request.Builder()
                    .url(parameter.toString())
                    .method("GET", null)
                    .build()
            // The call is made through Firebase Performance so that it is traced. A network
            // failure throws inside fromCallable and reaches subscribers as an error.
            FirebasePerfOkHttpClient.execute(client.newCall(request)).close()

            Unit
        }
    }
}
