/*
 * Runs a camera capture screen that shows the live preview, pitch and yaw indicators driven by
 * device sensors, and a capture control whose form depends on the scanning mode. The
 * CaptureViewModel must be handed in through setCaptureViewModel before onCreate, because the
 * fragment registers itself as its delegate there. When the view is created, the fragment either
 * goes straight to a given capture step or first requests a claim. A tap on capture shows the
 * loader, takes a photo and stores a sensor snapshot. The resulting bytes come back through
 * imageBytesAvailable, and the view model later calls prepareUIForCaptureType to move the screen
 * to the next step.
 */
package com.welrivel.frontsideacquisition.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.welrivel.frontsideacquisition.R
import com.welrivel.frontsideacquisition.camera.AudioType
import com.welrivel.frontsideacquisition.camera.AutoFitTextureView
import com.welrivel.frontsideacquisition.camera.CameraHelper
import com.welrivel.frontsideacquisition.camera.CaptureType
import com.welrivel.frontsideacquisition.camera.PhotoListener
import com.welrivel.frontsideacquisition.camera.ScanningMode
import com.welrivel.frontsideacquisition.camera.posedetection.PoseDetectionError
import com.welrivel.frontsideacquisition.managers.SoundManager
import com.welrivel.frontsideacquisition.models.InstructionType
import com.welrivel.frontsideacquisition.sensors.AngleChangeListener
import com.welrivel.frontsideacquisition.sensors.GravityChangeListener
import com.welrivel.frontsideacquisition.sensors.SensorsHelper
import com.welrivel.frontsideacquisition.utils.AnimationUtils
import com.welrivel.frontsideacquisition.utils.ViewUtils
import com.welrivel.frontsideacquisition.viewmodel.CaptureViewModel
import com.welrivel.frontsideacquisition.views.PitchAngleView
import com.welrivel.frontsideacquisition.views.YawAngleView

/**
 * It implements PhotoListener so CameraHelper can deliver captured image bytes, and
 * CaptureDelegate so the view model can switch the screen between capture steps.
 */
class CameraFragment : Fragment(), PhotoListener, CaptureViewModel.CaptureDelegate {

    /**
     * This stays null until setCaptureViewModel is called. Most uses skip it through ?., but
     * onResume uses !!, so it must be set before the fragment resumes.
     */
    private var captureViewModel: CaptureViewModel? = null

    /**
     * initUI reads this once, to pick the pitch limits and the help icon. Set it before the view
     * is created, because later changes only affect the loader, sensor and capture-type logic.
     */
    var scanningMode = ScanningMode.TWO_PERSON_SCANNING
    /**
     * When this is null, onViewCreated requests a claim first. When it is FRONT,
     * imageBytesAvailable stores the photo as the front result and skips handleImageBytes.
     */
    var captureType: CaptureType? = null
    private var cameraHelper: CameraHelper? = null
    private var sensorsHelper: SensorsHelper? = null

    /**
     * Call this before onCreate, otherwise the delegate registration in onCreate is skipped.
     */
    fun setCaptureViewModel(captureViewModel: CaptureViewModel) {
        this.captureViewModel = captureViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        captureViewModel?.setCaptureDelegate(this)
        // The angle callback writes straight into the indicator views through requireView. Updates
        // are therefore only meaningful while the fragment has a view.
        sensorsHelper = SensorsHelper(context!!, object : AngleChangeListener {
            override fun onAngleChanged(pitch: Double, yaw: Double) {
                if (this@CameraFragment.view == null) return
                requireView().findViewById<PitchAngleView>(R.id.pitchAngleView).setAngle(pitch)
                requireView().findViewById<YawAngleView>(R.id.yawAngleView).setAngle(yaw)
                // In self scanning the text capture button is enabled only while neither indicator
                // reports a wrong angle. In two-person mode the angles are displayed but do not
                // gate the button.
                if (scanningMode == ScanningMode.SELF_SCANNING) {
                    if (!requireView().findViewById<PitchAngleView>(R.id.pitchAngleView).isAngleWrong() &&
                            !requireView().findViewById<YawAngleView>(R.id.yawAngleView).isAngleWrong() &&
                            requireView().findViewById<ProgressBar>(R.id.progressBar).visibility != View.VISIBLE) {
                        setViewState(requireView().findViewById<Button>(R.id.btnCapture), true)
                    } else {
                        setViewState(requireView().findViewById<Button>(R.id.btnCapture), false)
                    }
                }
            }
        }, object : GravityChangeListener {
            override fun onChange(gx: Float, gy: Float, gz: Float) {}
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Because the root is null, layout parameters from the container are not applied to the
        // inflated view.
        return inflater.inflate(R.layout.fragment_camera, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()

        captureViewModel?.init()

        // With a known capture type, the UI and the view model go straight to that step. Otherwise
        // the loader stays up until the claim request answers.
        if (captureType != null) {
            prepareUIForCaptureType(captureType!!)
            captureViewModel?.captureType = captureType!!
        } else {
            prepareClaim()
        }
    }

    /**
     * The loader disables the capture control. A successful claim re-enables it, while a failed
     * claim shows a toast and closes the activity.
     */
    private fun prepareClaim() {
        showLoader()
        captureViewModel?.requestClaim(object : CaptureViewModel.ClaimDelegate {
            override fun onClaimSuccess() {
                hideLoader()
            }

            override fun onClaimFailed() {
                hideLoader()
                activity?.runOnUiThread{
                    Toast.makeText(context, R.string.error_claim, Toast.LENGTH_LONG).show()
                }
                activity?.finish()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // A new helper is built on every resume, bound to the preview surface and the view model.
        // onPause closes it, so the camera is open only while the fragment is resumed.
        cameraHelper = CameraHelper(context!!, requireView().findViewById<AutoFitTextureView>(R.id.cameraPreview), this, captureViewModel!!)
        cameraHelper?.setupCamera(scanningMode)
    }

    override fun onPause() {
        super.onPause()
        cameraHelper?.closeCamera()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Sensor tracking spans the whole fragment life, from onCreate to onDestroy, not just the
        // resumed period.
        sensorsHelper?.stopSensorsTracking()
    }

    private fun initUI() {
        // Self scanning accepts pitch between -20 and -5, while two-person scanning accepts 5 to
        // 25.
        if (scanningMode == ScanningMode.SELF_SCANNING) {
            requireView().findViewById<PitchAngleView>(R.id.pitchAngleView).setOptimalAngleLimits(-20f, -5f)
        } else {
            requireView().findViewById<PitchAngleView>(R.id.pitchAngleView).setOptimalAngleLimits(5f, 25f)
        }

        // Align the pitch indicator with the yaw indicator
        requireView().findViewById<PitchAngleView>(R.id.pitchAngleView).post {
            // post defers this until after layout, so the indicator positions are measured. For
            // example, a pitch indicator at y 300 and a yaw indicator at y 260 give deltaY 40, so
            // the pitch view moves up 40 and both indicators line up at 260.
            val deltaY: Float = requireView().findViewById<PitchAngleView>(R.id.pitchAngleView).findViewById<ImageView>(R.id.ivAngleIndicator).y - requireView().findViewById<YawAngleView>(R.id.yawAngleView).findViewById<ImageView>(R.id.ivAngleIndicator).y
            requireView().findViewById<PitchAngleView>(R.id.pitchAngleView).y -= deltaY
        }

        requireView().findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            activity?.finish()
        }

        // In self mode the help slot shows a volume icon and tapping it does nothing. In other
        // modes it opens instructions, which requires the host to be a CaptureActivity.
        if (scanningMode == ScanningMode.SELF_SCANNING) {
            requireView().findViewById<ImageView>(R.id.ivHelp).setImageResource(R.drawable.ic_volume)
        } else {
            requireView().findViewById<ImageView>(R.id.ivHelp).setImageResource(R.drawable.ic_help)
        }
        requireView().findViewById<ImageView>(R.id.ivHelp).setOnClickListener {
            if (scanningMode != ScanningMode.SELF_SCANNING) {
                (activity as CaptureActivity).showInstructions()
            }
        }

        // The loader runs first so the button is disabled before a second tap can start another
        // capture. The sensor readings are stored at the moment the photo is requested.
        requireView().findViewById<ImageButton>(R.id.ibCapture).setOnClickListener {
            showLoader()
            cameraHelper?.capturePhoto()
            captureViewModel?.storeSensorsData(sensorsHelper?.gx, sensorsHelper?.gy, sensorsHelper?.gz,
                    sensorsHelper?.pitch, sensorsHelper?.roll)
        }

        // In self mode, the text button and its hint give way to the image button, which stays
        // disabled while the audio flow starts.
        requireView().findViewById<Button>(R.id.btnCapture).setOnClickListener {
            requireView().findViewById<TextView>(R.id.tvCaptureInfo).visibility = View.GONE
            requireView().findViewById<Button>(R.id.btnCapture).visibility = View.GONE
            requireView().findViewById<ImageButton>(R.id.ibCapture).visibility = View.VISIBLE
            requireView().findViewById<ImageButton>(R.id.ibCapture).isEnabled = false
            startAudioFlow()
        }
    }

    private fun startAudioFlow() {
        captureViewModel?.speechInstructions(object : SoundManager.AudioDelegate {
            override fun onAudioStarted(captureType: CaptureType?, errorType: PoseDetectionError?, instructionType: InstructionType?) {

            }

            override fun onAudioFlowCompleted(captureType: CaptureType?, errorType: PoseDetectionError?, instructionType: InstructionType?) {

            }
        })
    }

    /**
     * Each countdown value swaps the button background. THREE, TWO and ONE fade the icon out, SHOT
     * fades in the ok icon, INSTRUCTIONS bounces the sound icon, and any other value changes
     * nothing.
     */
    private fun handleAudioCommand(audioType: AudioType) {
        when (audioType) {
            AudioType.THREE -> {
                requireView().findViewById<ImageButton>(R.id.ibCapture).setBackgroundResource(R.drawable.ic_3)
                AnimationUtils.startDisappearAnimation(requireView().findViewById(R.id.ibCapture))
            }
            AudioType.TWO -> {
                requireView().findViewById<ImageButton>(R.id.ibCapture).setBackgroundResource(R.drawable.ic_2)
                AnimationUtils.startDisappearAnimation(requireView().findViewById(R.id.ibCapture))
            }
            AudioType.ONE -> {
                requireView().findViewById<ImageButton>(R.id.ibCapture).setBackgroundResource(R.drawable.ic_1)
                AnimationUtils.startDisappearAnimation(requireView().findViewById(R.id.ibCapture))
            }
            AudioType.SHOT -> {
                requireView().findViewById<ImageButton>(R.id.ibCapture).setBackgroundResource(R.drawable.ic_ok)
                AnimationUtils.startAppearAnimation(requireView().findViewById(R.id.ibCapture))
            }
            AudioType.INSTRUCTIONS -> {
                requireView().findViewById<ImageButton>(R.id.ibCapture).setBackgroundResource(R.drawable.ic_sound)
                AnimationUtils.startBouncingAnimation(requireView().findViewById(R.id.ibCapture))
            }
            else -> {}
        }
    }

    /**
     * hideLoader runs first, re-enabling the capture control before the bytes are handed on.
     */
    override fun imageBytesAvailable(bytes: ByteArray) {

        hideLoader()

        Thread.sleep(100L)

        if (captureType == CaptureType.FRONT) {
            captureViewModel?.captureResults?.frontPhoto = bytes
            captureViewModel?.activity?.showCheckPhotosScreen()
            return
        }

        // When a capture type is set, handleImageBytes also receives 1. Without a capture type,
        // the single-argument form is used.
        if (captureType != null) {
            captureViewModel?.handleImageBytes(bytes, 1)
        } else {
            captureViewModel?.handleImageBytes(bytes)
        }
    }

    /**
     * Posting through runOnUiThread lets callers on any thread use this method. Nothing happens if
     * the fragment has no activity.
     */
    private fun setViewState(view: View, enabled: Boolean) {
        activity?.runOnUiThread {
            ViewUtils.setViewState(view, enabled)
        }
    }

    /**
     * For FRONT, two-person mode shows the front capture icon and hides the text prompt and
     * button, while self mode hides the image button and leaves btnCapture in use. SIDE swaps in
     * the side mask and, in self mode, restarts the audio flow.
     */
    override fun prepareUIForCaptureType(captureType: CaptureType) {
        hideLoader()
        when (captureType) {
            CaptureType.FRONT -> {
                if (scanningMode == ScanningMode.TWO_PERSON_SCANNING) {
                    requireView().findViewById<ImageButton>(R.id.ibCapture).setImageResource(R.drawable.ic_capture_front)
                    requireView().findViewById<TextView>(R.id.tvCaptureInfo).visibility = View.GONE
                    requireView().findViewById<Button>(R.id.btnCapture).visibility = View.GONE
                } else {
                    requireView().findViewById<ImageButton>(R.id.ibCapture).visibility = View.GONE
                }
                activity?.runOnUiThread {
                    requireView().findViewById<ImageView>(R.id.ivMask).setImageResource(R.drawable.mask_front)
                }
            }
            CaptureType.SIDE -> {
                if (scanningMode == ScanningMode.TWO_PERSON_SCANNING) {
                    activity?.runOnUiThread {
                        requireView().findViewById<ImageButton>(R.id.ibCapture).setImageResource(R.drawable.ic_capture_side)
                    }
                }
                activity?.runOnUiThread {
                    requireView().findViewById<ImageView>(R.id.ivMask).setImageResource(R.drawable.mask_side)
                }

                if (scanningMode == ScanningMode.SELF_SCANNING) {
                    startAudioFlow()
                }
            }
            else -> {}
        }
    }

    /**
     * This disables whichever control the mode uses, btnCapture in self mode or ibCapture
     * otherwise, and shows the progress bar. hideLoader reverses exactly these steps.
     */
    private fun showLoader() {
        if (scanningMode == ScanningMode.SELF_SCANNING) {
            setViewState(requireView().findViewById<Button>(R.id.btnCapture), false)
        } else {
            setViewState(requireView().findViewById<ImageButton>(R.id.ibCapture), false)
        }
        activity?.runOnUiThread { requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE }
    }

    /**
     * This is internal so code elsewhere in the module can end the loading state.
     */
    internal fun hideLoader() {
        if (scanningMode == ScanningMode.SELF_SCANNING) {
            setViewState(requireView().findViewById<Button>(R.id.btnCapture), true)
        } else {
            setViewState(requireView().findViewById<ImageButton>(R.id.ibCapture), true)
        }
        activity?.runOnUiThread { requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE }
    }
}
