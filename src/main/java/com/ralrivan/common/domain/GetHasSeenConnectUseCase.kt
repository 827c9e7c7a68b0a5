/*
 * Exposes whether the connect screen has been seen by returning the settings manager's shared
 * subject.
 */
package com.ralrivan.common.domain

import com.common.domain.UseCaseRx2LiveData
import com.ralrivan.common.managers.SettingsManager
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.Subject
import javax.inject.Inject

class GetHasSeenConnectUseCase @Inject constructor(
    private val settingsManager: SettingsManager,
) :
    UseCaseRx2LiveData<Unit, Boolean>(Schedulers.io()) {

    override fun observable(parameter: Unit): Subject<Boolean> {
        // Shared Subject: all callers receive the same updates, and the parameter is ignored.
        return settingsManager.hasSeenConnectPubSub
    }
}
