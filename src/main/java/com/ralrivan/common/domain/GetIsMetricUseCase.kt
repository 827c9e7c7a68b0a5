/*
 * Hands out the settings manager's metric flag subject itself, so subscribers see every value
 * later pushed into it instead of a one-time read; other use cases here build on this stream.
 */
package com.ralrivan.common.domain

import com.common.domain.UseCaseRx2LiveData
import com.ralrivan.common.managers.SettingsManager
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.Subject
import javax.inject.Inject

class GetIsMetricUseCase @Inject constructor(private val settingsManager: SettingsManager)
    : UseCaseRx2LiveData<Unit, Boolean>(Schedulers.io()) {

    override fun observable(parameter: Unit): Subject<Boolean> {
        return settingsManager.isMetricPubSub
    }
}
