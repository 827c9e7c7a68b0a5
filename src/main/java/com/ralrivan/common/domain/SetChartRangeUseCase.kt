/*
 * Stores the chosen chart range in the settings manager on the io scheduler and emits Unit once
 * the write call returns.
 */
package com.ralrivan.common.domain

import com.common.domain.UseCaseRx2LiveData
import com.ralrivan.common.managers.SettingsManager
import com.ralrivan.common.ui.history.ChartRange
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class SetChartRangeUseCase @Inject constructor(
    private val settingsManager: SettingsManager
) : UseCaseRx2LiveData<ChartRange, Unit>(Schedulers.io()) {
    override fun observable(parameter: ChartRange): Observable<Unit> {
        // fromCallable defers the write until subscription, so nothing is saved unless the
        // observable is subscribed.
        return Observable.fromCallable {
            settingsManager.chartRange = parameter
            Unit
        }!!
    }
}
