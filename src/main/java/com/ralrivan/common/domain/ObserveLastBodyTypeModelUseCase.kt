/*
 * Combines the metric flag with the most recent body type from the measurements manager into an
 * optional display model, on the io scheduler. Each time either source emits, the latest values
 * from both go through DisplayBodyTypeModel.map with the app context. Nothing is emitted until
 * both sources have emitted at least once.
 */
package com.ralrivan.common.domain

import com.common.domain.UseCaseRx2LiveData
import com.google.common.base.Optional
import com.ralrivan.common.CommonApp
import com.ralrivan.common.managers.MeasurementsManager
import com.ralrivan.common.models.BodyType
import com.ralrivan.common.models.DisplayBodyTypeModel
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class ObserveLastBodyTypeModelUseCase @Inject constructor(
    private val app: CommonApp,
    private val measurementsManager: MeasurementsManager,
    private val observeIsMetricUseCase: ObserveIsMetricUseCase
) : UseCaseRx2LiveData<Unit, Optional<DisplayBodyTypeModel>>(Schedulers.io()) {

    override fun observable(parameter: Unit): Observable<Optional<DisplayBodyTypeModel>> {
        // distinctUntilChanged keeps a repeated identical metric flag from re-running the mapping,
        // while every new body type triggers it.
        return Observable.combineLatest(
            observeIsMetricUseCase.observable(Unit).distinctUntilChanged(),
            measurementsManager.observeLastBodyType(),
            BiFunction<Boolean, Optional<BodyType>, Optional<DisplayBodyTypeModel>> { isMetric, bodyType ->
                DisplayBodyTypeModel.map(app, bodyType, isMetric)
            }
        )!!
    }
}
