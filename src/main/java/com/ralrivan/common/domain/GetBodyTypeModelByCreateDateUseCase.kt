/*
 * Builds an optional display model for the body type stored under a given creation timestamp,
 * formatted in metric or imperial units. The metric flag stream drives the result. Each flag
 * emission triggers a fresh lookup through the measurements manager, so a unit change re-renders
 * the same record. The IO scheduler is handed to the base class.
 */
package com.ralrivan.common.domain

import com.common.domain.UseCaseRx2LiveData
import com.google.common.base.Optional
import com.ralrivan.common.CommonApp
import com.ralrivan.common.managers.MeasureTypeManager
import com.ralrivan.common.managers.MeasurementsManager
import com.ralrivan.common.models.DisplayBodyTypeModel
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class GetBodyTypeModelByCreateDateUseCase @Inject constructor(
    private val app: CommonApp,
    private val measurementsManager: MeasurementsManager,
    private val getIsMetricUseCase: GetIsMetricUseCase,
) :
    UseCaseRx2LiveData<Long, Optional<DisplayBodyTypeModel>>(Schedulers.io()) {

    /**
     * The Long parameter goes unchanged to the create-date lookup on every emission.
     */
    override fun observable(parameter: Long): Observable<Optional<DisplayBodyTypeModel>> {
        return getIsMetricUseCase.observable(Unit).map {
            DisplayBodyTypeModel.map(
                app,
                measurementsManager.getBodyTypeByCreateDate(parameter),
                it,
            )
        }.doOnNext {
            it
                .orNull()
                ?.measurements
                ?.sortedBy { measure -> MeasureTypeManager.INSTANCE.getAllTypes().indexOf(measure.type) }
        }
    }
}
