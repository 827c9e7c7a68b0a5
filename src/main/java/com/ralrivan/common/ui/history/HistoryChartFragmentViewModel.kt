/*
 * Builds the history chart for one MeasureType. onStart subscribes on the io scheduler to four use
 * cases: gender, metric setting, chart range and all stored BodyType records. Each callback saves
 * its result, and the range, metric and BodyType callbacks recompute the chart once both a range
 * and records are known. Recomputing keeps the records inside the range, merges same-day entries
 * into averages and pads the series out to the range start and to currentTime. It then posts the
 * list, the latest point and the unit text to LiveData. On first load an empty range is widened
 * step by step through setChartRangeUseCase.
 */
package com.ralrivan.common.ui.history

import android.content.Context
import android.os.Bundle

import androidx.lifecycle.MutableLiveData

import com.common.extensions.rx.ExtConsumer
import com.common.extensions.rx.subscribe
import com.common.models.Event
import com.common.models.data
import com.common.models.error
import com.common.models.isError
import com.common.models.isSuccess
import com.common.mvvm.BaseFragmentViewModel
import com.ralrivan.common.R
import com.ralrivan.common.domain.GetAllBodyTypeModelUseCase
import com.ralrivan.common.domain.GetAllDisplayBodyTypeModelUseCase
import com.ralrivan.common.domain.GetChartRangeUseCase
import com.ralrivan.common.domain.GetGenderUseCase
import com.ralrivan.common.domain.GetIsMetricUseCase
import com.ralrivan.common.domain.SetChartRangeUseCase
import com.ralrivan.common.models.BodyType
import com.ralrivan.common.models.Gender
import com.ralrivan.common.models.MeasureType
import com.ralrivan.common.models.MeasurementWithDiffModel
import com.ralrivan.common.utils.DateUtils
import com.ralrivan.common.utils.UnitLocale

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import kotlin.Pair

import timber.log.Timber

/**
 * The measure type is fixed per instance; it picks the body image, the value read from each
 * BodyType and the unit text.
 */
class HistoryChartFragmentViewModel(val type: MeasureType) :
    BaseFragmentViewModel() {

    @Inject
    lateinit var navigationLiveData: MutableLiveData<Event<Pair<MeasureTypeHistoryNavigation, Bundle>>>

    @Inject
    lateinit var getAllBodyTypeModelUseCase: GetAllBodyTypeModelUseCase

    @Inject
    lateinit var getAllDisplayBodyTypeModelUseCase: GetAllDisplayBodyTypeModelUseCase

    @Inject
    lateinit var setChartRangeUseCase: SetChartRangeUseCase

    @Inject
    lateinit var getChartRangeUseCase: GetChartRangeUseCase

    @Inject
    lateinit var isMetricUseCase: GetIsMetricUseCase

    @Inject
    lateinit var getGenderUseCase: GetGenderUseCase

    var units = ""

    /**
     * The last range from getChartRangeUseCase; while it is null, the metric and BodyType
     * callbacks do not draw.
     */
    var initialRange: ChartRange? = null
    private var changedRange: ChartRange? = null

    /**
     * Taken once when the instance is created and used as "now" for the range start and the
     * trailing point, so it does not move while the screen stays open.
     */
    var currentTime: Long = System.currentTimeMillis()

    /**
     * Picks metricValue or imperialValue in getMeasurement; false until the metric use case
     * reports.
     */
    var isMetric: Boolean = false
    /**
     * The newest point of the padded series, which is the currentTime copy when the last real
     * measurement is older than today.
     */
    val displayMeasureTypeWithDiffLiveData = MutableLiveData<MeasurementWithDiffModel>()
    val imageResLiveData = MutableLiveData<Int>()
    /**
     * Sorted by createDate and always posted, empty when nothing falls in the range, so observers
     * can clear the chart.
     */
    val measureWithDiffList = MutableLiveData<List<MeasurementWithDiffModel>>()
    var unitsTextLiveData = MutableLiveData<String>()

    /**
     * Recreated in every onStart because a disposed CompositeDisposable disposes anything added to
     * it later.
     */
    private lateinit var compositeDisposable: CompositeDisposable

    /**
     * Stays false until a non-empty result is posted or the widening reaches a range past
     * THREE_MONTHS; only while false does an empty result trigger widening.
     */
    private var initalSetupFinished = false

    /**
     * Written by the BodyType subscription, and read by the range callback and by the filter in
     * calculateLastMeasurementWithDiff.
     */
    private var bodyTypes: List<BodyType> = listOf()

    /**
     * Injection must finish here, before onStart reads the lateinit use cases; any host other than
     * MeasureTypeHistoryActivity throws.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        when (context) {
            is MeasureTypeHistoryActivity -> {
                context.getMeasureTypeHistoryComponent().inject(this)
            }
            else -> throw UnsupportedOperationException(
                "Unsupported context type: ${context::class.java.simpleName}"
            )
        }
    }

    /**
     * The four subscriptions may deliver in any order. Each one draws only when the other input it
     * needs is ready, so the chart appears once both a range and records exist.
     */
    override fun onStart() {
        compositeDisposable = CompositeDisposable()

        compositeDisposable.add(
            getGenderUseCase.observable(Unit)
                .subscribeOn(Schedulers.io())
                .subscribe(ExtConsumer { result ->
                    when {
                        result.isSuccess -> {
                            imageResLiveData.postValue(
                                if (Gender.FEMALE == result.data) {
                                    initWomanImageRes()
                                } else {
                                    initManImageRes()
                                }
                            )
                        }
                        // A gender error is only logged, and imageResLiveData keeps its previous
                        // value.
                        result.isError -> {
                            Timber.e("getGenderUseCase: failed: ${result.error.message}")
                        }
                    }

                })
        )

        compositeDisposable.add(
            isMetricUseCase.observable(Unit)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.single())
                .subscribe(ExtConsumer { result ->
                    when {
                        result.isSuccess -> {
                            // A unit change redraws with the stored range, so values and
                            // differences are read again in the new system.
                            isMetric = result.data
                            initialRange?.also {
                                updateCharts(it)
                            }
                        }
                    }

                })
        )

        compositeDisposable.add(
            getChartRangeUseCase.observable(Unit)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.single())
                .subscribe(ExtConsumer { result ->
                    when {
                        result.isSuccess -> {
                            // The range is stored even when no records have arrived yet, so the
                            // BodyType callback can draw with it later.
                            initialRange = result.data
                            if (bodyTypes.isNotEmpty()) {
                                updateCharts(result.data)
                            }
                        }
                    }
                })
        )

        compositeDisposable.add(
            getAllBodyTypeModelUseCase.observable(Unit)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.single())
                .subscribe(ExtConsumer { result ->
                    bodyTypes = emptyList()
                    // bodyTypes was cleared just before this, so an error leaves it empty and
                    // later range updates do not draw.
                    when {
                        result.isSuccess -> {
                            bodyTypes = result.data ?: emptyList()
                            initialRange?.also {
                                updateCharts(it)
                            }

                        }
                        result.isError -> {
                            Timber.e("getAllDisplayBodyTypeModelUseCase: failed=${result.error.message}")
                        }
                    }

                })
        )
    }

    /**
     * BODY_FAT, BODY_SURFACE_AREA and unlisted types fall back to the weight image.
     */
    private fun initWomanImageRes(): Int {
        return when (type) {
            MeasureType.HEIGHT -> {
                R.drawable.height_woman
            }
            MeasureType.WEIGHT -> {
                R.drawable.weight_woman
            }
            MeasureType.BODY_FAT -> {
                R.drawable.weight_woman
            }
            MeasureType.BICEP_LEFT -> {
                R.drawable.bicep_woman_left
            }
            MeasureType.BICEP_RIGHT -> {
                R.drawable.bicep_woman_right
            }
            MeasureType.NECK -> {
                R.drawable.neck_woman
            }
            MeasureType.SEAT -> {
                R.drawable.seat_woman
            }
            MeasureType.FOREARM_LEFT -> {
                R.drawable.forearm_woman_left
            }
            MeasureType.FOREARM_RIGHT -> {
                R.drawable.forearm_woman_right
            }
            MeasureType.CHEST -> {
                R.drawable.chest_woman
            }
            MeasureType.WAIST -> {
                R.drawable.waist_woman
            }
            MeasureType.STOMACH -> {
                R.drawable.stomach_woman
            }
            MeasureType.THIGH_LEFT -> {
                R.drawable.thigh_woman_left
            }
            MeasureType.THIGH_RIGHT -> {
                R.drawable.thigh_woman_right
            }
            MeasureType.UNDERBUST -> {
                R.drawable.underbust_woman
            }
            MeasureType.CALF_LEFT -> {
                R.drawable.calf_woman_left
            }
            MeasureType.CALF_RIGHT -> {
                R.drawable.calf_woman_right
            }
            MeasureType.BODY_SURFACE_AREA -> {
                R.drawable.weight_woman
            }
            else -> {
                R.drawable.weight_woman
            }
        }
    }

    /**
     * Mirrors initWomanImageRes, with the same weight-image fallback for BODY_FAT,
     * BODY_SURFACE_AREA and unlisted types.
     */
    private fun initManImageRes(): Int {
        return when (type) {
            MeasureType.HEIGHT -> {
                R.drawable.height_man
            }
            MeasureType.WEIGHT -> {
                R.drawable.weight_man
            }
            MeasureType.BICEP_LEFT -> {
                R.drawable.bicep_man_left
            }
            MeasureType.BICEP_RIGHT -> {
                R.drawable.bicep_man_right
            }
            MeasureType.NECK -> {
                R.drawable.neck_man
            }
            MeasureType.SEAT -> {
                R.drawable.seat_man
            }
            MeasureType.FOREARM_LEFT -> {
                R.drawable.forearm_man_left
            }
            MeasureType.FOREARM_RIGHT -> {
                R.drawable.forearm_man_right
            }
            MeasureType.CHEST -> {
                R.drawable.chest_man
            }
            MeasureType.WAIST -> {
                R.drawable.waist_man
            }
            MeasureType.STOMACH -> {
                R.drawable.stomach_man
            }
            MeasureType.THIGH_LEFT -> {
                R.drawable.thigh_man_left
            }
            MeasureType.THIGH_RIGHT -> {
                R.drawable.thigh_man_right
            }
            MeasureType.UNDERBUST -> {
                R.drawable.underburst_man
            }
            MeasureType.CALF_LEFT -> {
                R.drawable.calf_man_left
            }
            MeasureType.CALF_RIGHT -> {
                R.drawable.calf_man_right
            }
            MeasureType.BODY_FAT -> {
                R.drawable.weight_man
            }
            MeasureType.BODY_SURFACE_AREA -> {
                R.drawable.weight_man
            }
            else -> {
                R.drawable.weight_man
            }
        }


    }

    // Merges measurements taken on the same day into one averaged entry
    private fun getAveragedMeasures(list: List<BodyType>): List<MeasurementWithDiffModel> {
        if (list.isEmpty()) {
            return emptyList()
        }
        // Holds the first record of the previous group; each group's difference is measured
        // from the previous group's averaged value.
        var previous: BodyType? = null
        val resultList = mutableListOf<MeasurementWithDiffModel>()
        // The list must already be sorted by date, because only neighbouring entries are merged.
        var i = 0
        while (i < list.size) {
            var count = 1
            val startProcessing = list[i]
            val startModel = getMeasurementData(list[i], previous, type, isMetric)
            var overAllValue: Float = startModel.value

            // Each merged entry also advances i, and the i++ at the end of the loop then skips
            // past the whole group. For example, values 80 and 82 on day one and 81 on day two
            // give 81.0 for day one, then 81.0 for day two with difference 0.0 against 81.0.
            for (j in i + 1 until list.size) {
                val nextModel = getMeasurementData(list[j], null, type, isMetric)

                if (DateUtils.isSameDay(
                        startModel.createDate,
                        nextModel.createDate
                    )
                ) {
                    overAllValue += nextModel.value
                    count++
                    i++
                } else {
                    break
                }
            }

            // The averaged value is rounded again, and the difference is taken against the
            // previous group's averaged value.
            val averagedValue = UnitLocale.formatFloatRoundHalfUp(overAllValue.div(count), 1)
            val previousValue = resultList.lastOrNull()?.value ?: 0f
            val newModel = MeasurementWithDiffModel(
                value = averagedValue,
                difference = UnitLocale.formatFloatRoundHalfUp(
                    if (previousValue != 0f) averagedValue - previousValue else 0f, 1
                ),
                createDate = startModel.createDate,
                type = type
            )
            resultList.add(newModel)

            previous = startProcessing
            i++
        }
        return resultList
    }

    /**
     * The list argument only decides the early empty return; the filtering below reads the
     * bodyTypes field.
     */
    private fun calculateLastMeasurementWithDiff(list: List<BodyType>, range: ChartRange) {
        if (list.isEmpty()) {
            measureWithDiffList.postValue(emptyList())
            return
        }
        // The toLong before the multiplication matters, since 30 days would be 2 592 000 000 ms,
        // past Int's maximum of about 2 147 000 000.
        val amountOfDays = range.numOfDays()
        // one day is 86 400 000 ms
        val minDate = currentTime - amountOfDays.toLong() * 86400000L

        // Sorting ascending is required by getAveragedMeasures, which merges only neighbouring
        // same-day entries.
        val filteredList = bodyTypes.filter {
            it.dateCreate >= minDate && it.getMeasurementByType(type) != null
        }
            .sortedBy { it.dateCreate }
            .toMutableList()

        val measures = getAveragedMeasures(filteredList)
            .toMutableList()

        // Nothing in the range on first load: widen the range step by step
        if (measures.isEmpty() && !initalSetupFinished) {
            // Returns without posting, so the list changes only when a range reaches updateCharts
            // again. MONTH widens to THREE_MONTHS, THREE_MONTHS widens to YEAR, and any other
            // range ends the search with an empty list.
            when (range) {
                ChartRange.MONTH -> {
                    setChartRange(ChartRange.THREE_MONTHS)
                    return
                }
                ChartRange.THREE_MONTHS -> {
                    setChartRange(ChartRange.YEAR)
                    return
                }
                else -> {
                    initalSetupFinished = true
                    measureWithDiffList.postValue(emptyList())
                    return
                }
            }
        } else if (measures.isEmpty() && initalSetupFinished) {
            measureWithDiffList.postValue(emptyList())
            return
        }

        // These are read before padding, so the padded points copy real measurements.
        val firstEl = measures.first()
        val lastEl = measures.last()


        // Copies the last real value to currentTime so the line runs up to today; the copy keeps
        // the last difference.
        if (!DateUtils.isSameDay(lastEl.createDate, currentTime)) {
            measures.add(
                MeasurementWithDiffModel(
                    value = lastEl.value,
                    difference = lastEl.difference,
                    createDate = currentTime,
                    type = type
                )
            )
        }
        // Copies the first value to the range start with difference 0 so the line starts at the
        // left edge. It is appended last, so the sort below moves it to the front.
        if (!DateUtils.isSameDay(firstEl.createDate, minDate)) {
            measures.add(
                MeasurementWithDiffModel(
                    value = firstEl.value,
                    difference = 0f,
                    createDate = minDate,
                    type = type
                )
            )
        }

        // After padding the list always has at least one entry, so last() below does not throw.
        if (measures.size > 1) {
            measures.sortBy { it.createDate }
        }

        // The unit and the displayed point both come from the newest entry after sorting.
        unitsTextLiveData.postValue(measures.last().type.getUnit(isMetric))
        displayMeasureTypeWithDiffLiveData.postValue(measures.last())
        // Setting this after the first non-empty result stops later empty ranges from widening
        // again.
        initalSetupFinished = true
        measureWithDiffList.postValue(measures)
    }

    /**
     * Always draws from the current bodyTypes field, whichever callback calls it.
     */
    private fun updateCharts(it: ChartRange) {
        calculateLastMeasurementWithDiff(bodyTypes, it)

    }


    /**
     * The subscription is tracked through addDisposable, not compositeDisposable, and no scheduler
     * is applied here.
     */
    private fun setChartRange(range: ChartRange) {
        addDisposable(
            setChartRangeUseCase.observable(range)
                .subscribe()
        )
    }

    /**
     * previousType is null for the first group and for every entry merged into a group, which
     * gives those entries a difference of 0.
     */
    private fun getMeasurementData(
        currentType: BodyType,
        previousType: BodyType?,
        measureType: MeasureType,
        isMetric: Boolean
    ): MeasurementWithDiffModel {
        val currentValue = getMeasurement(currentType, measureType, isMetric)

        // No previous value (or a zero one) gives no difference
        val difference = UnitLocale.formatFloatRoundHalfUp((previousType?.let {
            getMeasurement(
                it,
                measureType,
                isMetric
            )
        } ?: 0f).let {
            // A previous value of 0, including a missing measurement, gives a difference of 0
            // rather than the full current value. For example, current 81.24 against previous 80
            // gives 1.24, which is then passed to formatFloatRoundHalfUp with 1.
            if (it != 0f) currentValue - it else 0f
        }, 1)

        // The raw record timestamp is used, so same-day grouping and range filtering both compare
        // millisecond times.
        val createDate = currentType.dateCreate

        return MeasurementWithDiffModel(
            value = UnitLocale.formatFloatRoundHalfUp(currentValue, 1),
            difference = difference,
            createDate = createDate,
            type = measureType
        )
    }

    private fun getMeasurement(
        bodyType: BodyType,
        measureType: MeasureType,
        isMetric: Boolean
    ): Float {
        val measurement = bodyType.getMeasurementByType(measureType)
        // A BodyType without this measurement counts as 0f; such records are left out of the
        // chart before averaging.
        val adjustedValue = measurement?.let {
            if (isMetric) {
                measurement.metricValue
            } else {
                measurement.imperialValue
            }
        } ?: 0f

        return adjustedValue
    }

    /**
     * Ends all four subscriptions; onStart builds a new container and subscribes again.
     */
    override fun onStop() {
        compositeDisposable.dispose()
    }
}
