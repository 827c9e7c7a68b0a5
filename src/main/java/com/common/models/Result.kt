/*
 * Models an operation's state as success with data, error, loading progress, disposal or a refresh
 * request, with readable text for each case.
 */
package com.common.models

// A generic class that holds a value with its loading status.
sealed class Result<out R> {
    data class Success<out T>(val data: T) : Result<T>()
    data class Error(val throwable: Throwable?) : Result<Nothing>()
    object Dispose : Result<Nothing>()
    /**
     * Loading extends Result<Int>, so only a Result<Int> or a supertype such as Result<Any> can
     * hold it.
     */
    data class Loading(val progress: Int) : Result<Int>()

    object NeedsRefresh : Result<Nothing>()

    override fun toString(): String {
        return when (this) {
            is Success<*> -> "Success[data=$data]"
            is Error -> "Error[throwable=$throwable]"
            is Loading -> "Loading[progress=$progress]"
            is NeedsRefresh -> "NeedsRefresh"
            // Dispose is a singleton object, so it is matched by equality.
            Dispose -> "Dispose"
        }
    }
}
