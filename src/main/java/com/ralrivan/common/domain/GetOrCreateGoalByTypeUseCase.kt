/*
 * Returns the goal for a measure type with its starting values taken from that type's current
 * measurement, zipping the goal and measurement streams pairwise. Without a measurement the result
 * is absent, even when a goal is stored.
 */
package com.ralrivan.common.domain

import com.common.domain.UseCaseRx2LiveData
import com.google.common.base.Optional
import com.ralrivan.common.models.Goal
import com.ralrivan.common.models.MeasureType
import com.ralrivan.common.models.Measurement
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class GetOrCreateGoalByTypeUseCase @Inject constructor(
    private val getGoalByTypeUseCase: GetGoalByTypeUseCase,
    private val getMeasurementByTypeUseCase: GetMeasurementByTypeUseCase
) : UseCaseRx2LiveData<MeasureType, Optional<Goal>>(Schedulers.io()) {

    override fun observable(parameter: MeasureType): Observable<Optional<Goal>> {
        return Observable.zip(
            getGoalByTypeUseCase.observable(parameter),
            getMeasurementByTypeUseCase.observable(parameter),
            BiFunction { goalOpt: Optional<Goal>, measurOpt: Optional<Measurement> ->
                if (measurOpt.isPresent) {
                    // With no stored goal, a new Goal is built with 0f as its second argument, so
                    // a measurement alone is enough to produce a goal.
                    val goal = if (goalOpt.isPresent) goalOpt.get() else Goal(parameter, 0f)
                    // These assignments mutate the goal instance that the goal stream emitted, so
                    // that object keeps the measurement's starting values.
                    goal.startingImperialValue = measurOpt.get().imperialValue
                    goal.startingMetricValue = measurOpt.get().metricValue
                    Optional.fromNullable(goal)
                } else {
                    Optional.absent()
                }
            }
        )
    }
}
