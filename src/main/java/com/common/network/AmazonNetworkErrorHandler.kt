/*
 * Turns a failure into a user-facing message. AWS service errors with an unresolved host anywhere
 * in their cause chain become the no-internet message, other AWS errors give their own error
 * message, and everything else goes to the base handler.
 */
package com.common.network

import com.amazonaws.AmazonServiceException

import java.net.UnknownHostException

typealias Message = String

class AmazonNetworkErrorHandler(defaultErrorMsg: String, noInternetErrorMsg: String) :
    NetworkErrorHandler(defaultErrorMsg, noInternetErrorMsg) {
    override fun getMessage(throwable: Throwable): Message {
        return when (throwable) {
            is AmazonServiceException -> {
                var cause: Throwable? = throwable.cause
                // Walks the whole cause chain, not just the direct cause, so a nested host-lookup
                // failure is still caught.
                while (cause != null) {
                    if (cause is UnknownHostException) {
                        return noInternetMsg
                    }
                    cause = cause.cause
                }
                throwable.errorMessage
            }

            else -> super.getMessage(throwable)
        }
    }
}
