/*
 * Stores the hasSeenConnect flag, then triggers the goals manager's conditional remote update with
 * the current time. Both steps sit inside fromCallable, so nothing happens until subscription, and
 * they run on the io scheduler.
 */
package com.ralrivan.common.domain

import com.common.domain.UseCaseRx2LiveData
import com.ralrivan.common.managers.GoalsManager
import com.ralrivan.common.managers.SettingsManager

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class SetHasSeenConnectUseCase @Inject constructor(
    private val settingsManager: SettingsManager,
    private val goalsManager: GoalsManager
): UseCaseRx2LiveData<Boolean, Unit>(Schedulers.io()) {
    override fun observable(parameter: Boolean): Observable<Unit> {
        return Observable.fromCallable {
            settingsManager.hasSeenConnect = parameter
            // Runs after the write, so the flag is already stored even if this call throws; its
            // Unit result is emitted.
            goalsManager.triggerRemoteUpdateIfNecessary(System.currentTimeMillis())
        }
    }
}
