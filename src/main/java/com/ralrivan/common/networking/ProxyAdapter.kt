/*
 * Defines the two GPP proxy calls as RxJava 2 Observables of Retrofit Responses, so callers see
 * the HTTP status as well as the parsed body.
 */
package com.ralrivan.common.networking

import com.ralrivan.common.networking.data.GppLogicRequestData
import com.ralrivan.common.networking.model.GppLogicRequestRespModel
import com.ralrivan.common.networking.model.GppStatusRespModel

import io.reactivex.Observable

import retrofit2.Response

interface ProxyAdapter
{
    fun sendGppLogicRequestData(data: GppLogicRequestData): Observable<Response<GppLogicRequestRespModel>>
    fun checkGppStatus(gppId: String): Observable<Response<GppStatusRespModel>>
}
