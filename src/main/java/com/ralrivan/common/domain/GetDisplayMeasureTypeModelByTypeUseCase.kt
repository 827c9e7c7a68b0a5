/*
 * Combines the unit preference with the latest measurement of one measure type into an optional
 * display model. The result stays absent when no measurement of that type exists. Both sources
 * come from other use cases and are combined using the latest value of each.
 */
package com.ralrivan.common.domain

import com.common.domain.UseCaseRx2LiveData
import com.google.common.base.Optional
import com.ralrivan.common.CommonApp
import com.ralrivan.common.models.DisplayMeasureTypeModel
import com.ralrivan.common.models.MeasureType
import com.ralrivan.common.models.Measurement
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class GetDisplayMeasureTypeModelByTypeUseCase @Inject constructor(
    private val app: CommonApp,
    private val getMeasurementByTypeUseCase: GetMeasurementByTypeUseCase,
    private val getIsMetricUseCase: GetIsMetricUseCase,
) :
    UseCaseRx2LiveData<MeasureType, Optional<DisplayMeasureTypeModel>>(Schedulers.io()) {

    override fun observable(parameter: MeasureType): Observable<Optional<DisplayMeasureTypeModel>> {
        // combineLatest emits once both sources have emitted, and again whenever either emits,
        // using the latest value of the other. A change of the metric flag therefore produces a
        // new result with the last known measurement.
        return Observable.combineLatest(
            getIsMetricUseCase.observable(Unit),
            getMeasurementByTypeUseCase.observable(parameter),
            BiFunction<Boolean, Optional<Measurement>, Optional<DisplayMeasureTypeModel>> { isMetric, measurOptional ->
                Optional.fromNullable(
                    if (measurOptional.isPresent()) {
                        DisplayMeasureTypeModel.map(
                            app, measurOptional.get(), isMetric
                        )
                    } else {
                        null
                    }
                )
            }
        )
    }
}
