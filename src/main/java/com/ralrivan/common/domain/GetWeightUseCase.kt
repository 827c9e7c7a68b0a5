/*
 * Builds a weight Measurement from the weight stored in settings and fills in both unit-system
 * values. The value is read lazily on the io scheduler, and an unset weight gives absent.
 */
package com.ralrivan.common.domain

import com.common.domain.UseCaseRx2LiveData
import com.google.common.base.Optional
import com.ralrivan.common.managers.SettingsManager
import com.ralrivan.common.models.MeasureType
import com.ralrivan.common.models.Measurement
import com.ralrivan.common.utils.UnitLocale
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class GetWeightUseCase @Inject constructor(
    private val settingsManager: SettingsManager
) : UseCaseRx2LiveData<Unit, Optional<Measurement>>(Schedulers.io()) {

    override fun observable(parameter: Unit): Observable<Optional<Measurement>> {
        return Observable.fromCallable {
            val weight = settingsManager.weight?.toFloat()
            val measurement = weight?.let {
                // The stored weight is treated as being in the unit system that isMetric selects.
                // Conversion without rounding gives the other system's value.
                val oppositeLocaleWeight = UnitLocale.convertToOppositeLocaleWithoutRounding(
                    weight,
                    MeasureType.WEIGHT,
                    settingsManager.isMetric
                )
                // The two arguments are swapped by isMetric, so the stored value and its
                // conversion land in the same slots whichever system is active.
                Measurement(
                    MeasureType.WEIGHT,
                    if (settingsManager.isMetric) oppositeLocaleWeight else weight,
                    if (settingsManager.isMetric) weight else oppositeLocaleWeight,
                    "Weight"
                )
            }
            Optional.fromNullable(measurement)
        }


    }
}
