/*
 * Switches the unit system and, only when the setting actually changes, converts the stored height
 * and weight into the new units so they match the setting. A remote goals update is triggered
 * afterwards in every case. Everything runs on subscription, on the io scheduler.
 */
package com.ralrivan.common.domain

import com.common.domain.UseCaseRx2LiveData
import com.ralrivan.common.managers.GoalsManager
import com.ralrivan.common.managers.SettingsManager
import com.ralrivan.common.models.MeasureType
import com.ralrivan.common.utils.UnitLocale

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class SetIsMetricUseCase @Inject constructor(
    private val settingsManager: SettingsManager,
    private val goalsManager: GoalsManager
) : UseCaseRx2LiveData<Boolean, Unit>(Schedulers.io()) {
    override fun observable(isMetric: Boolean): Observable<Unit> {
        return Observable.fromCallable {
            // Must be compared before setMetric runs; afterwards the two values would always match
            // and no conversion would ever happen.
            val shouldUpdateMeasurements = isMetric != settingsManager.isMetric
            settingsManager.isMetric = isMetric

            if (shouldUpdateMeasurements) {

                // The stored value is still in the old system, which is !isMetric, so switching to
                // metric passes false. A null height stays null through ?.let, and the unrounded
                // conversion is used.
                settingsManager.height = settingsManager.height?.let {
                    UnitLocale.convertToOppositeLocaleWithoutRounding(it, MeasureType.HEIGHT, !isMetric)
                }

                // Same rule as for height: a null weight is left null, and a present one is
                // converted from the !isMetric system.
                settingsManager.weight = settingsManager.weight?.let {
                    UnitLocale.convertToOppositeLocaleWithoutRounding(it, MeasureType.WEIGHT, !isMetric)
                }
            }

            goalsManager.triggerRemoteUpdateIfNecessary(System.currentTimeMillis())
        }
    }
}
