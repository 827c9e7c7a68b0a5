/*
 * Looks up the theme's templateToolbarColor attribute as a resource id, falls back to
 * android.R.color.black when it is unset, and recycles the TypedArray.
 */
package com.ralrivan.common.utils

import android.content.Context

import com.ralrivan.common.R

object ColorUtils {
    fun resolveStatusBarColorResIdFromAttr(context: Context): Int {
        val attrs = intArrayOf(R.attr.templateToolbarColor)
        val ta = context.obtainStyledAttributes(attrs)
        val statusBarColorResId = ta.getResourceId(0, android.R.color.black)
        ta.recycle()

        return statusBarColorResId
    }
}
