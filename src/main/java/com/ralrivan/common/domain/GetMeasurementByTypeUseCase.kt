/*
 * Looks up one measurement of the requested type in the last stored body type. The body type is
 * read fresh on each subscription.
 */
package com.ralrivan.common.domain

import com.common.domain.UseCaseRx2LiveData
import com.google.common.base.Optional
import com.ralrivan.common.managers.MeasurementsManager
import com.ralrivan.common.models.MeasureType
import com.ralrivan.common.models.Measurement
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class GetMeasurementByTypeUseCase @Inject constructor(private val measurementsManager: MeasurementsManager)
    : UseCaseRx2LiveData<MeasureType, Optional<Measurement>>(Schedulers.io()) {

    override fun observable(parameter: MeasureType): Observable<Optional<Measurement>> {
        return Observable.fromCallable {
            // Absent when no body type is stored, when its measurement list is null, or when no
            // entry matches; if several entries share the type, the first in list order wins.
            Optional.fromNullable(
                measurementsManager.getLastBodyType().orNull()?.measurements?.firstOrNull { it.type == parameter })
        }
    }
}
