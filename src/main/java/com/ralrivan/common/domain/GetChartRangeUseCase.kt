/*
 * Exposes the chart range setting by returning the settings manager's shared subject.
 */
package com.ralrivan.common.domain

import com.common.domain.UseCaseRx2LiveData
import com.ralrivan.common.managers.SettingsManager
import com.ralrivan.common.ui.history.ChartRange
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.Subject
import javax.inject.Inject

class GetChartRangeUseCase @Inject constructor(
    private val settingsManager: SettingsManager,
) : UseCaseRx2LiveData<Unit, ChartRange>(Schedulers.io()) {
    /**
     * Every caller gets the same Subject instance, so all subscribers see the same pushed ranges.
     */
    override fun observable(parameter: Unit): Subject<ChartRange> {
        return settingsManager.chartRangePubSub
    }
}
