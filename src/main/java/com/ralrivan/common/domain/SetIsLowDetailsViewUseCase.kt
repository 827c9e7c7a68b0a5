/*
 * Writes the low-details-view setting when subscribed, on the io scheduler, and emits Unit once
 * the write returns. Unlike the other settings writers, it triggers no goals update.
 */
package com.ralrivan.common.domain

import com.common.domain.UseCaseRx2LiveData
import com.ralrivan.common.managers.SettingsManager

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class SetIsLowDetailsViewUseCase @Inject constructor(
    private val settingsManager: SettingsManager
): UseCaseRx2LiveData<Boolean, Unit>(Schedulers.io()) {
    override fun observable(parameter: Boolean): Observable<Unit> {
        return Observable.fromCallable {
            settingsManager.isLowDetailsView = parameter
        }
    }
}
