/*
 * Forwards the create, resume, pause and destroy events of whatever lifecycle it is added to into
 * the matching hooks of one BaseActivityViewModel; start and stop are not forwarded.
 */
package com.common.mvvm

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class ActivityLifecycleObserverToViewModel(private val viewModel : BaseActivityViewModel) : LifecycleObserver {

    /**
     * The lifecycle library calls these annotated methods only after this observer is added to a
     * Lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        viewModel.onCreate()
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        viewModel.onResume()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        viewModel.onPause()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        viewModel.onDestroy()
    }

}
