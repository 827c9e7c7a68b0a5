/*
 * Pairs a drawable resource with a title string resource for one tutorial page.
 */
package com.ralrivan.common.ui.tutorials

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class TutorialPageItem(
    @DrawableRes val drawableResId: Int,
    @StringRes val titleResId: Int
)
