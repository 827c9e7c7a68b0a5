/*
 * Exposes the measurements manager's stream of the latest successful scan, as an optional scan
 * data model, as a use case run on the io scheduler.
 */
package com.ralrivan.common.domain

import com.common.domain.UseCaseRx2LiveData
import com.google.common.base.Optional
import com.ralrivan.common.managers.MeasurementsManager
import com.ralrivan.common.models.AmplifyScanDataModel
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class ObserveLatestScanDataModelUseCase @Inject constructor(
    private val measurementsManager: MeasurementsManager
) : UseCaseRx2LiveData<Unit, Optional<AmplifyScanDataModel>>(Schedulers.io()) {
    override fun observable(parameter: Unit): Observable<Optional<AmplifyScanDataModel>> {
        // The stream is passed on unchanged, so emptiness and timing are whatever the manager
        // produces.
        return measurementsManager.observeLatestSuccessfulScanDataModel()
    }
}
