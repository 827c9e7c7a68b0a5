/*
 * Reaches the GPP proxy through Retrofit, with RxJava 2 calls that answer with the Retrofit
 * Response so that callers see the HTTP status as well as the parsed body. The share and status
 * URLs, the API key sent as x-api-key and the brand come from FeatureManager's GppConfig; with no
 * GPP configuration chosen the calls return null. One instance per process: getInstance creates
 * it, and creating it fills its injected fields from the app graph.
 */
package com.ralrivan.common.networking.api

import com.google.gson.Gson
import com.ralrivan.common.CommonApp
import com.ralrivan.common.DiComponentManager
import com.ralrivan.common.managers.FeatureManager
import com.ralrivan.common.networking.data.GppLogicRequestData
import com.ralrivan.common.networking.model.GppLogicRequestRespModel
import com.ralrivan.common.networking.model.GppStatusRespModel

import io.reactivex.Observable

import javax.inject.Inject

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

class RalriVanApiWrapper private constructor() {

    @Inject
    lateinit var app: CommonApp

    private val client = OkHttpClient()
    private val gson = Gson()

    /**
     * The two GPP calls; the URLs are absolute, taken from the GppConfig on each call.
     */
    private interface GppApi {
        @POST
        fun sendGppLogicRequestData(
            @Url url: String,
            @Header("x-api-key") apiKey: String,
            @Body body: RequestBody
        ): Observable<Response<ResponseBody>>

        @GET
        fun checkGppStatus(
            @Url url: String,
            @Header("x-api-key") apiKey: String,
            @Query("LogicRequestID") gppId: String
        ): Observable<Response<ResponseBody>>
    }

    init {
        DiComponentManager.appComponent.inject(this)
    }

    fun sendGppLogicRequestData(data: GppLogicRequestData): Observable<Response<GppLogicRequestRespModel>>? {
        val config = FeatureManager.getGppConfig() ?: return null
        return api(config.shareUrl)
            .sendGppLogicRequestData(config.shareUrl, config.xApiKey, gson.toJson(data).toRequestBody(JSON))
            .map { parsed(it, GppLogicRequestRespModel::class.java) }
    }

    fun checkGppStatus(gppId: String): Observable<Response<GppStatusRespModel>>? {
        val config = FeatureManager.getGppConfig() ?: return null
        return api(config.statusUrl)
            .checkGppStatus(config.statusUrl, config.xApiKey, gppId)
            .map { parsed(it, GppStatusRespModel::class.java) }
    }

    private fun api(url: String): GppApi =
        Retrofit.Builder()
            .baseUrl(url.toHttpUrl().resolve("/")!!)
            .client(client)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(GppApi::class.java)

    /**
     * A successful response carries the body parsed as the model; any other keeps its error body.
     */
    private fun <T> parsed(response: Response<ResponseBody>, type: Class<T>): Response<T> =
        if (response.isSuccessful) {
            Response.success(gson.fromJson(response.body()?.string(), type), response.raw())
        } else {
            Response.error(response.errorBody()!!, response.raw())
        }

    companion object {
        private val JSON = "application/json; charset=utf-8".toMediaType()

        private val shared: RalriVanApiWrapper by lazy { RalriVanApiWrapper() }

        fun getInstance(): RalriVanApiWrapper = shared
    }
}
