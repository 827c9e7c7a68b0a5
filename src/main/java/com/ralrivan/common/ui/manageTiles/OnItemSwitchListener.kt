/*
 * Callback for a row's switch, reporting the measurement type and its new on/off state.
 */
package com.ralrivan.common.ui.manageTiles

import com.ralrivan.common.models.MeasureType

internal interface OnItemSwitchListener {
    fun onItemSwitched(type: MeasureType, isEnabled: Boolean)
}
