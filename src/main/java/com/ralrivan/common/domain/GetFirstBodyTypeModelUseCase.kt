/*
 * Builds an optional display model for the manager's first body type, formatted in the user's
 * units. The unit preference stream drives the result, so every unit change produces a new model.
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

class GetFirstBodyTypeModelUseCase @Inject constructor(
    private val app: CommonApp,
    private val measurementsManager: MeasurementsManager,
    private val getIsMetricUseCase: GetIsMetricUseCase,
) :
    UseCaseRx2LiveData<Unit, Optional<DisplayBodyTypeModel>>(Schedulers.io()) {

    override fun observable(parameter: Unit): Observable<Optional<DisplayBodyTypeModel>> {
        // firstBodyType is read inside the map, so each metric flag emission gets the manager's
        // current value, not one captured at subscription.
        return getIsMetricUseCase.observable(Unit).map {
            DisplayBodyTypeModel.map(app, measurementsManager.getFirstBodyType(), it)
        }
    }
}
