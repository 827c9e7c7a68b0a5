/*
 * Callback contract reporting a gender choice as a male-or-not flag.
 */
package com.ralrivan.common.ui.widgets

interface OnGenderChangedListener {
    fun onGenderChanged(isMale: Boolean)
}
