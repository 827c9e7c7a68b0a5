/*
 * Emits the measurements manager's list of Gpp notification scan models once per subscription.
 */
package com.ralrivan.common.domain

import com.common.domain.UseCaseRx2LiveData
import com.ralrivan.common.managers.MeasurementsManager
import com.ralrivan.common.models.AmplifyScanDataModel
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class GetGppNotificationsUseCase @Inject constructor(
    private val measurementsManager: MeasurementsManager,
) :
    UseCaseRx2LiveData<Unit, List<AmplifyScanDataModel>>(Schedulers.io()) {

    override fun observable(parameter: Unit): Observable<List<AmplifyScanDataModel>> {
        // The property is read lazily through fromCallable, so each subscriber sees the list as it
        // is at subscription time.
        return Observable.fromCallable { measurementsManager.getGppNotifications() }
    }
}
