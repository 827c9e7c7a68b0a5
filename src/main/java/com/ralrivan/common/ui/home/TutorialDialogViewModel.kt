/*
 * Tracks whether the tutorial video is prepared and keeps its MediaPlayer for muting.
 * onVideoPrepared must run before toggleMuteVideo, because the player is lateinit.
 */
package com.ralrivan.common.ui.home

import android.media.MediaPlayer
import android.widget.ToggleButton

import androidx.lifecycle.MutableLiveData

import com.common.mvvm.BaseFragmentViewModel

import javax.inject.Inject

class TutorialDialogViewModel: BaseFragmentViewModel() {
    @Inject
    lateinit var navigateLiveData: MutableLiveData<TutorialNavigation>
    /**
     * Starts false; postValue allows it to be set from any thread, and observers get true on the
     * main thread later.
     */
    val videoPrepared = MutableLiveData(false)
    private lateinit var mediaPlayer: MediaPlayer

    fun onVideoPrepared(player: MediaPlayer) {
        videoPrepared.postValue(true)
        mediaPlayer = player
        mediaPlayer.start()
    }

    fun toggleMuteVideo(toggleButton: ToggleButton) {
        // Checked means muted: unchecked sets both channels to full volume 1, checked sets both to
        // 0.
        if (!toggleButton.isChecked) {
            mediaPlayer.setVolume(1F, 1F)
        } else {
            mediaPlayer.setVolume(0F, 0F)
        }
    }
}
