/*
 * Produces a display model for the first body type and refreshes it whenever the unit setting or
 * that body type changes. combineLatest emits only after both sources have emitted once, and then
 * again on each later emission from either one.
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

class ObserveFirstBodyTypeModelUseCase @Inject constructor(
    private val app: CommonApp,
    private val measurementsManager: MeasurementsManager,
    private val observeIsMetricUseCase: ObserveIsMetricUseCase
) : UseCaseRx2LiveData<Unit, Optional<DisplayBodyTypeModel>>(Schedulers.io()) {

    override fun observable(parameter: Unit): Observable<Optional<DisplayBodyTypeModel>> {
        return Observable.combineLatest(


                observeIsMetricUseCase.observable(Unit)
                        .distinctUntilChanged(),
                measurementsManager.observeFirstBodyType(),
                BiFunction<Boolean, Optional<BodyType>, Optional<DisplayBodyTypeModel>> { isMetric, opt ->


                    DisplayBodyTypeModel.map(app, opt, isMetric)


                }


        )
    }
}
