/*
 * The scanner's view finder: a square frame with rounded corners over the camera preview, in
 * place of the library's default rectangle.
 */
package com.ralrivan.common.ui.scan

import android.content.Context
import com.ralrivan.common.R
import me.dm7.barcodescanner.core.ViewFinderView

class CustomZXingScannerView(context: Context) : ViewFinderView(context) {

    init {
        setSquareViewFinder(true)
        setBorderCornerRounded(true)
        setBorderCornerRadius(context.resources.getDimensionPixelSize(R.dimen.scanner_border_corner_radius))
    }
}
