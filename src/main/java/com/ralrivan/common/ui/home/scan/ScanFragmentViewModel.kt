/*
 * Lets the scan screen start a new measurement and get its result back. onAttach must run first.
 * It accepts only a HomeActivity host, calls initHomeViewModel, and then injects the shared
 * navigation LiveData and the app from the activity's homeComponent. onTakeNewMeasurement then
 * posts a navigation event, and its callback forwards the resulting Intent into handleAcquisition
 * for the fragment to observe.
 */
package com.ralrivan.common.ui.home.scan

import android.content.Context
import android.content.Intent

import androidx.lifecycle.MutableLiveData

import com.common.extensions.lifecycle.postEvent
import com.common.models.Event
import com.common.mvvm.BaseFragmentViewModel
import com.common.mvvm.BaseNavigation
import com.ralrivan.common.CommonApp
import com.ralrivan.common.ui.home.HomeActivity
import com.ralrivan.common.ui.home.TakeNewMeasurementsNavigation
import com.ralrivan.common.ui.home.measurements.RecordCallback

import javax.inject.Inject

class ScanFragmentViewModel : BaseFragmentViewModel() {
    @Inject
    lateinit var navigateLiveData: MutableLiveData<Event<BaseNavigation>>

    @Inject
    lateinit var app: CommonApp

    /**
     * Filled through postValue, so the callback may fire from any thread. If several values arrive
     * before the main thread runs, observers see only the latest one.
     */
    val handleAcquisition: MutableLiveData<Intent> = MutableLiveData()

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is HomeActivity) {
            // This runs before homeComponent is read. Any other kind of host fails at once.
            context.initHomeViewModel()

            val injector = context.homeComponent
            injector.inject(this)
        } else {
            throw UnsupportedOperationException("Unsupported context type: " + context::class.java.simpleName)
        }
    }

    fun onTakeNewMeasurement() {
        navigateLiveData.postEvent(TakeNewMeasurementsNavigation(recordCallback = RecordCallback {
            handleAcquisition.postValue(it)
        }))
    }
}
