/*
 * Logs an observed object's create, resume, pause and destroy lifecycle events through Timber at
 * info level, tagging each entry with that object's class name and identity hash.
 */
package com.common.logger

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import timber.log.Timber

class ActivityLifecycleLoggerObserver(obj: Any) : LifecycleObserver {

    /**
     * Computed once, so every event from one instance shares the same tag.
     */
    private val tag = LogFormatter.tagWithHex(obj)

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() = log("onCreate")

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() = log("onResume")

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() = log("onPause")

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() = log("onDestroy")

    private fun log(msg: String) = Timber.tag(tag).i(msg)
}
