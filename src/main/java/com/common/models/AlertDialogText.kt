/*
 * Holds dialog text as a literal, a string resource, or a resource formatted with one argument and
 * parsed as HTML.
 */
package com.common.models

import android.content.Context
import android.text.Html

data class AlertDialogText(
        val text: CharSequence?,
        val resId: Int?
) {
    companion object {
        val DEFAULT = AlertDialogText(null, null)

        fun from(text: CharSequence) = AlertDialogText(text, null)
        fun from(resId: Int) = AlertDialogText(null, resId)
        fun from(resId: Int, url: CharSequence) = AlertDialogText(url, resId)
    }

    /**
     * With both fields set, formats resId with text and parses HTML; otherwise returns text, else
     * the resource string, else an empty string.
     */
    fun getString(context: Context): CharSequence =
            text?.takeIf { resId != null }?.let {
                Html.fromHtml(context.getString(resId!!, text))
            } ?: text ?: resId?.let { context.getString(it) } ?: ""

    /**
     * An empty literal with no resource counts as empty.
     */
    fun isEmpty() = (text?.isEmpty() ?: true) && resId == null
}
