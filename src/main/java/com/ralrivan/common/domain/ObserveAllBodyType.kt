/*
 * Exposes MeasurementsManager's stream of all body types unchanged, ignoring the Unit parameter.
 * Each emission is a List<BodyType>, and Schedulers.io() is passed to the base class.
 */
package com.ralrivan.common.domain

import com.common.domain.UseCaseRx2LiveData
import com.ralrivan.common.managers.MeasurementsManager
import com.ralrivan.common.models.BodyType

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class ObserveAllBodyType @Inject constructor(
    private val measurementsManager: MeasurementsManager
) : UseCaseRx2LiveData<Unit, List<BodyType>>(Schedulers.io()) {

    override fun observable(parameter: Unit): Observable<List<BodyType>> {
        return measurementsManager.observeAllBodyType()
    }
}
