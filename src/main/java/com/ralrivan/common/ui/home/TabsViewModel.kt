/*
 * Backs the home tab bar. It injects its dependencies from HomeActivity in onAttach and starts
 * three background subscriptions that feed LiveData: whether to force the connect tab, the HISTORY
 * badge count, and whether measurements exist, which can also raise a dialog saying the last scan
 * is out of date. Selecting a tab posts it to the shared selectedTabLiveData and logs an analytics
 * event; selecting STYLIST also stores the connect tab as seen. The dialog's "scan now" action
 * leads either to a weight update or to a new measurement, whose recorded intent is posted to
 * handleAcquisition. Every lateinit field is set only in onAttach, so reading one before that
 * throws.
 */
package com.ralrivan.common.ui.home

import android.content.Context
import android.content.Intent

import androidx.lifecycle.MutableLiveData

import com.common.extensions.lifecycle.postEvent
import com.common.extensions.rx.ExtConsumer
import com.common.extensions.rx.subscribe
import com.common.models.AlertDialogActionModel
import com.common.models.AlertDialogModel
import com.common.models.AlertDialogText
import com.common.models.Event
import com.common.models.Result
import com.common.models.data
import com.common.models.error
import com.common.models.isError
import com.common.models.isSuccess
import com.common.mvvm.BaseFragmentViewModel
import com.common.mvvm.BaseNavigation
import com.google.common.base.Optional
import com.ralrivan.common.CommonApp
import com.ralrivan.common.R
import com.ralrivan.common.domain.GetHasSeenConnectUseCase
import com.ralrivan.common.domain.ObserveDisplayAveragesUseCase
import com.ralrivan.common.domain.ObserveLastBodyTypeModelUseCase
import com.ralrivan.common.domain.ObserveNewNotificationCountUseCase
import com.ralrivan.common.domain.SetHasSeenConnectUseCase
import com.ralrivan.common.managers.FeatureManager
import com.ralrivan.common.managers.SettingsManager
import com.ralrivan.common.models.DisplayBodyTypeModel
import com.ralrivan.common.models.HomeTabs.Tab
import com.ralrivan.common.ui.home.measurements.RecordCallback
import com.ralrivan.common.ui.setup.UpdateWeightForScanNavigation
import com.ralrivan.common.utils.AnalyticsUtils
import com.ralrivan.common.utils.DateUtils

import io.reactivex.schedulers.Schedulers

import timber.log.Timber

import javax.inject.Inject

class TabsViewModel : BaseFragmentViewModel() {
    @Inject
    internal lateinit var app: CommonApp
    @Inject
    internal lateinit var navigationLiveData: MutableLiveData<Event<BaseNavigation>>
    @Inject
    lateinit var observeNewNotificationCountUseCase: ObserveNewNotificationCountUseCase
    @Inject
    lateinit var selectedTabLiveData: MutableLiveData<Tab>
    @Inject
    internal lateinit var observeLastBodyTypeModelUseCase: ObserveLastBodyTypeModelUseCase
    @Inject
    lateinit var observeDisplayAveragesUseCase: ObserveDisplayAveragesUseCase
    @Inject
    lateinit var settingsManager: SettingsManager
    @Inject
    lateinit var setHasSeenConnectUseCase: SetHasSeenConnectUseCase

    @Inject
    internal lateinit var getHasSeenConnectUseCase: GetHasSeenConnectUseCase

    /**
     * Starts as a HashMap because the count subscriber casts the current value to HashMap and
     * changes a copy of it; setting any other Map type here would make that cast throw.
     */
    var tabsCountLiveData = MutableLiveData<Map<Tab, Int>>().apply { value = HashMap() }
    var forceToConnectTabLiveData = MutableLiveData<Boolean>()
    var openToLandingPageLiveData = MutableLiveData<Boolean>()

    var hasMeasurements = MutableLiveData(false)

    val handleAcquisition: MutableLiveData<Intent> = MutableLiveData()

    /**
     * Read once, when the view model is constructed. A value of zero or less turns off the rescan
     * dialog, and values over 30 are shown to the user in months.
     */
    private val maxDays = FeatureManager.getMaximumTimeForRecentScan()


    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Only HomeActivity can supply the component that fills the injected fields, so any other
        // host fails straight away instead of failing later on an uninitialized field.
        if (context is HomeActivity) {
            context.homeComponent.inject(this)
        } else {
            throw UnsupportedOperationException("unsupported context type = ${context::class.java.simpleName}")
        }

        // Forces the connect tab only when the remote flag is on and the stored "has seen" value
        // is false. An error is only logged and leaves the LiveData unchanged.
        addDisposable(
            getHasSeenConnectUseCase.observable(Unit)
                .subscribeOn(Schedulers.io())
                .subscribe(
                    ExtConsumer<Boolean> {
                        if (it.isSuccess) {
                            forceToConnectTabLiveData.postValue(
                                FeatureManager.getBoolValueForKey(
                                    "feature_force_to_connect_tab"
                                ) && it.data.not()
                            )
                        } else if (it.isError) {
                            Timber.e("getHasSeenConnectUseCase failed: ${it.error}")
                        }
                    })
        )

        addDisposable(
            observeNewNotificationCountUseCase.observable(Unit)
                .subscribeOn(Schedulers.io())
                .subscribe(
                    ExtConsumer<Int> {
                        if (it.isSuccess) {
                            Timber.i("observeNewNotificationCountUseCase: count=${it.data}")
                            HashMap(tabsCountLiveData.value as HashMap<Tab, Int>).also { map ->
                                map[Tab.HISTORY] = it.data ?: 0
                                tabsCountLiveData.postValue(map)
                            }
                        }
                        if (it.isError) {
                            Timber.e("observeNewNotificationCountUseCase: failed=${it.error.message}")
                        }
                    })
        )


        addDisposable(
            observeLastBodyTypeModelUseCase.observable(Unit)
                .subscribeOn(Schedulers.io())
                .subscribe(
                    ExtConsumer<Optional<DisplayBodyTypeModel>> {
                        if (it.isSuccess) {
                            // Every emission that carries a model checks the scan date again, so
                            // the dialog can appear once for each emission after the threshold has
                            // passed.
                            if (it.data.isPresent) {
                                displayPopUpIfNecessary(it.data.get().dateCreate)
                                hasMeasurements.postValue(true)
                            } else {
                                hasMeasurements.postValue(false)
                            }
                        } else if (it.isError) {
                            Timber.e("observeLastBodyTypeModelUseCase: failed=${it.error.message}")
                        }
                    }
                )
        )

        // Copies the process-wide companion flag at attach time; later changes to the flag are not
        // seen until the next attach.
        openToLandingPageLiveData.postValue(openToLanding)
    }


    /**
     * Tabs not listed here, such as STYLIST, fall into the else branch and log nothing.
     */
    fun logScreenChange(tab: Tab) {
        when (tab) {
            Tab.MEASUREMENTS -> AnalyticsUtils.logEventWithName("view_appear_measurements")
            Tab.GOALS -> AnalyticsUtils.logEventWithName("view_appear_goals")
            Tab.SHOP -> AnalyticsUtils.logEventWithName("view_appear_shop")
            Tab.SETTINGS -> AnalyticsUtils.logEventWithName("view_appear_settings")
            Tab.FUTURE_ME -> AnalyticsUtils.logEventWithName("view_appear_model")
            Tab.HISTORY -> AnalyticsUtils.logEventWithName("view_appear_history")
            else -> {}
        }
    }

    fun onTabSelected(tab: Tab) {
        selectedTabLiveData.postValue(tab)
        logScreenChange(tab)
        // Selecting STYLIST stores true as the "has seen" value, the flag whose false value
        // onAttach needs before it forces the connect tab.
        if (tab == Tab.STYLIST) {
            setHasSeenConnectTab()
        }
    }

    /**
     * Marks the connect tab as seen
     * */
    private fun setHasSeenConnectTab() {
        addDisposable(
            setHasSeenConnectUseCase
                .observable(true)
                .subscribeOn(Schedulers.io())
                .subscribe(
                    ExtConsumer<Unit> {
                        if (it.isSuccess) {
                            Timber.i("Reset hasSeenConnect to true")
                        } else if (it.isError) {
                            Timber.e("Resetting setHasSeenConnectUseCase failed: ${it.error}")
                        }
                    })
        )
    }

    /**
     * Check if we need to display pop up for asking user to rescan the data
     *
     * @param date The date when measurements were taken
     */
    private fun displayPopUpIfNecessary(date: Long) {
        // Both conditions must hold. For example, with maxDays 90, a scan taken 100 days ago gives
        // 100 > 90, so the dialog shows; with maxDays 0 it never shows, whatever the scan's age.
        val needRescanAlert =
            DateUtils.getDaysBetween(date, System.currentTimeMillis()) > maxDays && maxDays > 0
        // Read at check time and captured in the dialog's positive action, so a later change to
        // the app's flag does not affect a dialog already posted.
        val forceWeightUpdate = app.isWeightUpdateNeeded()

        if (needRescanAlert) {
            showScanOutOfDatePopUp(forceWeightUpdate)
        }
    }


    /**
     * Inform user that last measurements are out of date
     * @param forceWeightUpdate true when the user has to update his weight before retaking his measurements
     */
    private fun showScanOutOfDatePopUp(forceWeightUpdate: Boolean) {
        // Whole months come from integer division. For example, 60 shows "2 months", 45 shows "1
        // month" and 14 shows "14 days"; exactly 30 stays in days because the test is > 30.
        val daysToDisplay = maxDays.let { if (it > 30) it / 30 else it }
        val daysOrMonths = if (maxDays > 30) {
            if (daysToDisplay == 1) "month" else "months"
        } else {
            if (daysToDisplay == 1) "day" else "days"
        }
        alertDialogLiveData.postEvent(
            AlertDialogModel(
                isShown = true,
                title = AlertDialogText.from("It's been $daysToDisplay $daysOrMonths since your last scan."),
                message = AlertDialogText.from(R.string.have_the_most_up_to_date_measurements),
                positiveAction = AlertDialogActionModel(
                    AlertDialogText.from(R.string.scan_now)
                ) {
                    // Sends the user to update their weight before scanning when the app needs it;
                    // otherwise it goes straight to a new measurement.
                    if (forceWeightUpdate) {
                        navigationLiveData.postEvent(UpdateWeightForScanNavigation)
                    } else {
                        onTakeNewMeasurement()
                    }
                },
                negativeAction = AlertDialogActionModel(
                    AlertDialogText.from(R.string.dismiss),
                    {}
                )
            )
        )
    }

    fun onTakeNewMeasurement() {
        // The navigation carries a callback, and the intent it receives is passed on through
        // handleAcquisition with postValue, so the callback may run on any thread.
        navigationLiveData.postEvent(
            TakeNewMeasurementsNavigation(recordCallback = object : RecordCallback {
                override fun onRecord(intent: Intent?) {
                    handleAcquisition.postValue(intent)
                }
            })
        )
    }

    companion object {
        /**
         * Shared by every instance in the process and read only in onAttach.
         */
        var openToLanding = false
    }

}
