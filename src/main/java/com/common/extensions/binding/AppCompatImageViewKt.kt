/*
 * Data binding adapter that lets layouts set an AppCompatImageView drawable through the srcVector
 * attribute.
 */
@file:JvmName("AppCompatImageViewKt")

package com.common.extensions.binding

import android.graphics.drawable.Drawable
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.BindingAdapter

@BindingAdapter("srcVector")
fun AppCompatImageView.setSrcVector(drawable: Drawable) {
    setImageDrawable(drawable)
}
