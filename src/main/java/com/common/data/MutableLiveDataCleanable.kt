/*
 * Holds a value and runs a callback when removing an observer leaves it with none, so its owner
 * can release the work that feeds it.
 */
package com.common.data

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

class MutableLiveDataCleanable<T>: MutableLiveData<T>() {

    /**
     * The producer sets this callback; when it is null, nothing runs.
     */
    var onLastRemovedObserver: (() -> Unit)? = null

    override fun removeObservers(owner: LifecycleOwner) {
        super.removeObservers(owner)
        notifyIfLastRemoved()
    }

    override fun removeObserver(observer: Observer<in T>) {
        super.removeObserver(observer)
        notifyIfLastRemoved()
    }

    private fun notifyIfLastRemoved() {
        if (!hasObservers()) {
            onLastRemovedObserver?.invoke()
        }
    }

}
