/*
 * Saves the display-averages flag through the settings manager on the io scheduler and emits Unit
 * once the call returns.
 */
package com.ralrivan.common.domain

import com.common.domain.UseCaseRx2LiveData
import com.ralrivan.common.managers.SettingsManager
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class SetDisplayAveragesUseCase @Inject constructor(
    private val settingsManager: SettingsManager
) : UseCaseRx2LiveData<Boolean, Unit>(Schedulers.io()) {
    override fun observable(parameter: Boolean): Observable<Unit> {
        // Runs only on subscription; an exception from the setter reaches subscribers as an error.
        return Observable.fromCallable {
            settingsManager.displayAverages = parameter
            Unit
        }!!
    }
}
