/*
 * Builds a BodyType from a GetMeasurementsModel.InputMeasures response. Each edited measurement is
 * mapped to a local MeasureType and given an imperial value plus a metric value derived from it.
 * Weight and height are then taken from the response's own fields when no edited entry supplied
 * them, so the list always holds both. getMeasurementByType later searches that list.
 */
package com.ralrivan.common.models

import com.framework.api.JSizeApi
import com.google.common.base.Optional
import com.ralrivan.common.networking.model.GetMeasurementsModel
import com.ralrivan.common.utils.DateUtils
import com.ralrivan.common.utils.MeasurementsUtils
import com.ralrivan.common.utils.UnitLocale

data class BodyType(var dateCreate: Long, var dateEdit: Long, var measurements: List<Measurement>) {

    /**
     * Returns the first entry whose type matches, so with duplicates the earlier one wins; null
     * when nothing matches.
     */
    fun getMeasurementByType(type: MeasureType): Measurement? = measurements
            .firstOrNull { (measureType) ->
                measureType == type
            }

    companion object {

        /**
         * An absent input yields absent; a present one goes to the other map, which always returns
         * a present result.
         */
        fun map(inputMeasuresOptional: Optional<GetMeasurementsModel.InputMeasures>, isAverageValueUsed: Boolean): Optional<BodyType> =
                if (inputMeasuresOptional.isPresent)
                    map(inputMeasuresOptional.get(), isAverageValueUsed)
                else
                    Optional.absent()

        fun map(inputMeasures: GetMeasurementsModel.InputMeasures, isAverageValueUsed: Boolean): Optional<BodyType> {
            var isWeightExists = false
            var isHeightExists = false

            val measurements = ArrayList<Measurement>()
            // A null list skips the loop, leaving only the weight and height fallbacks below.
            inputMeasures.editedMeasurements?.let { editedMeasurements ->
                for (editedMeasurement in inputMeasures.editedMeasurements) {
                    try {
                        // nameEnum is used as a position in JSizeApi.MEASURE, and entries with no
                        // local type are dropped. An IllegalArgumentException, or a position past the
                        // enum's end, from one entry skips only that entry.
                        val measurementType = MeasurementsUtils.getLocalMeasureType(enumValues<JSizeApi.MEASURE>()[editedMeasurement.nameEnum])

                        if (measurementType != null) {
                            when (measurementType) {
                                MeasureType.WEIGHT -> isWeightExists = true
                                MeasureType.HEIGHT -> isHeightExists = true
                                else -> {
                                }
                            }
                            // isAverageValueUsed picks averageValue over value, and the metric
                            // value is derived from the converted imperial value.
                            val imperialValue = getCorrectImperialValue(measurementType, if (isAverageValueUsed) editedMeasurement.averageValue else editedMeasurement.value)
                            measurements.add(Measurement(measurementType, imperialValue, getCorrectMetricValue(measurementType, imperialValue), editedMeasurement.displayName))
                        }
                    } catch (ignored: IllegalArgumentException) {
                    } catch (ignored: IndexOutOfBoundsException) {
                    }

                }
            }
            // Fallbacks are appended after all edited entries and bypass getCorrectImperialValue,
            // so weightImperial is stored as given while its metric value still goes through
            // getKilograms.
            if (!isWeightExists) {
                measurements.add(Measurement(MeasureType.WEIGHT, inputMeasures.weightImperial, getCorrectMetricValue(MeasureType.WEIGHT, inputMeasures.weightImperial), "Weight"))
            }
            if (!isHeightExists) {
                measurements.add(Measurement(MeasureType.HEIGHT, inputMeasures.heightImperial, getCorrectMetricValue(MeasureType.HEIGHT, inputMeasures.heightImperial), "Height"))
            }
            val dateCreate = DateUtils.fromStringDateToLong(inputMeasures.dateCreated)
            val dateEdit = DateUtils.fromStringDateToLong(inputMeasures.dateEdited)

            return Optional.of(BodyType(dateCreate, dateEdit, measurements))
        }

        /**
         * Only weight and body surface area are transformed; other types keep the incoming number.
         */
        private fun getCorrectImperialValue(type: MeasureType, value: Float): Float {
            return when (type) {
                MeasureType.WEIGHT -> UnitLocale.getPounds(value)
                MeasureType.BODY_SURFACE_AREA -> UnitLocale.getFeetSquaredFromInchesSquared(value)
                else -> value
            }
        }

        /**
         * Body fat and lean body mass (percentages) are kept unchanged; any type without its own
         * case, such as height, goes to getCentimeters.
         */
        private fun getCorrectMetricValue(type: MeasureType, value: Float): Float {
            return when (type) {
                MeasureType.WEIGHT -> UnitLocale.getKilograms(value)
                MeasureType.BODY_FAT, MeasureType.LEAN_BODY_MASS -> value
                MeasureType.BODY_SURFACE_AREA -> UnitLocale.getMetersSquared(value)
                else -> UnitLocale.getCentimeters(value)
            }
        }
    }

}
