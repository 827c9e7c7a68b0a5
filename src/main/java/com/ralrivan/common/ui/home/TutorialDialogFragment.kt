/*
 * Shows a full-screen dialog that plays a tutorial video from a URL read through FeatureManager.
 * While the video is loading it shows a spinner, and it also offers a mute toggle and a skip link.
 * A view model made in onCreateView holds a videoPrepared flag that controls which views are
 * visible. When the VideoView's player is prepared, it is handed to that view model, which starts
 * playback and handles muting. The video finishing, a skip tap or any other dismissal all pass
 * through onDismiss, which notifies the host context. The host context must implement
 * SkipTutorialListener.
 */
package com.ralrivan.common.ui.home

import android.content.Context
import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.MediaController
import android.widget.ProgressBar
import android.widget.ToggleButton
import android.widget.VideoView

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.AppCompatToggleButton
import androidx.fragment.app.DialogFragment

import com.ralrivan.common.R
import com.ralrivan.common.managers.FeatureManager

class TutorialDialogFragment : DialogFragment() {
    lateinit var viewModel: TutorialDialogViewModel
    lateinit var listener: SkipTutorialListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws if the host context does not implement SkipTutorialListener, and
        // onDismiss relies on this lateinit field being set here.
        listener = context as SkipTutorialListener
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_tutorial_dialog, container, false)
        // A new instance is made each time the view is created, so the prepared flag and the
        // player reference start over with every new view.
        viewModel = TutorialDialogViewModel()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // videoPrepared starts false, so the spinner shows and the mute button stays hidden until
        // a prepared player posts true; the VideoView is only ever made visible here, never hidden
        // again.
        viewModel.videoPrepared.observe(viewLifecycleOwner) {
            if (!it) {
                val progressSpinner = requireView().findViewById<ProgressBar>(R.id.progressSpinner)
                progressSpinner.visibility = View.VISIBLE
                val muteButton = requireView().findViewById<AppCompatToggleButton>(R.id.muteVideo)
                muteButton.visibility = View.GONE
            } else {
                val progressSpinner = requireView().findViewById<ProgressBar>(R.id.progressSpinner)
                progressSpinner.visibility = View.GONE
                val muteButton = requireView().findViewById<AppCompatToggleButton>(R.id.muteVideo)
                muteButton.visibility = View.VISIBLE
                val videoView = requireView().findViewById<VideoView>(R.id.videoView)
                videoView.visibility = View.VISIBLE
            }
        }

        // The toggle has already flipped its checked state when the click arrives, and the view
        // model reads that new state.
        requireView().findViewById<AppCompatToggleButton>(R.id.muteVideo).setOnClickListener {
            viewModel.toggleMuteVideo(it as ToggleButton)
        }

        val mediaController = MediaController(activity)
        mediaController.setAnchorView(requireView().findViewById<VideoView>(R.id.videoView))
        requireView().findViewById<VideoView>(R.id.videoView).setMediaController(mediaController)
        requireView().findViewById<VideoView>(R.id.videoView).setVideoURI(Uri.parse(FeatureManager.getStringValueForKey("aws_tutorial_url")))

        requireView().findViewById<VideoView>(R.id.videoView).setOnCompletionListener {
            dismiss()
        }
        // This callback must fire before the mute toggle can work, because the view model's player
        // is lateinit; hiding the mute button until then keeps that order.
        requireView().findViewById<VideoView>(R.id.videoView).setOnPreparedListener {
            viewModel.onVideoPrepared(it)
        }
        requireView().findViewById<AppCompatTextView>(R.id.skipTutorial).setOnClickListener {
            dismiss()
        }
    }

    /**
     * The size is set in onStart because the dialog's window is in place by then.
     */
    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            // Stretch the dialog over the whole screen
            dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    /**
     * Video completion, a skip tap and other dismissals all end here, so the listener cannot tell
     * which one happened.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener.onFinishTutorialDialog()
    }

    interface SkipTutorialListener {
        fun onFinishTutorialDialog()
    }
}
