/*
 * Deletes the stored goal for one measure type through the goals manager, run lazily on the io
 * scheduler when the Rx-to-LiveData base subscribes.
 */
package com.ralrivan.common.domain

import com.common.domain.UseCaseRx2LiveData
import com.ralrivan.common.managers.GoalsManager
import com.ralrivan.common.models.MeasureType
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class DeleteGoalByTypeUseCase @Inject constructor(
	private val goalsManager: GoalsManager
) : UseCaseRx2LiveData<MeasureType, Unit>(Schedulers.io()) {

	override fun observable(parameter: MeasureType) =
		Observable.fromCallable { goalsManager.deleteGoalByType(parameter) }!!
}
