/*
 * Passes GoalsManager's goals stream straight through with no mapping, so timing and errors are
 * whatever that observable gives. The base class receives Schedulers.io().
 */
package com.ralrivan.common.domain

import com.common.domain.UseCaseRx2LiveData
import com.ralrivan.common.managers.GoalsManager
import com.ralrivan.common.models.Goal

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class ObserveAllGoalsUseCase @Inject constructor(
    private val goalsManager: GoalsManager
) : UseCaseRx2LiveData<Unit, List<Goal>>(Schedulers.io()) {

    override fun observable(parameter: Unit): Observable<List<Goal>> {
        return goalsManager.observeAllGoals()
    }
}
