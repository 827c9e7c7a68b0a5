/*
 * Dims a view to half opacity when disabled and restores full opacity when enabled.
 */
package com.welrivel.frontsideacquisition.utils

import android.view.View

const val JHILBURN_FLAVOR = "clientOne"

object ViewUtils {
  fun setViewState(view: View?, enabled: Boolean) {
    view?.isEnabled = enabled
    view?.alpha = if (enabled) 1f else 0.5f
  }
}
