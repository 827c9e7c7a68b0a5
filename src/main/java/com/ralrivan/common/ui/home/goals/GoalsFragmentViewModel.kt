/*
 * Turns stored goals and the newest body measurement into progress rows for the goals list, and
 * sends navigation events for adding or editing a goal. On attach, the host activity's component
 * injects the fields, and only then does the view model subscribe to the unit preference. Each
 * successful unit emission starts a combined subscription over goals and body types, and each
 * recomputation posts a full new row list to installedGoals. Progress is always computed in metric
 * units, while the displayed values follow the chosen units.
 */
package com.ralrivan.common.ui.home.goals

import android.content.Context
import android.os.Bundle

import androidx.lifecycle.MutableLiveData

import com.common.extensions.lifecycle.postEvent
import com.common.extensions.rx.ExtConsumer
import com.common.extensions.rx.subscribe
import com.common.models.Event
import com.common.models.data
import com.common.models.error
import com.common.models.isError
import com.common.models.isSuccess
import com.common.mvvm.BaseFragmentViewModel
import com.common.mvvm.BaseNavigation
import com.ralrivan.common.domain.GetLastBodyTypeUseCase
import com.ralrivan.common.domain.ObserveAllBodyType
import com.ralrivan.common.domain.ObserveAllGoalsUseCase
import com.ralrivan.common.domain.ObserveIsMetricUseCase
import com.ralrivan.common.models.BodyType
import com.ralrivan.common.models.Goal
import com.ralrivan.common.models.InstalledGoal
import com.ralrivan.common.models.MeasureType
import com.ralrivan.common.ui.home.AddNewGoalNavigation
import com.ralrivan.common.ui.home.HomeActivity
import com.ralrivan.common.utils.MeasurementsUtils
import com.ralrivan.common.utils.UnitLocale

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import kotlin.math.max
import kotlin.math.min

import timber.log.Timber

class GoalsFragmentViewModel : BaseFragmentViewModel() {

    /**
     * One-shot navigation events go here; both click handlers post to it rather than navigating
     * directly.
     */
    @Inject
    lateinit var navigateLiveData: MutableLiveData<Event<BaseNavigation>>

    @Inject
    lateinit var getAllGoalsUseCase: ObserveAllGoalsUseCase

    @Inject
    lateinit var getLastBodyTypeUseCase: GetLastBodyTypeUseCase

    @Inject
    lateinit var observeAllBodyType: ObserveAllBodyType

    @Inject
    lateinit var observeIsMetricUseCase: ObserveIsMetricUseCase

    /**
     * Holds the whole row list, replaced on every recomputation. It is written with postValue
     * because the work runs on an io thread.
     */
    val installedGoals = MutableLiveData<List<InstalledGoal>>()

    private var progressDisposable: Disposable? = null

    fun onEditGoalClicked(type: MeasureType) {
        Timber.i("onEditGoalClicked")
        // The measure type goes under "measure_type" so the add-goal screen can open for that
        // goal. The add action below passes no bundle.
        navigateLiveData.postEvent(AddNewGoalNavigation(Bundle().apply { putSerializable("measure_type", type) }))
    }

    fun onAddGoalClicked() {
        Timber.i("onAddGoalClicked")
        navigateLiveData.postEvent(AddNewGoalNavigation(null))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection must come before the subscription, since the lateinit use case fields would
        // throw if read earlier. Any host other than HomeActivity is rejected.
        if (context is HomeActivity) {
            context.homeComponent.inject(this@GoalsFragmentViewModel)
            addDisposable(
                observeIsMetricUseCase
                    .observable(Unit)
                    .subscribeOn(Schedulers.io())
                    .subscribe(ExtConsumer { result ->
                        if (result.isSuccess) {
                            // Failed unit results are ignored, so no rows are built until a
                            // success arrives.
                            updateProgress(result.data)
                        }
                    })
            )
        } else {
            throw UnsupportedOperationException(
                "Unsupported context type: ${context::class.java.simpleName}"
            )
        }

    }

    private fun updateProgress(isMetric: Boolean) {
        progressDisposable?.dispose()
        addDisposable(
            Observable
                .combineLatest(
                    getAllGoalsUseCase.observable(Unit),
                    observeAllBodyType.observable(Unit),
                    BiFunction { goals: List<Goal>, bodyTypes: List<BodyType> ->
                        val installedGoals = mutableListOf<InstalledGoal>()
                        // With no measurements the empty list is still emitted, which clears any
                        // rows shown before.
                        if (bodyTypes.isNotEmpty()) {
                            // The newest measurement is the one with the greatest dateCreate.
                            // Because sortedBy is stable, ties resolve to the last of them in
                            // input order.
                            val lastBody = bodyTypes.sortedBy { it.dateCreate }.last()

                            goals.forEach { goal ->
                                // Current body value in metric units, used to compute
                                // the progress between the starting and the goal value
                                val startBodyValue = MeasurementsUtils.getValueFromBodyTypeByMeasureType(
                                    lastBody,
                                    goal.type,
                                    true
                                )
                                // Progress is the fraction of the distance from start to goal
                                // already covered, so it works for both rising and falling goals.
                                // For example, start 80, goal 70 and current 75 give
                                // (75-80)/(70-80)*100 = 50.
                                val progress =
                                    (startBodyValue - goal.startingMetricValue!!) / (goal.goalMetricValue!! - goal.startingMetricValue!!) * 100

                                // The current value is read again here in the user's units for
                                // display only.
                                val lastBodyValue = MeasurementsUtils.getValueFromBodyTypeByMeasureType(
                                    lastBody,
                                    goal.type,
                                    isMetric
                                )
                                // The goal value is shown exactly as stored, while the current
                                // value is rounded.
                                val goalValue = if (isMetric) {
                                    goal.goalMetricValue
                                } else {
                                    goal.goalImperialValue
                                }
                                // For the start 80, goal 70 example, a current value of 85 gives
                                // -50, which is clamped to 0. A current value of 65 gives 150,
                                // which is clamped to 100.
                                installedGoals.add(
                                    InstalledGoal(
                                        goal.type,
                                        "${MeasurementsUtils.roundValueToString(lastBodyValue)} ${
                                            UnitLocale.getMetricTxt(
                                                goal.type,
                                                isMetric
                                            )
                                        }",
                                        "$goalValue ${
                                            UnitLocale.getMetricTxt(
                                                goal.type,
                                                isMetric
                                            )
                                        }",
                                        // Limit percentage between 0 (min) and 100% (max),
                                        // if the current value is out of range
                                        min(
                                            100,
                                            max(0, progress.toInt())
                                        )
                                    )
                                )
                            }
                        }
                        // combineLatest runs this again whenever either stream emits, but only
                        // once both have emitted.
                        installedGoals
                    }
                )
                .subscribeOn(Schedulers.io())
                .subscribe(ExtConsumer { result ->
                    if (result.isError) {
                        // Errors are only logged, so the previously posted rows stay visible.
                        Timber.e("getAllGoalsUseCase: failed=${result.error}")
                    }
                    if (result.isSuccess) {
                        installedGoals.postValue(result.data)
                    }
                })
                .also { progressDisposable = it }
        )
    }

}
