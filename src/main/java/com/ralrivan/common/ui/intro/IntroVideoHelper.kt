/*
 * Plays the app's optional raw resource named intro_video in a loop inside the given VideoView,
 * and hides the view when the resource is absent.
 */
package com.ralrivan.common.ui.intro

import android.net.Uri
import android.view.View
import android.widget.VideoView

object IntroVideoHelper {
    fun handleIntroVideo(vvIntro: VideoView) {
        val packageName = vvIntro.context.packageName
        val id = vvIntro.context.resources.getIdentifier(
            "intro_video",
            "raw",
            packageName
        )
        // getIdentifier returns 0 when no such resource exists.
        if (id > 0) {
            vvIntro.apply {
                setVideoURI(Uri.parse("android.resource://$packageName/$id"))
                start()
                setOnPreparedListener {
                    it.isLooping = true
                }
            }
        } else {
            vvIntro.visibility = View.GONE
        }
    }
}
