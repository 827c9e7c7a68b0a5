/*
 * Passes each event's content to the callback at most once, ignoring null or already-handled
 * events.
 */
package com.common.models

import androidx.lifecycle.Observer

class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<out T>> {
    override fun onChanged(event: Event<out T>?) {
        event?.getContentIfNotHandled()?.let {
            onEventUnhandledContent(it)
        }
    }
}
