/*
 * Turns the last stored body type into a display model for the current unit system. The model is
 * rebuilt each time the metric flag stream emits.
 */
package com.ralrivan.common.domain

import com.common.domain.UseCaseRx2LiveData
import com.google.common.base.Optional
import com.ralrivan.common.CommonApp
import com.ralrivan.common.managers.MeasurementsManager
import com.ralrivan.common.models.DisplayBodyTypeModel
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class GetLastBodyTypeModelUseCase @Inject constructor(
    private val app: CommonApp,
    private val measurementsManager: MeasurementsManager,
    private val getIsMetricUseCase: GetIsMetricUseCase)
    : UseCaseRx2LiveData<Unit, Optional<DisplayBodyTypeModel>>(Schedulers.io()) {

    override fun observable(parameter: Unit): Observable<Optional<DisplayBodyTypeModel>> {
        return getIsMetricUseCase.observable(Unit)
            .map {isMetric ->
                DisplayBodyTypeModel.map(app, measurementsManager.getLastBodyType(), isMetric)
            }
    }
}
