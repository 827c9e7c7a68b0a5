/*
 * Reads every body type in the manager's order once on the io scheduler; fromCallable emits a
 * single list, so later changes are not tracked.
 */
package com.ralrivan.common.domain

import com.common.domain.UseCaseRx2LiveData
import com.ralrivan.common.managers.MeasurementsManager
import com.ralrivan.common.models.BodyType
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class GetAllBodyTypeModelUseCase @Inject constructor(
	private val measurementsManager: MeasurementsManager
) : UseCaseRx2LiveData<Unit, List<BodyType>>(Schedulers.io()) {

	override fun observable(parameter: Unit) =
			Observable.fromCallable { measurementsManager.getAllBodyTypesOrdered() }!!

}
