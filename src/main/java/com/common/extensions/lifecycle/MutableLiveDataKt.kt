/*
 * Helpers that wrap a value in Event before storing it in MutableLiveData.
 */
package com.common.extensions.lifecycle

import androidx.lifecycle.MutableLiveData
import com.common.models.Event

/**
 * Post data to MutableLiveData with event wrapper
 */
fun <T> MutableLiveData<Event<T>>.postEvent(data: T) {
    postValue(Event(data))
}

fun <T> MutableLiveData<Event<T>>.event(data: T) {
    // Sets the value at once, so it must run on the main thread.
    value = Event(data)
}

// The same post written as a plain call, postEvent(liveData, data), as several callers write it.
@JvmName("postEventTo")
fun <T> postEvent(liveData: MutableLiveData<Event<T>>, data: T) = liveData.postEvent(data)
