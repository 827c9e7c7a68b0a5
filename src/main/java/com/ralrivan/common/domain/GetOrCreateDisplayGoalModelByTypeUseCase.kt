/*
 * Produces a display-ready goal for one measure type by zipping the unit-system stream with that
 * type's display measurement stream. zip pairs the two sources by position, so it emits only once
 * both have an item, giving one result per pair. The goal is read from GoalsManager each time the
 * unit flag emits, so it reflects the stored goal at that moment.
 */
package com.ralrivan.common.domain

import com.common.domain.UseCaseRx2LiveData
import com.google.common.base.Optional
import com.ralrivan.common.managers.GoalsManager
import com.ralrivan.common.models.DisplayGoalModel
import com.ralrivan.common.models.DisplayMeasureTypeModel
import com.ralrivan.common.models.Goal
import com.ralrivan.common.models.MeasureType
import com.ralrivan.common.utils.UnitLocale
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class GetOrCreateDisplayGoalModelByTypeUseCase @Inject constructor(
    private val goalsManager: GoalsManager,
    private val isMetricUseCase: ObserveIsMetricUseCase,
    private val getDisplayMeasureTypeModelByTypeUseCase: GetDisplayMeasureTypeModelByTypeUseCase
) : UseCaseRx2LiveData<MeasureType, Optional<DisplayGoalModel>>(Schedulers.io()) {

    public override fun observable(parameter: MeasureType): Observable<Optional<DisplayGoalModel>> {
        return Observable.zip(
            this.isMetricUseCase.observable(Unit).map { isMetric ->  isMetric to this.goalsManager.getGoalByType(parameter) },
            this.getDisplayMeasureTypeModelByTypeUseCase.observable(parameter),
            BiFunction { pairIsMetricAndGoalOpt: Pair<Boolean, Optional<Goal>>, measurOpt: Optional<DisplayMeasureTypeModel> ->
                val isMetric = pairIsMetricAndGoalOpt.first
                // With no display measurement there is no model at all, even when a goal is
                // stored.
                if (measurOpt.isPresent) {
                    // The label text depends on both the measure type and the unit system.
                    val metricTxt = UnitLocale.getMetricTxt(parameter, isMetric)
                    Optional.of(
                        DisplayGoalModel(
                            parameter,
                            metricTxt,
                            measurOpt.get().valueF,
                            pairIsMetricAndGoalOpt.second.orNull()?.let {
                                // The goal value follows the same unit system as the label; a
                                // missing goal gives a null goal value inside a present model
                                // rather than an absent result.
                                if (isMetric) it.goalMetricValue else it.goalImperialValue
                            },
                        )
                    )
                } else {
                    Optional.absent()
                }
            }
        )

    }
}
