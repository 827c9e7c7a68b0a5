/*
 * Builds a plain-text share message from the latest body type's measurements, in the user's
 * current unit system. The metric setting and the latest body type are fetched by their own use
 * cases and zipped, so one message is built per pair of emissions.
 */
package com.ralrivan.common.domain

import com.common.domain.UseCaseRx2LiveData
import com.google.common.base.Optional
import com.ralrivan.common.CommonApp
import com.ralrivan.common.models.BodyType
import com.ralrivan.common.utils.UnitLocale

import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class MakeShareLatestMeasurementsResultUseCase @Inject constructor(
    private val getIsMetricUseCase: GetIsMetricUseCase,
    private val getLastBodyTypeUseCase: GetLastBodyTypeUseCase,
    private val app: CommonApp
) : UseCaseRx2LiveData<Unit, String>(Schedulers.io()) {

    override fun observable(parameter: Unit): Observable<String> {
        // zip needs one emission from each source, and if either completes without emitting, no
        // message is produced.
        return Observable.zip(getIsMetricUseCase.observable(Unit), getLastBodyTypeUseCase.observable(Unit), BiFunction<Boolean, Optional<BodyType>, String> { isMetric, optional ->
            val sb = StringBuilder("")
            // With no body type the message holds only the signature line.
            if (optional.isPresent) {
                val bodyData = optional.get()
                val measurements = bodyData.measurements
                for (measurement in measurements) {
                    sb.append(app.getString(measurement.type.namingResId))
                    sb.append(" = ")
                    // Each line reads "name = value (unit)", using the localized name, the value
                    // for the chosen system and UnitLocale's unit text.
                    if (isMetric) {
                        sb.append(measurement.metricValue)
                    } else {
                        sb.append(measurement.imperialValue)
                    }
                    sb.append(" (")
                    sb.append(UnitLocale.getMetricTxt(measurement.type, isMetric))
                    sb.append(")")
                    sb.append("\n")
                }
            }
            // The leading newline leaves a blank line between the list and the signature.
            sb.append("\nSent from my Android")
            sb.toString()
        })
    }
}
