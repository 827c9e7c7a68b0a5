/*
 * Saves a goal for one measurement type, keeping the target in both metric and imperial units and
 * the latest measurement of that type as its starting point. It first reads the unit setting, then
 * looks up the measurement. Only once both have arrived does it build the goal and hand it to the
 * goals manager. The base class is given the io scheduler.
 */
package com.ralrivan.common.domain

import com.common.domain.UseCaseRx2LiveData
import com.google.common.base.Optional
import com.ralrivan.common.managers.GoalsManager
import com.ralrivan.common.managers.SettingsManager
import com.ralrivan.common.models.Goal
import com.ralrivan.common.models.MeasureType
import com.ralrivan.common.models.Measurement
import com.ralrivan.common.utils.UnitLocale

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class SetGoalUseCase @Inject constructor(
    private val goalsManager: GoalsManager,
    private val getIsMetricUseCase: GetIsMetricUseCase,
    private val getMeasurementByTypeUseCase: GetMeasurementByTypeUseCase,
    private val settingsManager: SettingsManager
): UseCaseRx2LiveData<Pair<MeasureType, Float>, Unit>(Schedulers.io()) {
    override fun observable(parameter: Pair<MeasureType, Float>): Observable<Unit> {

        // Every pair coming out of the lookup saves one goal, so if the measurement lookup emits
        // again, the goal is saved again.
        return getIsMetricAndMeasurePair(parameter.first)
            .map { pair ->
                val unit = parameter.first
                val value = parameter.second

                val isMetric = pair.first
                // The entered value is taken to be in the user's current units, so it is kept as
                // is on that side and converted for the other. For example, with isMetric true,
                // metric is the entered value and imperial is its conversion.
                val metric: Float = if (isMetric) {
                    value
                } else {
                    UnitLocale.convertToOppositeLocale(value, unit, isMetric)
                }

                val imperial: Float = if (isMetric) {
                    UnitLocale.convertToOppositeLocale(value, unit, isMetric)
                } else {
                    value
                }

                val goal = Goal(
                    type = parameter.first,
                    startingMetricValue = pair.second.orNull()?.metricValue ?: metric,
                    startingImperialValue = pair.second.orNull()?.imperialValue ?: imperial,
                    goalMetricValue = metric,
                    goalImperialValue = imperial,
                    createdAsMetric = settingsManager.isMetric,
                )

                goalsManager.setGoal(goal)
            }
    }

    /**
     * flatMap waits for the unit flag before querying the measurement, then pairs the two.
     */
    private fun getIsMetricAndMeasurePair(unit: MeasureType): Observable<Pair<Boolean, Optional<Measurement>>> {
        return getIsMetricUseCase
            .observable(Unit)
            .flatMap { isMetric ->
                getMeasurementByTypeUseCase
                    .observable(unit)
                    .map { measurement -> Pair(isMetric, measurement) }
            }
    }
}
