/*
 * Extension helpers test which Result case a value is and unwrap it; each getter casts without
 * checking, so call it only after its matching test returns true.
 */
package com.common.models

fun Result<*>.isSuccess() = (this is Result.Success<*> && this.data != null)
fun <T> Result<T>.getData(): T {
    // Throws ClassCastException for other cases and NullPointerException when data is null.
    return (this as Result.Success<T>).data!!
}

fun <T> Result<T>.isDispose() = (this == Result.Dispose)

fun Result<*>.isError() = (this is Result.Error && this.throwable != null)
fun Result<*>.getError(): Throwable {
    return (this as Result.Error).throwable!!
}

fun Result<*>.isLoading() = (this is Result.Loading)
fun Result<*>.getProgress(): Int {
    return (this as Result.Loading).progress
}

fun Result<*>.getNeedsRefresh() = (this is Result.NeedsRefresh)

// Property forms of the same tests and getters, as most callers read them (result.isSuccess,
// result.data, result.error); the JVM names keep them apart from the functions above.
val Result<*>.isSuccess: Boolean @JvmName("isSuccessProperty") get() = isSuccess()
val Result<*>.isError: Boolean @JvmName("isErrorProperty") get() = isError()
val <T> Result<T>.data: T @JvmName("dataProperty") get() = getData()
val Result<*>.error: Throwable @JvmName("errorProperty") get() = getError()
