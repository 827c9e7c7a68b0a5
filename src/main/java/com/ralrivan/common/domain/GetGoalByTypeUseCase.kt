/*
 * Looks up the goal set for one measure type and emits it as an Optional.
 */
package com.ralrivan.common.domain

import com.common.domain.UseCaseRx2LiveData
import com.google.common.base.Optional
import com.ralrivan.common.managers.GoalsManager
import com.ralrivan.common.models.Goal
import com.ralrivan.common.models.MeasureType
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class GetGoalByTypeUseCase @Inject constructor(
    private val goalsManager: GoalsManager,
) :
    UseCaseRx2LiveData<MeasureType, Optional<Goal>>(Schedulers.io()) {
    override fun observable(parameter: MeasureType): Observable<Optional<Goal>> {
        // The lookup runs at subscription and emits once; a later goal change needs a new
        // subscription to be seen.
        return Observable.fromCallable { goalsManager.getGoalByType(parameter) }
    }
}
