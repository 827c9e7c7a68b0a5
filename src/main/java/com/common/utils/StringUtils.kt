/*
 * Converts HTML text, given directly or as a string resource id, into a Spanned. On N and above it
 * asks for legacy mode, which matches what the one-argument call does on older versions.
 */
package com.common.utils

import android.content.Context
import android.os.Build
import android.text.Html
import android.text.Spanned

import androidx.annotation.StringRes

import kotlin.jvm.JvmStatic

object StringUtils {
    @JvmStatic
    fun fromStringHtmlToSpanned(str: String): Spanned {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(str, Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(str)
        }
    }

    @JvmStatic
    fun fromStringHtmlToSpanned(context: Context, @StringRes stringId: Int): Spanned {
        return fromStringHtmlToSpanned(context.getString(stringId))
    }
}
