/*
 * Wraps one OkHttp logging interceptor, built once in init, so requests whose URL ends with a
 * listed suffix go through unlogged while all others are logged at the given level.
 */
package com.common.network.retrofit.custom.interceptors

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

class FilteredHttpLogginInterceptor(
    logLevel: HttpLoggingInterceptor.Level,
    private val filterOutPaths: List<String>
) : Interceptor {
    private val httpLogginInterceptor: HttpLoggingInterceptor

    init {
        httpLogginInterceptor = HttpLoggingInterceptor()
        httpLogginInterceptor.level = logLevel
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url.toString()
        // we need to do it to filter out the api request that we dont want to log
        for (filteredPath in filterOutPaths) {
            // The full URL string includes any query, so a filter of "/login" matches
            // ".../v1/login" but not ".../v1/login?x=1", which is then logged.
            if(url.endsWith(filteredPath)){
                // if current request ends with path listed as string, dont log it just perform action.
                return chain.proceed(request)
            }
        }
        // else log it
        return httpLogginInterceptor.intercept(chain)
    }
}
