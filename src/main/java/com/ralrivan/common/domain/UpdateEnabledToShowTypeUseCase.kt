/*
 * Writes a measure type and its Boolean flag into the shared MeasureTypeManager instance through
 * the base class, which is given the io scheduler.
 */
package com.ralrivan.common.domain

import com.common.domain.UseCaseRx2LiveData
import com.ralrivan.common.managers.MeasureTypeManager
import com.ralrivan.common.models.MeasureType

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class UpdateEnabledToShowTypeUseCase @Inject constructor() :
    UseCaseRx2LiveData<Pair<MeasureType, Boolean>, Unit>(Schedulers.io()) {

    override fun observable(parameter: Pair<MeasureType, Boolean>): Observable<Unit> {
        // This is an Observable<Unit> because setType returns Unit, which becomes the single
        // emitted item.
        return Observable.fromCallable {
            MeasureTypeManager.INSTANCE.setType(parameter.first, parameter.second)
        }
    }
}
