/*
 * Implements the proxy calls as a singleton object. Each call is forwarded to the
 * RalriVanApiWrapper instance, which is fetched once when the object is first initialised.
 */
package com.ralrivan.common.networking

import com.ralrivan.common.networking.api.RalriVanApiWrapper
import com.ralrivan.common.networking.data.GppLogicRequestData
import com.ralrivan.common.networking.model.GppLogicRequestRespModel
import com.ralrivan.common.networking.model.GppStatusRespModel

import io.reactivex.Observable

import retrofit2.Response

object ProxyAdapterImpl : ProxyAdapter
{
    private var apiWrapper: RalriVanApiWrapper = RalriVanApiWrapper.getInstance()

    /**
     * Sends the given GPP logic request data through the API wrapper.
     */
    override fun sendGppLogicRequestData(data: GppLogicRequestData): Observable<Response<GppLogicRequestRespModel>>
    {
        // The !! turns a null from the wrapper into a NullPointerException thrown here, so callers
        // only ever get a non-null Observable back.
        return apiWrapper.sendGppLogicRequestData(data)!!
    }

    /***
     * Checks the status of the given GPP id through the API wrapper.
     */
    override fun checkGppStatus(gppId: String): Observable<Response<GppStatusRespModel>>
    {
        return apiWrapper.checkGppStatus(gppId)!!
    }
}
