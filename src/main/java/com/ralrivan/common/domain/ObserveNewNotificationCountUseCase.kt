/*
 * Exposes the measurements manager's count of new notifications as a use case run on the io
 * scheduler, passing the manager's stream through without transformation.
 */
package com.ralrivan.common.domain

import com.common.domain.UseCaseRx2LiveData
import com.ralrivan.common.managers.MeasurementsManager
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class ObserveNewNotificationCountUseCase @Inject constructor(
    private val measurementsManager: MeasurementsManager
) : UseCaseRx2LiveData<Unit, Int>(Schedulers.io()) {
    override fun observable(parameter: Unit): Observable<Int> {
        return measurementsManager.observeNewNotificationCount()
    }
}
