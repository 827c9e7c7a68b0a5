/*
 * Plays an optional tutorial video whose path is read from a feature value, with a play/pause
 * toggle and a skip link that closes the screen. An intent extra decides whether the video is
 * shown. The playback position is saved on pause and restored on resume, so leaving and returning
 * continues where playback stopped.
 */
package com.ralrivan.common.ui.tutorials

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.ralrivan.common.R
import com.ralrivan.common.managers.FeatureManager

open class TutorialVideoActivity : AppCompatActivity(), ViewPager.OnPageChangeListener {



    /**
     * Read from the intent in onCreate. When false, the video is never started and the pause and
     * resume hooks skip playback.
     */
    var showVideoTutorial = false
    var stopPosition = 0
    var openedByUser = true

    override fun onPageScrolled(
        pos: Int,
        posOffset: Float,
        posOffsetPixel: Int
    ) {
    }

    private var dots: Array<ImageView> = arrayOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tutorial_video)
        openedByUser = intent.getBooleanExtra(OPENED_BY_USER, true)
        showVideoTutorial = intent.getBooleanExtra(SHOW_VIDEO_TUTORIAL, false)
        if (showVideoTutorial) {
            findViewById<VideoView>(R.id.videoView).setVideoPath(FeatureManager.getStringValueForKey("aws_tutorial_url"))
            findViewById<VideoView>(R.id.videoView).start()
            findViewById<ImageView>(R.id.iv_play_pause).setOnClickListener {
                if (findViewById<VideoView>(R.id.videoView).isPlaying) {
                    pauseVideoTutorial()
                } else {
                    resumeVideoTutorial()
                }
            }
            // Reaching the end of the video closes the activity, the same as tapping skip.
            findViewById<VideoView>(R.id.videoView).setOnCompletionListener {
                finish()
            }

        }
        findViewById<TextView>(R.id.tvSkip).setOnClickListener {
            finish()
        }
    }

    override fun onPause() {
        super.onPause()
        if (showVideoTutorial) {
            pauseVideoTutorial()
        }
    }

    private fun pauseVideoTutorial() {
        findViewById<VideoView>(R.id.videoView).pause()
        // Saved in milliseconds so resumeVideoTutorial seeks back here; for example, pausing at
        // 12,500 ms resumes at 12,500 ms.
        stopPosition = findViewById<VideoView>(R.id.videoView).currentPosition //stopPosition is an int
        findViewById<ImageView>(R.id.iv_play_pause).setImageResource(R.drawable.ic_play_arrow)
    }

    override fun onResume() {
        super.onResume()
        if (showVideoTutorial) {
            resumeVideoTutorial()
        }
    }

    /**
     * Also runs on the first onResume right after onCreate starts playback, seeking to the initial
     * stopPosition of 0.
     */
    private fun resumeVideoTutorial() {
        findViewById<VideoView>(R.id.videoView).seekTo(stopPosition)
        findViewById<VideoView>(R.id.videoView).start()
        findViewById<ImageView>(R.id.iv_play_pause).setImageResource(R.drawable.ic_pause)
    }

    override fun onPageScrollStateChanged(pos: Int) {
    }

    override fun onPageSelected(pos: Int) {
    }

    companion object {
        const val SHOW_VIDEO_TUTORIAL = "showVideoTutorial"
        const val OPENED_BY_USER = "openedByUser"
    }
}
