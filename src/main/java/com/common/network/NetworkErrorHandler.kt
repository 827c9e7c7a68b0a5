/*
 * Turns a failure into a message a user can read: a missing connection gives the no-internet
 * message, a CustomNetworkException its own message, anything else the default message.
 */
package com.common.network

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

open class NetworkErrorHandler(
    protected val defaultErrorMsg: String,
    protected val noInternetMsg: String
) {
    open fun getMessage(throwable: Throwable): Message {
        return when (throwable) {
            is UnknownHostException, is ConnectException, is SocketTimeoutException -> noInternetMsg
            is CustomNetworkException -> throwable.message ?: defaultErrorMsg
            else -> defaultErrorMsg
        }
    }
}
