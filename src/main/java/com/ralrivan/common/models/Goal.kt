/*
 * Builds a Goal from a GoalResponseModel, filling both metric and imperial start and goal values.
 * map reads the measure type from am, and an unrecognised type (NONE) yields null. The met flag
 * tells which unit system start and goalValue arrive in. The other system is then derived through
 * UnitLocale, using an area, weight or length conversion depending on the measure type.
 */
package com.ralrivan.common.models

import com.ralrivan.common.networking.model.GoalResponseModel
import com.ralrivan.common.utils.UnitLocale

data class Goal(var type: MeasureType,
                var startingMetricValue: Float? = null,
                var startingImperialValue: Float? = null,
                var goalMetricValue: Float? = null,
                var goalImperialValue: Float? = null,
                var createdAsMetric: Boolean? = null){

    companion object {
        fun map(response: GoalResponseModel, isMetric: Boolean): Goal? {
            val type = MeasureType.getTypeForEnum(response.am)
            val met = response.met
            var start = response.start
            var end = response.goalValue
            val current = response.avg

            if (type != MeasureType.NONE) {
                var startImp = 0f
                var goalImp = 0f

                var startMet = 0f
                var goalMet = 0f

                // When met is false, the received values are treated as imperial: they are kept as
                // they are, then converted to metric.
                if(!met){
                    startImp = start
                    goalImp = end

                    // start and end are overwritten here, so the imperial copies must be saved
                    // before this point.
                    start = getCorrectMetricValue(type, start)
                    end = getCorrectMetricValue(type, end)

                    startMet = start
                    goalMet = end
                }
                else if(met){
                    startMet = start
                    goalMet = end

                    startImp = getCorrectImperialValue(type,start)
                    goalImp = getCorrectImperialValue(type,end)
                }

                return Goal(type = type, startingMetricValue = startMet, startingImperialValue = startImp, goalMetricValue = goalMet, goalImperialValue = goalImp,createdAsMetric = met)
            }

            return null
        }

        /**
         * Body surface area and weight get their own conversions, body fat stays a percentage, and
         * every other type is treated as a length.
         */
        private fun getCorrectImperialValue(type: MeasureType, value: Float) = when(type){
            MeasureType.BODY_SURFACE_AREA -> UnitLocale.getFeetSquared(value)
            MeasureType.WEIGHT -> UnitLocale.getPounds(value)
            MeasureType.BODY_FAT -> value
            else -> UnitLocale.getInches(value)
        }

        private fun getCorrectMetricValue(type: MeasureType, value: Float): Float{
            return when(type){
                MeasureType.WEIGHT -> UnitLocale.getKilograms(value)
                // Body fat passes through unconverted.
                MeasureType.BODY_FAT -> value
                MeasureType.BODY_SURFACE_AREA -> UnitLocale.getMetersSquared(value)
            else -> UnitLocale.getCentimeters(value)
            }
        }
    }
}
