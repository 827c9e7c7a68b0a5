/*
 * Loads the set of notified failure strings from MeasurementsManager. fromCallable waits until
 * subscription to do the read, then emits the set once, or an error if the load throws, with
 * Schedulers.io() passed to the base class.
 */
package com.ralrivan.common.domain

import com.common.domain.UseCaseRx2LiveData
import com.ralrivan.common.managers.MeasurementsManager

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class LoadNotifiedFailuresUseCase @Inject constructor(
        private val measurementsManager: MeasurementsManager
) : UseCaseRx2LiveData<Unit, Set<String>>(Schedulers.io()) {

    override fun observable(parameter: Unit): Observable<Set<String>> {
        return Observable.fromCallable { measurementsManager.loadNotifiedFailures() }
    }

}
