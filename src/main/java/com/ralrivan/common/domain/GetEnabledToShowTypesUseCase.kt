/*
 * Emits the measure types currently enabled for display, read from the shared MeasureTypeManager
 * instance.
 */
package com.ralrivan.common.domain

import com.common.domain.UseCaseRx2LiveData
import com.ralrivan.common.managers.MeasureTypeManager
import com.ralrivan.common.models.MeasureType
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class GetEnabledToShowTypesUseCase @Inject constructor() :
    UseCaseRx2LiveData<Unit, List<MeasureType>>(Schedulers.io()) {

    override fun observable(parameter: Unit): Observable<List<MeasureType>> {
        // fromCallable reads the list only when subscribed and emits it once, so each new
        // subscription sees the current enabled set.
        return Observable.fromCallable {
            MeasureTypeManager.INSTANCE.getEnabledTypes()
        }

    }
}
