/*
 * Returns the settings manager's isMetric subject as it is, with no filtering.
 * ObserveFirstBodyTypeModelUseCase subscribes to it and adds distinctUntilChanged itself.
 */
package com.ralrivan.common.domain

import com.common.domain.UseCaseRx2LiveData
import com.ralrivan.common.managers.SettingsManager

import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.Subject

import javax.inject.Inject

class ObserveIsMetricUseCase @Inject constructor(
    private val settingsManager: SettingsManager
) : UseCaseRx2LiveData<Unit, Boolean>(Schedulers.io()) {

    override fun observable(parameter: Unit): Subject<Boolean> {
        return settingsManager.isMetricPubSub
    }
}
