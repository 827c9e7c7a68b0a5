/*
 * Lists every measure type paired with its enabled flag, read from the MeasureTypeManager
 * singleton on the io scheduler.
 */
package com.ralrivan.common.domain

import com.common.domain.UseCaseRx2LiveData
import com.ralrivan.common.managers.MeasureTypeManager
import com.ralrivan.common.models.MeasureType
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class GetAllTypesWithEnabledStatusUseCase @Inject constructor(
	): UseCaseRx2LiveData<Unit, List<Pair<MeasureType, Boolean>>>(Schedulers.io()) {

	override fun observable(parameter: Unit): Observable<List<Pair<MeasureType, Boolean>>> =
		Observable.fromCallable {
			// Sorting descending on the Boolean puts enabled entries first, and the sort is
			// stable, so order within each group is kept.
			MeasureTypeManager.INSTANCE.getAllTypesWithEnabledStatus().sortedByDescending { it.second }
		}!!
}
