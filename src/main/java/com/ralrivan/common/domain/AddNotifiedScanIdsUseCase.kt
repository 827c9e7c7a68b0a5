/*
 * Records the given scan ids as notified failures through the measurements manager, run on the io
 * scheduler by the Rx-to-LiveData base.
 */
package com.ralrivan.common.domain

import com.common.domain.UseCaseRx2LiveData
import com.ralrivan.common.managers.MeasurementsManager
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class AddNotifiedScanIdsUseCase @Inject constructor(
	private val measurementsManager: MeasurementsManager
) : UseCaseRx2LiveData<List<String>, Unit>(Schedulers.io()) {

	/**
	 * fromCallable delays the save until subscription, so nothing is written before then.
	 */
	override fun observable(parameter: List<String>) =
		Observable.fromCallable { measurementsManager.saveNotifiedFailures(parameter) }

}
