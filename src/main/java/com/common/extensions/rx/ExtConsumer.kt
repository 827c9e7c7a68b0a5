/*
 * Turns RxJava callbacks into calls of one lambda with a Result: a success value, an error, or
 * Dispose.
 */
package com.common.extensions.rx

import com.common.models.Result

/**
 * Lambda wrapper for rx subscribe calls
 * @param callback is callback with [Result]
 */
class ExtConsumer<T>(private val callback: (Result<T>) -> Unit) {

    /**
     * Invoke when success
     * @param t is value to invoke
     */
    fun onNext(t: T) {
        callback(Result.Success(t))
    }

    /**
     * Invoke when error
     */
    fun onError(e: Throwable) {
        callback(Result.Error(e))
    }

    /**
     * Invoke when dispose
     */
    fun onDispose() {
        // The subscribe extensions hook this to doOnDispose, so it runs when their returned
        // Disposable is disposed.
        callback(Result.Dispose)
    }
}
