/*
 * Saves a height as a single number in whichever unit system the settings currently use, then
 * triggers a conditional remote goals update with the current time. Runs on subscription, on the
 * io scheduler.
 */
package com.ralrivan.common.domain

import com.common.domain.UseCaseRx2LiveData
import com.ralrivan.common.managers.GoalsManager
import com.ralrivan.common.managers.SettingsManager
import com.ralrivan.common.models.Measurement

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class SetHeightUseCase @Inject constructor(
    private val settingsManager: SettingsManager,
    private val goalsManager: GoalsManager
) : UseCaseRx2LiveData<Measurement, Unit>(Schedulers.io()) {
    override fun observable(measurement: Measurement): Observable<Unit> {
        return Observable.fromCallable {
            // A Measurement holds both unit forms, and only the one matching the current setting
            // is stored. For example, metricValue is kept when isMetric is true.
            val height = if(settingsManager.isMetric) measurement.metricValue else measurement.imperialValue
            settingsManager.height = height
            goalsManager.triggerRemoteUpdateIfNecessary(System.currentTimeMillis())
        }
    }
}
