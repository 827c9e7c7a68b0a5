/*
 * Callback contract reporting whether the low detail model view is selected.
 */
package com.ralrivan.common.ui.widgets

interface OnModelViewTypeChangedListener {
    fun onModelViewTypeChanged(isLowDetailView: Boolean)
}
