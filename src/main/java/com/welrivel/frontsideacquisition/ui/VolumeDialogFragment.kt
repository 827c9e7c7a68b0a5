/*
 * Shows a full-width white dialog where the user sets the music stream volume with a seek bar and
 * step buttons, then reports closing through the dismiss listener. onCreateView inflates the
 * layout into volumeView, and initUI wires it to AudioManager. updateDialogForVolume moves the bar
 * from outside. Dragging, the step buttons and updateDialogForVolume all change the bar's
 * progress, and the bar's change listener is the one place that writes the stream volume and
 * refreshes the buttons.
 */
package com.welrivel.frontsideacquisition.ui

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageButton
import android.widget.SeekBar
import androidx.fragment.app.DialogFragment
import com.welrivel.frontsideacquisition.R
import com.welrivel.frontsideacquisition.utils.ViewUtils

class VolumeDialogFragment(val onDismissListener: FragmentDialogDismissListener?) :
    DialogFragment() {

    /**
     * The framework re-creates a shown dialog with this constructor after a rotation. The camera
     * screen is built again too and shows a new dialog with its listener, so this one closes.
     */
    constructor() : this(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (onDismissListener == null) dismiss()
    }

    /**
     * Kept after onCreateView so updateDialogForVolume can reach the seek bar; while it is null
     * that method does nothing.
     */
    private var volumeView: View? = null

    override fun onStart() {
        super.onStart()
        // Runs once the dialog's window exists, widening it to the screen width and replacing the
        // default background with plain white; the zero inset leaves no margin.
        dialog?.window?.apply {
            setGravity(Gravity.CENTER)
            attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
            setAttributes(attributes)

            val drawable = ColorDrawable(resources.getColor(R.color.white))
            val inset = InsetDrawable(drawable, 0)
            setBackgroundDrawable(inset)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        volumeView = inflater.inflate(R.layout.dialog_volume, container)
        volumeView?.let {
            initUI(it)
        }

        return volumeView
    }

    private fun initUI(volumeView: View) {
        val audioManager = context?.getSystemService(Context.AUDIO_SERVICE) as AudioManager

        // The bar's range is 0 to the stream's maximum index, so one unit of progress is one
        // volume step and progress passes straight to setStreamVolume.
        volumeView.findViewById<SeekBar>(R.id.sbVolume).max =
                audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)

        volumeView.findViewById<SeekBar>(R.id.sbVolume).progress =
                audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)

        volumeView.findViewById<SeekBar>(R.id.sbVolume)
            .setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                // Called for drags and for progress set in code alike, so the step buttons and
                // updateDialogForVolume also end here; with max 15 and progress 15, only the down
                // button is passed true.
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    ViewUtils.setViewState(
                        volumeView.findViewById<ImageButton>(R.id.ibVolumeDown),
                        progress > 0
                    )

                    ViewUtils.setViewState(
                        volumeView.findViewById<ImageButton>(R.id.ibVolumeUp),
                        progress < (volumeView.findViewById<SeekBar>(R.id.sbVolume).max)
                    )

                    // FLAG_SHOW_UI is not passed, so the system volume panel does not appear over
                    // this dialog.
                    audioManager.setStreamVolume(
                        AudioManager.STREAM_MUSIC,
                        progress,
                        AudioManager.FLAG_VIBRATE
                    )
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {

                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {

                }
            })

        volumeView.findViewById<ImageButton>(R.id.ibVolumeDown).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                var progress = volumeView.findViewById<SeekBar>(R.id.sbVolume).progress

                // Keeps progress at 0 or above; the new value reaches the stream through
                // onProgressChanged, not here.
                if (progress > 0) {
                    progress -= 1
                    volumeView.findViewById<SeekBar>(R.id.sbVolume).progress = progress
                }
            }
        })

        volumeView.findViewById<ImageButton>(R.id.ibVolumeUp).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                var progress = volumeView.findViewById<SeekBar>(R.id.sbVolume).progress

                // Stops at max: with max 15, progress 14 becomes 15 and a further click does
                // nothing.
                if (progress < (volumeView.findViewById<SeekBar>(R.id.sbVolume).max)) {
                    progress += 1
                    volumeView.findViewById<SeekBar>(R.id.sbVolume).progress = progress
                }
            }
        })

        volumeView.findViewById<Button>(R.id.btnContinue).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // The listener is told before dismiss() closes the dialog.
                onDismissListener?.onDismiss()
                dismiss()
            }
        })
    }

    /**
     * Moves the bar to a given volume index, animated on Android N and later; the progress change
     * then goes through onProgressChanged, which writes that value to the stream.
     */
    fun updateDialogForVolume(volume: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            volumeView?.let {
                it.findViewById<SeekBar>(R.id.sbVolume)?.setProgress(volume, true)
            }
        } else {
            volumeView?.let {
                it.findViewById<SeekBar>(R.id.sbVolume)?.progress = volume
            }
        }
    }
}
