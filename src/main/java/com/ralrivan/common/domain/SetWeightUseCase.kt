/*
 * Saves a weight in the current unit system, records when it changed, and triggers a conditional
 * remote goals update, all on subscription on the io scheduler.
 */
package com.ralrivan.common.domain

import com.common.domain.UseCaseRx2LiveData
import com.ralrivan.common.managers.GoalsManager
import com.ralrivan.common.managers.SettingsManager
import com.ralrivan.common.models.Measurement

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class SetWeightUseCase @Inject constructor(
    private val settingsManager: SettingsManager,
    private val goalsManager: GoalsManager
) : UseCaseRx2LiveData<Measurement, Unit>(Schedulers.io()) {
    override fun observable(measurement: Measurement): Observable<Unit> {
        return Observable.fromCallable {
            // Keeps only the Measurement form that matches the current setting; for example,
            // imperialValue is stored when isMetric is false.
            val weight = if(settingsManager.isMetric) measurement.metricValue else measurement.imperialValue
            settingsManager.weight = weight

            // The time is read once and reused, so the stored update time and the time passed to
            // the goals manager are identical.
            val updateTime = System.currentTimeMillis()
            settingsManager.weightUpdateTime = updateTime

            goalsManager.triggerRemoteUpdateIfNecessary(updateTime)
        }
    }
}
