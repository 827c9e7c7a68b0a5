/*
 * Deletes a stored scan data model and, only when that succeeds, also deletes measurements matched
 * by the scan's date converted to a long.
 */
package com.ralrivan.common.domain

import com.ralrivan.common.managers.MeasurementsManager
import com.ralrivan.common.models.AmplifyScanDataModel
import com.ralrivan.common.utils.DateUtils
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class DeleteAmplifyScanDataModelUseCase @Inject constructor(
		private val measurementsManager: MeasurementsManager
	) {

	fun disposable(parameter: AmplifyScanDataModel): Single<Boolean> {
		return measurementsManager.deleteScanDataModelById(parameter).map {
			// The measurement delete runs inside map, synchronously on the emitting thread, before
			// true is returned.
			if (it) {
				measurementsManager.deleteMeasurementByDateCreateTwo(
					DateUtils.fromStringDateToLong(parameter.date))
				true
			} else {
				false
			}
		}
	}

}
