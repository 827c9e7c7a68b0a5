/*
 * Reads the low-details view flag from settings once per subscription through fromCallable and
 * emits that single value. A later change to the setting reaches only new subscribers.
 */
package com.ralrivan.common.domain

import com.common.domain.UseCaseRx2LiveData
import com.ralrivan.common.managers.SettingsManager
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class GetIsLowDetailsViewUseCase @Inject constructor(private val settingsManager: SettingsManager)
    : UseCaseRx2LiveData<Unit, Boolean>(Schedulers.io()) {

    override fun observable(parameter: Unit): Observable<Boolean> {
        return Observable.fromCallable {
            settingsManager.isLowDetailsView
        }
    }
}
