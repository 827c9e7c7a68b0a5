/*
 * Derives the set of measure types found in the latest body type model by mapping each emission of
 * that use case's stream.
 */
package com.ralrivan.common.domain

import com.common.domain.UseCaseRx2LiveData
import com.ralrivan.common.models.MeasureType
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class GetAllTypesWhichHaveMeasurementsUseCase @Inject constructor(
		private val getLastBodyTypeModelUseCase: GetLastBodyTypeModelUseCase
	) : UseCaseRx2LiveData<Unit, Set<MeasureType>>(Schedulers.io()) {

	override fun observable(parameter: Unit): Observable<Set<MeasureType>> =
		getLastBodyTypeModelUseCase.observable(Unit).map {
			// When no latest model exists the result is an empty set rather than an error, and
			// toSet collapses repeated types.
			if (it.isPresent())
				it.get().measurements.map { it.type }.toSet()
			else
				setOf<MeasureType>()
		}

}
