/*
 * Holds one chart's values; animation stays on unless turned off.
 */
package com.ralrivan.common.models

data class ChartData(val targetPosition: Float, val max: Float, val targetAsString: String, var isAnimationNeeded: Boolean = true)
