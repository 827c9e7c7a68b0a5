/*
 * A measurement type with imperial and metric values and a display name.
 */
package com.ralrivan.common.models

data class Measurement(var type: MeasureType,
                       var imperialValue: Float,
                       var metricValue: Float,
                       var displayName: String)
