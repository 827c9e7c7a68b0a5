/*
 * Builds the list of measure types that have no goal yet and allow one, recomputed on each
 * emission of the all-goals stream on the io scheduler.
 */
package com.ralrivan.common.domain

import com.common.domain.UseCaseRx2LiveData
import com.ralrivan.common.managers.MeasureTypeManager
import com.ralrivan.common.models.MeasureType
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class GetNotSetGoalsUseCase @Inject constructor(
    private val getAllGoalsUseCase: GetAllGoalsUseCase
) : UseCaseRx2LiveData<Unit, List<MeasureType>>(Schedulers.io()) {

    override fun observable(parameter: Unit): Observable<List<MeasureType>> {
        // Goals are reduced to their types first, so the filter compares types; sorting by ordinal
        // gives MeasureType declaration order whatever order getAllTypes returns.
        return getAllGoalsUseCase.observable(Unit)
            .map { goals -> goals.map { goal -> goal.type } }
            .map { setGoals ->
                MeasureTypeManager.INSTANCE.getAllTypes()
                    .filter { measureType -> measureType !in setGoals }
                    .filter { measureType -> measureType.isSetGoalAllowed }
                    .sortedBy { measureType -> measureType.ordinal }
            }
    }
}
