/*
 * Starts view animations that scale around the view's centre, since both pivots are 0.5 relative
 * to the view itself. Each call passes its animation to startAnimation, which replaces any
 * animation already running on that view.
 */
package com.welrivel.frontsideacquisition.utils

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation

@Suppress("unused")
object AnimationUtils {

    /**
     * Shrinks to 80% and grows back over 500 ms each way. INFINITE with REVERSE makes it pulse
     * until the view's animation is cleared or replaced.
     */
    fun startBouncingAnimation(view: View) {
        val animation = ScaleAnimation(
            1f, 0.8f,
            1f, 0.8f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        animation.duration = 500
        animation.repeatCount = Animation.INFINITE
        animation.repeatMode = Animation.REVERSE
        view.startAnimation(animation)
    }

    /**
     * Shrinks to zero and fades out together over 1000 ms. fillAfter keeps the final invisible
     * frame drawn after the animation ends, but the view's visibility and layout space are left
     * unchanged.
     */
    fun startDisappearAnimation(view: View) {

        val scaleAnim = ScaleAnimation(
            1f, 0f,
            1f, 0f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )

        val alphaAnim = AlphaAnimation(1f, 0f);
        val animSet = AnimationSet(true);

        animSet.apply {
            addAnimation(scaleAnim);
            addAnimation(alphaAnim);
            duration = 1000;
            fillAfter = true;
        }

        view.startAnimation(animSet)
    }

    /**
     * Grows from zero to full size in 100 ms. Without fillAfter the view simply shows at normal
     * size once the animation ends.
     */
    fun startAppearAnimation(view: View) {

        val animation = ScaleAnimation(
            0f, 1f,
            0f, 1f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )

        animation.duration = 100
        view.startAnimation(animation)

    }

}
