/*
 * Drives the measurements screen of the home flow. On start it subscribes to scan status, to the
 * last weight-update date and to a combined stream of body-type scans and enabled measurement
 * types, then posts the results to LiveData fields that the fragment observes. The combined stream
 * filters and orders each scan's measurements. calculateMeasurementDifferences then compares the
 * newest scan with the one before it to build rows with signed differences. User actions post
 * navigation events through navigateLiveData, and onAttach must inject the fields before onStart
 * uses them.
 */
package com.ralrivan.common.ui.home.measurements

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.MutableLiveData

import com.common.extensions.lifecycle.postEvent
import com.common.extensions.rx.ExtConsumer
import com.common.extensions.rx.subscribe
import com.common.models.AlertDialogActionModel
import com.common.models.AlertDialogModel
import com.common.models.AlertDialogText
import com.common.models.Event
import com.common.models.data
import com.common.models.error
import com.common.models.isError
import com.common.models.isSuccess
import com.common.mvvm.BaseFragmentViewModel
import com.common.mvvm.BaseNavigation
import com.ralrivan.common.CommonApp
import com.ralrivan.common.R
import com.ralrivan.common.domain.GetAllDisplayBodyTypeModelUseCase
import com.ralrivan.common.domain.GetEnabledToShowTypesUseCase
import com.ralrivan.common.domain.GetWeightUpdateDateUseCase
import com.ralrivan.common.domain.ObserveIsMetricUseCase
import com.ralrivan.common.managers.FeatureManager
import com.ralrivan.common.models.DisplayBodyTypeModel
import com.ralrivan.common.models.DisplayMeasureTypeWithDiffModel
import com.ralrivan.common.models.MeasureType
import com.ralrivan.common.models.UserJourney
import com.ralrivan.common.ui.home.AddNewGoalNavigation
import com.ralrivan.common.ui.home.HomeActivity
import com.ralrivan.common.ui.home.ManageTilesNavigation
import com.ralrivan.common.ui.home.MeasureTypeNavigation
import com.ralrivan.common.ui.home.TakeNewMeasurementsNavigation
import com.ralrivan.common.ui.setup.UpdateWeightForScanNavigation
import com.ralrivan.common.utils.MeasurementsUtils

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import timber.log.Timber

class MeasurementsViewModel : BaseFragmentViewModel() {

    @Inject
    lateinit var app: CommonApp

    @Inject
    lateinit var navigateLiveData: MutableLiveData<Event<BaseNavigation>>

    @Inject
    lateinit var observeIsMetricUseCase: ObserveIsMetricUseCase

    @Inject
    lateinit var getEnabledToShowTypesUseCase: GetEnabledToShowTypesUseCase

    @Inject
    lateinit var getWeightUpdateDateUseCase: GetWeightUpdateDateUseCase

    @Inject
    lateinit var getAllDisplayBodyTypeModelUseCase: GetAllDisplayBodyTypeModelUseCase
    private var hasMeasurements = false

    // we need another one CompositeDisposable for events that appear after the onStart event,
    // because we need to kill this group when we receive the onStop event
    private lateinit var startedCompositeDisposable: CompositeDisposable

    /**
     * The Boolean is false only when there are no scans at all, and the list holds the rows to
     * show.
     */
    val displayMeasureTypeWithDiffLiveData =
        MutableLiveData<Pair<Boolean, List<DisplayMeasureTypeWithDiffModel>>>()
    /**
     * Receives the Intent handed back through RecordCallback after the new-measurement screen
     * records.
     */
    val handleAcquisition = MutableLiveData<Intent>()

    /**
     * Filled with the package name of the attaching HomeActivity.
     */
    val appName = MutableLiveData<String>()

    val hasScans = MutableLiveData<Boolean>()
    /**
     * Starts true, so the weight dialog is shown unless the check in onStart finds a recent
     * update. Nothing here sets it back to true.
     */
    private var needToUpdateWeight = true
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Injection goes through HomeActivity's homeComponent, so any other host fails with an
        // exception before injection is tried.
        if (context !is HomeActivity) {
            throw UnsupportedOperationException("Unsupported context type: ${context::class.java.simpleName}")
        }

        context.homeComponent.inject(this)
        appName.postValue(context.packageName)
    }

    override fun onStart() {
        super.onStart()
        // A new group is created on each start because onStop disposes the previous one. Anything
        // added to a disposed CompositeDisposable is disposed at once.
        startedCompositeDisposable = CompositeDisposable()

        // These two subscriptions go to startedCompositeDisposable, so onStop disposes them.
        startedCompositeDisposable.add(
            UserJourney.instancePubSub.subscribeOn(Schedulers.io())
                .subscribe {
                    hasScans.postValue(it.getHasFinishedScan())
                }
        )

        startedCompositeDisposable.add(
            getWeightUpdateDateUseCase.observable(Unit)
                .subscribeOn(Schedulers.io())
                .subscribe(ExtConsumer {
                    // The weight counts as fresh while now is before the update date plus the
                    // period. The period turns weightUpdatePeriod from days into milliseconds, so
                    // 7 days gives 7 × 86,400,000 = 604,800,000 ms.
                    if (it.isSuccess && it.data.isPresent) {
                        val currentTimeMillis = System.currentTimeMillis()
                        val period = FeatureManager.getWeightUpdatePeriod() * 1000L * 24 * 60 * 60
                        if (currentTimeMillis < it.data.get() + period) {
                            needToUpdateWeight = false
                        }
                    } else if (it.isError) {
                        Timber.e("getWeightUpdateDateUseCase failed: ${it.error}")
                    } else if (!it.data.isPresent) {
                        Timber.i("getWeightUpdateDateUseCase date is absent")
                    }
                })
        )

        loadMeasurements()
    }

    private fun loadMeasurements() {

        // combineLatest reruns the combiner whenever either stream emits, once both have emitted
        // at least once. A change to the enabled types therefore re-filters the scans without a
        // new scan.
        startedCompositeDisposable.add(
            Observable.combineLatest(
                getAllDisplayBodyTypeModelUseCase.observable(Unit),
                getEnabledToShowTypesUseCase.observable(Unit),
                BiFunction<List<DisplayBodyTypeModel>, List<MeasureType>, List<DisplayBodyTypeModel>>
                { displayBodyTypeModels, enabledTypesList ->
                    hasMeasurements = displayBodyTypeModels.size > 0
                    Timber.i("(JT) Number of body type models = ${displayBodyTypeModels.size}")
                    // keep only the elements that are enabled
                    displayBodyTypeModels.forEach {
                        // Keeps only enabled types and orders them by their index in
                        // getSortOrderList(). A type missing from that list gets index -1 and
                        // sorts first, and sortedBy keeps ties in their original order.
                        val filteredList =
                            it.measurements.filter { enabledTypesList.contains(it.type) }
                        val sortOrderList = MeasurementsUtils.getSortOrderList()
                        val sorted = filteredList.sortedBy {
                            sortOrderList.indexOf(it.type)
                        }
                        // Overwrites the model's list, so calculateMeasurementDifferences only
                        // sees enabled measurements in sort order.
                        it.measurements = sorted
                    }

                    displayBodyTypeModels
                }
            )
                .subscribeOn(Schedulers.io())
                .subscribe(ExtConsumer {
                    // Only success results reach the difference calculation. Errors are logged and
                    // the LiveData keeps its last value.
                    if (it.isSuccess) {
                        calculateMeasurementDifferences(it.data)
                    } else if (it.isError) {
                        Timber.e("getAllDisplayBodyTypeModelUseCase: failed=${it.error.message}")
                    }
                })
        )
    }

    /**
     * Treats the last entry as the newest scan and the entry before it as the previous one.
     */
    private fun calculateMeasurementDifferences(listOfScans: List<DisplayBodyTypeModel>) {
        if (listOfScans.isEmpty()) {
            Timber.i("(JT) size of second list = 0")
            displayMeasureTypeWithDiffLiveData.postValue(Pair(false, emptyList()))
        } else {
            Timber.i("(JT) size of second list = ${listOfScans.size}")
            val finalList = mutableListOf<DisplayMeasureTypeWithDiffModel>()
            val bodyModelJustTaken = listOfScans.last()
            if (listOfScans.size > 1) {
                Timber.i("(JT) number of scans is > 1")
                // Rows follow the previous scan's measurement order, and each diff is the newest
                // value minus the previous value. For example, 80.0 followed by 78.5 passes -1.5
                // to diffToString. Every type in the previous scan must also appear in the newest
                // scan, because the lookup uses !!.
                val preModel = listOfScans[listOfScans.size - 2]
                Timber.i("(JT) previous model = pre")
                preModel.measurements.forEach {
                    val measure = bodyModelJustTaken.measurements.firstOrNull {model-> model.type == it.type  }!!//find the element you need to calculate the diff
                    finalList.add(
                        DisplayMeasureTypeWithDiffModel(measure,
                        measure.valueFStr()  ,
                        diffToString(measure.valueF - it.valueF))
                    )
                }
                displayMeasureTypeWithDiffLiveData.postValue(Pair(true, finalList))
            } else {
                // A single scan has nothing to compare against, so every row gets an empty diff
                // string.
                bodyModelJustTaken.measurements.forEach {
                    finalList.add(DisplayMeasureTypeWithDiffModel(
                        it,
                        it.valueFStr() ,
                        ""))
                }
                displayMeasureTypeWithDiffLiveData.postValue(Pair(true, finalList))

            }
        }
    }

    /**
     * Adds "+" only for values above zero, so 2.0 becomes "+" followed by the rounded text. Zero
     * and negative values get no prefix.
     */
    private fun diffToString(valueF: Float):String{
        return "${if(valueF > 0) "+" else ""}${MeasurementsUtils.roundValueToString(valueF)}"
    }

    override fun onStop() {
        super.onStop()
        // Stops the started subscriptions while the screen is stopped. The next onStart
        // creates a new group and subscribes again.
        startedCompositeDisposable.dispose()
    }

    fun onSetGoalClicked() {
        Timber.i("onSetGoalClicked")
        navigateLiveData.postEvent(AddNewGoalNavigation(null))
    }

    /**
     * Reports success at once with no error message and reloads nothing.
     */
    fun onRefresh(callback: ResultCallback) {
        Timber.i("onRefresh")
        callback.onResult(true)
    }

    /**
     * The receiving screen must read the type under the same "measure_type" key.
     */
    fun onMeasurementClicked(type: MeasureType) {
        Timber.i("onMeasurementClicked: type=${type}")
        val bundle = Bundle()
        bundle.putSerializable("measure_type", type)
        navigateLiveData.postEvent(MeasureTypeNavigation(bundle))
    }

    fun onTakeNewMeasurement() {
        // The dialog's OK action opens the weight update screen instead of the scan screen.
        if (needToUpdateWeight) {
            alertDialogLiveData.postEvent(AlertDialogModel(
                true,
                AlertDialogText.from(R.string.confirm_your_weight),
                AlertDialogText.from(R.string.confirm_weight_message),
                AlertDialogActionModel(
                    AlertDialogText.from(R.string.ok),
                    {
                        navigateLiveData.postEvent(UpdateWeightForScanNavigation)
                    }
                )
            ))
        } else {
            // The scan screen reports back through RecordCallback, and the Intent it returns,
            // which may be null, is forwarded to handleAcquisition.
            navigateLiveData.postEvent(TakeNewMeasurementsNavigation(recordCallback = object : RecordCallback {
                override fun onRecord(intent: Intent?) {
                    handleAcquisition.postValue(intent)
                }
            }))
        }
    }

    fun onManageTilesClicked() {
        Timber.i("onManageTilesClicked")

        navigateLiveData.postEvent(ManageTilesNavigation())
    }
}
