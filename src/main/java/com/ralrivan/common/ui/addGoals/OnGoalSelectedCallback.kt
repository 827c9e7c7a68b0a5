/*
 * Callback through which the list adapter reports a tapped measure type.
 */
package com.ralrivan.common.ui.addGoals

import com.ralrivan.common.models.MeasureType

interface OnGoalSelectedCallback {
    fun onSelected(type: MeasureType)
}
