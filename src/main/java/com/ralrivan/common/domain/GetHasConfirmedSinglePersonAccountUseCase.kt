/*
 * Emits the stored single-person-account confirmation flag once per subscription.
 */
package com.ralrivan.common.domain

import com.common.domain.UseCaseRx2LiveData
import com.ralrivan.common.managers.SettingsManager
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class GetHasConfirmedSinglePersonAccountUseCase @Inject constructor(
    private val settingsManager: SettingsManager,
) :
    UseCaseRx2LiveData<Unit, Boolean>(Schedulers.io()) {

    override fun observable(parameter: Unit): Observable<Boolean> {
        // Reads the setting at subscription time, so later changes are not pushed to existing
        // subscribers.
        return Observable.fromCallable { settingsManager.hasConfirmedSinglePersonAccount }
    }
}
