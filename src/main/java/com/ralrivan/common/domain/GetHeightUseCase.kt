/*
 * Builds a height Measurement from the stored setting and fills both unit slots, so callers get
 * the value in each system without converting it themselves. The body runs inside fromCallable, so
 * the setting is read on each subscription and not when the observable is built.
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

class GetHeightUseCase @Inject constructor(private val settingsManager: SettingsManager)
    : UseCaseRx2LiveData<Unit, Optional<Measurement>>(Schedulers.io()) {

    override fun observable(parameter: Unit): Observable<Optional<Measurement>> {
        return Observable.fromCallable {
            val value = settingsManager.height

            // A null stored height yields no Measurement, which Optional.fromNullable below turns
            // into an absent result rather than an error.
            val measurement =
                if(value != null) {
                    Measurement(
                        MeasureType.HEIGHT,
                        if (!settingsManager.isMetric) {
                            value
                        } else {
                            UnitLocale.convertToOppositeLocaleWithoutRounding(
                                value,
                                MeasureType.HEIGHT,
                                settingsManager.isMetric
                            )
                        },
                        if(settingsManager.isMetric) {
                            value
                        } else {
                            UnitLocale.convertToOppositeLocaleWithoutRounding(
                                value,
                                MeasureType.HEIGHT,
                                settingsManager.isMetric
                            )
                        },
                        "Height"
                    )
                } else
                    null

            Optional.fromNullable(measurement)
        }
    }
}
