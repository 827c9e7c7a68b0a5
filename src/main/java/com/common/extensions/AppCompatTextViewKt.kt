/*
 * Animates a text change on an AppCompatTextView with one alpha animation, fading new text in or
 * fading the old text out.
 */
package com.common.extensions

import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * With the default 300 ms, "Hi" is set as the fade-in starts and appears over 300 ms, while ""
 * fades the current text out for 300 ms and clears it at the end.
 */
fun AppCompatTextView.setTextFadeInFadeOut(text: String, duration: Long = 300L) {
    val fadeOut = AlphaAnimation(1f, 0f).apply { this.duration = duration }
    val fadeIn = AlphaAnimation(0f, 1f).apply { this.duration = duration }
    fadeOut.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(anim: Animation) {}
        override fun onAnimationRepeat(anim: Animation) {}
        override fun onAnimationEnd(anim: Animation) {
            setText(text)
        }
    })
    fadeIn.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(anim: Animation) {
            setText(text)
        }

        override fun onAnimationRepeat(anim: Animation) {}
        override fun onAnimationEnd(anim: Animation) {}
    })
    startAnimation(
        AnimationSet(true).apply {
            // Only one of the two animations is added, so fade-out and fade-in never run in
            // sequence.
            addAnimation(if (text.isNotEmpty()) fadeIn else fadeOut)
        }
    )
}
