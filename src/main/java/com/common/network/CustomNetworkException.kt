package com.common.network

// custom exception to handle network errors.
class CustomNetworkException(msg: String, throwable: Throwable? = null) :
    RuntimeException(msg, throwable)
