/*
 * Converts density-independent pixels to screen pixels with the display density of the given
 * context; for example, 6 dp are 18 px on a density of 3.
 */
package com.welrivel.frontsideacquisition.utils

import android.content.Context
import android.util.TypedValue
import kotlin.math.roundToInt

object DisplayUtils {

    fun convertDpToPixels(context: Context, dp: Int): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            context.resources.displayMetrics
        ).roundToInt()
    }
}
