/*
 * Loads all goals from the goals manager once on the io scheduler, deferred until the
 * Rx-to-LiveData base subscribes; later goal changes are not pushed.
 */
package com.ralrivan.common.domain

import com.common.domain.UseCaseRx2LiveData
import com.ralrivan.common.managers.GoalsManager
import com.ralrivan.common.models.Goal
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class GetAllGoalsUseCase @Inject constructor(
		private val goalsManager: GoalsManager
	) : UseCaseRx2LiveData<Unit, List<Goal>>(Schedulers.io()) {

		override fun observable(parameter: Unit) =
				Observable.fromCallable { goalsManager.getAllGoals() }!!
	}
