/*
 * Holds a value that drops writes equal to the current one and passes each accepted write to a
 * single observer callback. setValue raises a pending flag, and a wrapped observer delivers only
 * if it can atomically clear that flag.
 */
package com.common.data

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import timber.log.Timber
import java.util.concurrent.atomic.AtomicBoolean

class DistinctLiveData<T> : MutableLiveData<T>() {

    private val TAG = javaClass.simpleName

    private val mPending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (hasActiveObservers()) {
            Timber.tag(TAG).w("Multiple observers registered but only one will be notified of changes.")
        }

        // Observe the internal MutableLiveData
        super.observe(owner, Observer<T> { t ->
            if (mPending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }

    override fun setValue(newValue: T?) {
        if (value == null && newValue == null) {
            return
        }
        if (value != null && newValue != null && value == newValue) {
            return
        }
        mPending.set(true)
        super.setValue(newValue)
    }

    @MainThread
    fun call() {
        value = null
    }

}
