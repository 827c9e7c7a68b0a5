/*
 * Decodes a failed Retrofit response's error body into ErrorBodyModel with the Retrofit instance's
 * own converter, returning an empty default model if reading the body throws IOException.
 */
package com.common.utils

import com.ralrivan.common.models.ErrorBodyModel

import java.io.IOException

import retrofit2.Response
import retrofit2.Retrofit

object ResponseErrorUtils {
    fun parseError(retrofit: Retrofit, response: Response<*>): ErrorBodyModel {
        val converter = retrofit
            .responseBodyConverter<ErrorBodyModel>(ErrorBodyModel::class.java, emptyArray())
        return try {
            converter.convert(response.errorBody()) ?: ErrorBodyModel()
        } catch (e: IOException) {
            ErrorBodyModel()
        }
    }
}
