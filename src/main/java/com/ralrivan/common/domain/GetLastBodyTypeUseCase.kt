/*
 * Reads the last stored body type from the measurements manager on each subscription and emits it
 * as one Optional value. No unit conversion or display mapping is applied.
 */
package com.ralrivan.common.domain

import com.common.domain.UseCaseRx2LiveData
import com.google.common.base.Optional
import com.ralrivan.common.managers.MeasurementsManager
import com.ralrivan.common.models.BodyType
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class GetLastBodyTypeUseCase @Inject constructor(private val measurementsManager: MeasurementsManager)
    : UseCaseRx2LiveData<Unit, Optional<BodyType>>(Schedulers.io()) {

    override fun observable(parameter: Unit): Observable<Optional<BodyType>> {
        return Observable.fromCallable {
            measurementsManager.getLastBodyType()
        }
    }
}
