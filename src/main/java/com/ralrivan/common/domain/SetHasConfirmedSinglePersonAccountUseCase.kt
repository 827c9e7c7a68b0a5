/*
 * Stores whether the user has confirmed a single-person account, then calls the goals manager's
 * conditional remote update with the current time. Both steps run only on subscription, on the io
 * scheduler given to the base.
 */
package com.ralrivan.common.domain

import com.common.domain.UseCaseRx2LiveData
import com.ralrivan.common.managers.GoalsManager
import com.ralrivan.common.managers.SettingsManager

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class SetHasConfirmedSinglePersonAccountUseCase @Inject constructor(
    private val settingsManager: SettingsManager,
    private val goalsManager: GoalsManager
): UseCaseRx2LiveData<Boolean, Unit>(Schedulers.io()) {
    override fun observable(parameter: Boolean): Observable<Unit> {
        return Observable.fromCallable {
            settingsManager.hasConfirmedSinglePersonAccount = parameter
            // Called after the flag has been written; its Unit result is the value the stream
            // emits.
            goalsManager.triggerRemoteUpdateIfNecessary(System.currentTimeMillis())
        }
    }
}
