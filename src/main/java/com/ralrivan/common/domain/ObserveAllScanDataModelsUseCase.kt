/*
 * Relays MeasurementsManager's scan data model stream unchanged. The parameter is ignored, so each
 * call returns the manager's observable directly, and Schedulers.io() is handed to the base class.
 */
package com.ralrivan.common.domain

import com.common.domain.UseCaseRx2LiveData
import com.ralrivan.common.managers.MeasurementsManager
import com.ralrivan.common.models.AmplifyScanDataModel

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class ObserveAllScanDataModelsUseCase @Inject constructor(
    private val measurementsManager: MeasurementsManager
) : UseCaseRx2LiveData<Unit, List<AmplifyScanDataModel>>(Schedulers.io()) {

    override fun observable(parameter: Unit): Observable<List<AmplifyScanDataModel>> {
        return measurementsManager.observeScanDataModels()
    }
}
