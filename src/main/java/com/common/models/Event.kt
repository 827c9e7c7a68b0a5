/*
 * Wraps a value handed out through LiveData so that it is consumed once: getContentIfNotHandled
 * returns it the first time and null after that, while peekContent always returns it.
 */
package com.common.models

open class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }

    fun peekContent(): T = content
}
