/*
 * Runs a guided front-then-side photo scan with CameraX. Preview and still-capture use cases are
 * bound as soon as the camera provider arrives, while a pose-analysis use case is bound only while
 * a pose must be detected. Pose results from PoseProcessor's live data and the start and
 * completion callbacks of mAudioDelegate together move the private ScanState machine forward
 * through setState and proceedToNextState. Each captured photo passes through imageBytesAvailable
 * to the CaptureViewModel, along with the readings SensorsHelper holds at that moment.
 * setCaptureViewModel has to be called before onResume, because the claim request that reveals the
 * start button goes through that view model.
 */
package com.welrivel.frontsideacquisition.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.util.Log
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Switch
import android.widget.Toast

import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import com.welrivel.frontsideacquisition.R
import com.welrivel.frontsideacquisition.camera.CaptureType
import com.welrivel.frontsideacquisition.camera.PhotoListener
import com.welrivel.frontsideacquisition.camera.ScanningMode
import com.welrivel.frontsideacquisition.camera.posedetection.CameraXViewModel
import com.welrivel.frontsideacquisition.camera.posedetection.PoseDetectionError
import com.welrivel.frontsideacquisition.camera.posedetection.PoseDetectionResultModel
import com.welrivel.frontsideacquisition.camera.posedetection.PoseDetectorProcessor
import com.welrivel.frontsideacquisition.camera.posedetection.PoseProcessor
import com.welrivel.frontsideacquisition.camera.posedetection.VisionImageProcessor
import com.welrivel.frontsideacquisition.ibv.IbvStorage
import com.welrivel.frontsideacquisition.managers.SoundManager
import com.welrivel.frontsideacquisition.models.InstructionType
import com.welrivel.frontsideacquisition.models.PoseDetectionSettingsModel
import com.welrivel.frontsideacquisition.models.SensorData
import com.welrivel.frontsideacquisition.sensors.AngleChangeListener
import com.welrivel.frontsideacquisition.sensors.GravityChangeListener
import com.welrivel.frontsideacquisition.sensors.SensorsHelper
import com.welrivel.frontsideacquisition.utils.ImageUtils
import com.welrivel.frontsideacquisition.viewmodel.CaptureViewModel
import com.welrivel.frontsideacquisition.views.PitchAngleView
import com.welrivel.frontsideacquisition.views.YawAngleView
import com.google.mlkit.common.MlKitException
import com.google.mlkit.vision.pose.accurate.AccuratePoseDetectorOptions

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Implements PhotoListener, so photo bytes arrive through imageBytesAvailable. Most work runs on
 * the main thread, but the still-capture callback runs on cameraExecutor.
 */
class CameraXFragment : Fragment(), PhotoListener {
    private var previewView: PreviewView? = null
    private var sensorsHelper: SensorsHelper? = null
    private var cameraProvider: ProcessCameraProvider? = null
    private var previewUseCase: Preview? = null
    private var analysisUseCase: ImageAnalysis? = null
    private var poseDetectorProcessor: PoseDetectorProcessor? = null
    private var needUpdateGraphicOverlayImageSourceInfo = false
    private var captureViewModel: CaptureViewModel? = null
    /**
     * Stays 0 unless a saved instance state supplies a value. It selects the lens in onCreate and
     * decides whether the overlay is drawn flipped.
     */
    private var lensFacing = 0
    private var cameraSelector: CameraSelector? = null
    private var graphicOverlay: GraphicOverlay? = null
    /**
     * Frame counter and start time used by updateFPS. Neither is ever reset, so fps is the average
     * rate since the first checked pose frame.
     */
    private var framesCount = 0
    private var initialTimeStamp: Long? = null
    /**
     * Starts at Float.MAX_VALUE so that no pose can count as stable before a real frame rate has
     * been measured.
     */
    private var fps = Float.MAX_VALUE
    private var imageProcessor: VisionImageProcessor? = null
    /**
     * Counts consecutive good frames during pose detection. Any bad frame puts it back to 0.
     */
    private var correctFrameCount = 0
    /**
     * Running tallies behind the verification ratio. They are cleared only on the way through
     * VERIFICATION_FAILED.
     */
    private var checkedFrames = 0
    private var successfulFrames = 0
    private var initialAudioComplete = false
    /**
     * Set while an instruction or pose-error clip plays, so that new ones are dropped. It is
     * cleared by onAudioFlowCompleted and by onPause.
     */
    private var audioPlaying = false
    private var capturePhotoUseCase: ImageCapture? = null
    private var volumeFragmentDismissed = false
    /**
     * Portrait target resolution requested from ImageCapture.
     */
    private val targetSize = Size(1080, 1920)
    /**
     * Holds the side photo while the scan-complete clip plays. The clip's completion hands it back
     * to imageBytesAvailable.
     */
    var sideBytes: ByteArray? = null
    /**
     * Latest gravity and angle readings written by the sensor listeners and returned by
     * getSensorDataForUpdate.
     */
    private var currentGX = 0f
    private var currentGY = 0f
    private var currentGZ = 0f
    private var currentPitch = 0.0
    private var currentRoll = 0.0
    private lateinit var ibvStorage: IbvStorage

    /**
     * Time of the last debug frame that processScanImage encoded successfully.
     */
    var lastMidPhotoTake: Long = System.currentTimeMillis()

    companion object {
        private const val TAG = "CameraXFragment2"
        private const val STATE_LENS_FACING = "lens_facing"

        // Share of good frames that handlePoseVerification requires. It is reloaded from
        // IbvStorage on every resume, and because it lives in the companion object it is shared by
        // all instances.
        var poseVerificationThreshold: Float = 0f

    }

    /**
     * Created in onResume and shut down in onDestroyView. beginCaptureFlow checks isShutdown
     * before handing it to ImageCapture.
     */
    private lateinit var cameraExecutor: ExecutorService

    /**
     * Passed to the volume dialog. Dismissing the dialog only records the flag.
     */
    private val onDismissListener = object: FragmentDialogDismissListener {
        override fun onDismiss() {
            volumeFragmentDismissed = true
        }
    }

    /**
     * Stores the view model and calls its init. The claim request, the timers and every audio cue
     * go through this view model, and they are silently skipped while it is null.
     */
    fun setCaptureViewModel(captureViewModel: CaptureViewModel) {
        Log.i("CameraXFragment2", "setting captureViewModel")
        this.captureViewModel = captureViewModel
        captureViewModel.init()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_camera_x2, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Log.d(TAG, "onCreate")

        // Restores the chosen lens after recreation. Without saved state, lensFacing keeps its
        // initial value.
        if (savedInstanceState != null) {
            lensFacing = savedInstanceState.getInt(STATE_LENS_FACING, CameraSelector.LENS_FACING_FRONT)
        }
        cameraSelector = CameraSelector.Builder().requireLensFacing(lensFacing).build()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Log.i("CameraXFragment2", "onViewCreated")
    }

    override fun onResume() {
        super.onResume()

        setupProcessor()
        setupUIComponents()

        // Receives every pose result and dispatches on scanState; results that arrive in any other
        // state are ignored. The observer is tied to the view lifecycle.
        PoseProcessor.poseDetectionResultLiveData.removeObservers(viewLifecycleOwner)
        PoseProcessor.poseDetectionResultLiveData.observe(viewLifecycleOwner, Observer<PoseDetectionResultModel> {
            if (scanState == ScanState.DETECTING_FRONT_POSE) {
                if (isPoseCorrectAndStabilized(it)) { // pose is correct and stable for about one second
                    // Switching state before capturing means later results no longer match
                    // DETECTING_FRONT_POSE, so only one front capture starts.
                    setState(ScanState.TAKING_FRONT_PHOTO)
                    captureViewModel?.stopTimer(true)
                    beginCaptureFlow()
                }
            }

            if (scanState == ScanState.DETECTING_SIDE_POSE) {
                if (isPoseCorrectAndStabilized(it)) {
                    // The start and end callbacks of this clip decide between verification and
                    // retry. Further stable results while the clip plays are dropped by the
                    // audioPlaying gate in playAudio.
                    playAudio(InstructionType.PRE_VERIFICATION_INSTRUCTION, null, null)
                }
            }

            if (scanState == ScanState.VERIFYING_POSE) {
                handlePoseVerification(it)
            }
        })

        // Each resume restarts the processor at the front pose.
        PoseProcessor.captureType = CaptureType.FRONT

        // Besides the volume check, this subscribes to the camera provider, which binds the
        // preview and capture use cases.
        displayVolumeDialogIfNecessary()
        // On success this reveals the angle indicators and the start button; on failure it closes
        // the activity.
        requestClaim()

        // A single thread, so capture callbacks run one after another.
        if (!this::cameraExecutor.isInitialized || cameraExecutor.isShutdown) cameraExecutor = Executors.newSingleThreadExecutor()

        val context = this.context!!
        val angleChangeListener = object:  AngleChangeListener {
            override fun onAngleChanged(pitch: Double, roll: Double) {
                // Updates both indicator views and enables the start button only while neither of
                // them reports a wrong angle.
                var pavx2 = requireView().findViewById<PitchAngleView?>(R.id.pitchAngleViewX2)
                pavx2?.setAngle(pitch)
                var yavx2 = requireView().findViewById<YawAngleView?>(R.id.yawAngleViewX2)
                yavx2?.setAngle(roll)

                currentPitch = pitch
                currentRoll = roll

                if (pavx2 != null && yavx2 != null) {
                    val start_scan_button = requireView().findViewById<Button>(R.id.start_scan_button)
                    start_scan_button.isEnabled = (!pavx2.isAngleWrong() && !yavx2.isAngleWrong())
                }
            }
        }

        // Only stores the readings. They are read back through getSensorDataForUpdate.
        val gravityChangeListener = object: GravityChangeListener {
            override fun onChange(gx: Float, gy: Float, gz: Float) {
                currentGX = gx
                currentGY = gy
                currentGZ = gz
            }

        }
        sensorsHelper = SensorsHelper(context, angleChangeListener, gravityChangeListener)
    }

    /**
     * Stages of one scan. VERIFICATION_FAILED is only ever passed to setState and is never stored
     * in scanState.
     */
    private enum class ScanState {
        NOT_STARTED,
        DETECTING_FRONT_POSE,
        DETECTING_SIDE_POSE,
        TAKING_FRONT_PHOTO,
        TAKING_SIDE_PHOTO,
        MID_INSTRUCTIONS,
        VERIFYING_POSE, VERIFICATION_FAILED
    }

    /**
     * Read by the pose observer, by beginCaptureFlow, by proceedToNextState and by
     * imageBytesAvailable to decide what a result or a photo means.
     */
    private var scanState: ScanState = ScanState.NOT_STARTED

    /**
     * Applies the side effects of entering a state. Camera changes are posted to the main looper
     * because this is also reached from the capture callback on cameraExecutor.
     */
    private fun setState(setTo: ScanState) {
        when(setTo) {
            ScanState.TAKING_FRONT_PHOTO -> {
                // stop pose detection so that it doesn't interfere with photo analysis
                Handler(Looper.getMainLooper()).post {
                    cameraProvider?.unbind(analysisUseCase)
                    graphicOverlay?.visibility = View.GONE
                }

                // Set at once, not inside the post, so the very next pose result already sees the
                // new state.
                scanState = setTo
            }
            ScanState.MID_INSTRUCTIONS -> {
                scanState = setTo
                playAudio(InstructionType.MID_POINT_INSTRUCTION, null, null)
            }
            ScanState.DETECTING_SIDE_POSE -> {
                // Restarts the scan duration timer for the side pose, including after a failed
                // verification.
                captureViewModel?.startScanDurationTimer()
                scanState = setTo
                // Photos taken from here on are tagged SIDE in imageBytesAvailable and in the
                // capture sound.
                captureType = CaptureType.SIDE
                Handler(Looper.getMainLooper()).post {
                    PoseProcessor.captureType = CaptureType.SIDE
                    bindAnalysisUseCase() // start detecting side pose
                }
                scanState = setTo
            }
            // This branch leaves scanState at VERIFYING_POSE. imageBytesAvailable depends on that
            // to hold the side photo until the scan-complete clip ends.
            ScanState.TAKING_SIDE_PHOTO -> {
                // stop pose detection so that it doesn't interfere with photo analysis
                Handler(Looper.getMainLooper()).post {
                    cameraProvider?.unbind(analysisUseCase)
                    graphicOverlay?.visibility = View.GONE
                    beginCaptureFlow()
                }
            }

            // Queues the error clip, clears the tallies on the main thread, then calls itself
            // recursively to reopen side-pose detection with a fresh timer and analyzer.
            ScanState.VERIFICATION_FAILED -> {
                playAudio(InstructionType.POSE_ERROR_INSTRUCTION, null, null)

                // clear verification values
                Handler(Looper.getMainLooper()).post {
                    checkedFrames = 0
                    successfulFrames = 0
                }
                setState(ScanState.DETECTING_SIDE_POSE)
            } else -> {
                scanState = setTo
            }
        }

    }

    /**
     * Only the front-photo and mid-instruction states advance from here. A side capture, which
     * arrives while scanState is VERIFYING_POSE, does nothing.
     */
    private fun proceedToNextState() {
        when(scanState) {
            ScanState.TAKING_FRONT_PHOTO -> setState(setTo = ScanState.MID_INSTRUCTIONS)

            ScanState.MID_INSTRUCTIONS -> setState(setTo = ScanState.DETECTING_SIDE_POSE)

            else -> {}
        }


    }

    /**
     * Takes one still picture with the bound ImageCapture. Nothing is captured if the executor has
     * already been shut down, or if the capture use case has not been bound yet.
     */
    private fun beginCaptureFlow() {
        if (!cameraExecutor.isShutdown) {
            capturePhotoUseCase?.takePicture(cameraExecutor, object : ImageCapture.OnImageCapturedCallback() {
                override fun onCaptureSuccess(image: ImageProxy) {
                    super.onCaptureSuccess(image)
                    // A non-null captureType bypasses the audio gate, so the capture sound plays
                    // even over an instruction.
                    playAudio(null, null, captureType)
                    val rotationDegrees = image.imageInfo.rotationDegrees
                    // Records the upright size. For example, with a 90-degree rotation a 1920x1080
                    // buffer is recorded as 1080 wide and 1920 high.
                    if (rotationDegrees == 180 || rotationDegrees == 0) {
                        captureViewModel?.captureResults?.pictureWidth = image.width
                        captureViewModel?.captureResults?.pictureHeight = image.height
                    } else {
                        captureViewModel?.captureResults?.pictureWidth = image.height
                        captureViewModel?.captureResults?.pictureHeight = image.width
                    }
                    captureViewModel?.recordCameraAngle(image.imageInfo.rotationDegrees)
                    // The proxy is closed only inside this block, after the bytes have been
                    // extracted.
                    image.image?.let {
                        val imageBytes: ByteArray = ImageUtils.getImageBytes(
                            it,
                            true,
                            image.imageInfo.rotationDegrees
                        )

                        imageBytesAvailable(imageBytes)

                        image.close()
                    }

                    // Any state other than TAKING_FRONT_PHOTO, including VERIFYING_POSE during the
                    // side capture, counts as the side photo.
                    captureViewModel?.recordScanEvent(if (scanState == ScanState.TAKING_FRONT_PHOTO) {
                        CaptureViewModel.ScanStatus.FRONT_TAKEN
                    } else {
                        CaptureViewModel.ScanStatus.SIDE_TAKEN
                    })
                    proceedToNextState()
                }

                // A failed photo goes back to detecting the same pose, so the photo is taken again
                // once the pose is stable; the side photo does so as a failed verification does.
                override fun onError(exception: ImageCaptureException) {
                    super.onError(exception)
                    Log.e(TAG, exception.localizedMessage ?: "null")
                    if (scanState == ScanState.TAKING_FRONT_PHOTO) {
                        scanState = ScanState.DETECTING_FRONT_POSE
                        Handler(Looper.getMainLooper()).post { bindAnalysisUseCase() }
                    } else {
                        setState(ScanState.VERIFICATION_FAILED)
                    }
                }
            })
        }
    }

    /**
     * Gate for all audio. Instructions and pose errors play only when no other clip holds
     * audioPlaying and then claim it, while capture sounds always play and never claim it.
     */
    fun playAudio(it: InstructionType?, poseDetectionError: PoseDetectionError?, captureType: CaptureType?) {
        if (!audioPlaying || captureType != null) {
            if (captureType == null) {
                audioPlaying = true
            }
            captureViewModel?.playAudio(it, poseDetectionError, captureType, mAudioDelegate)
        }
    }

    /**
     * Reacts to the end of a clip. This is where the mid-point, verification, scan-complete and
     * initial instructions move the scan forward.
     */
    fun handleAudioCompleteCommand(instructionType: InstructionType?, poseErrorType: PoseDetectionError?, captureType: CaptureType?) {
        Log.i("CameraXFragment2", "handleAudioCompleteCommand(${instructionType}, ${poseErrorType}, ${captureType})")

        if (instructionType != null) {
            when(instructionType) {
                InstructionType.MID_POINT_INSTRUCTION -> proceedToNextState()

                InstructionType.PRE_VERIFICATION_INSTRUCTION -> {
                    // The decision uses the ratio accumulated while the pre-verification clip was
                    // playing.
                    if (isPoseVerified) {
                        captureViewModel?.stopTimer(false)

                        setState(ScanState.TAKING_SIDE_PHOTO)
                    } else {
                        setState(ScanState.VERIFICATION_FAILED)
                    }
                }

                InstructionType.SCAN_COMPLETE -> {
                    // sideBytes was set by imageBytesAvailable before this clip started. This
                    // second call finds it non-null and forwards the photo as SIDE.
                    imageBytesAvailable(sideBytes!!)
                }

                InstructionType.INITIAL_INSTRUCTION -> {
                    // Runs on the main thread, where the analyzer and the pose observer also run,
                    // so the state change and the analyzer binding happen together.
                    Handler(Looper.getMainLooper()).post {

                        initialAudioComplete = true

                        captureViewModel?.startScanDurationTimer()

                        scanState = ScanState.DETECTING_FRONT_POSE
                        bindAnalysisUseCase()
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Delegate passed with every playAudio call. Its callbacks feed the handlers that drive
     * scanState.
     */
    private val mAudioDelegate = object: SoundManager.AudioDelegate {
        override fun onAudioStarted(captureType: CaptureType?, poseDetectionError: PoseDetectionError?, instructionType: InstructionType?) {
            handleAudioStartedCommand(instructionType, poseDetectionError, captureType)

        }

        override fun onAudioFlowCompleted(captureType: CaptureType?, poseDetectionError: PoseDetectionError?, instructionType: InstructionType?) {
            // Cleared before dispatch, so a clip started by handleAudioCompleteCommand is not
            // blocked by the one that just finished.
            audioPlaying = false
            handleAudioCompleteCommand(instructionType, poseDetectionError, captureType)
        }
    }

    /**
     * Reacts to the start of a clip. Pose verification starts here, and a reposition error
     * abandons the session.
     */
    fun handleAudioStartedCommand(instructionType: InstructionType?, poseDetectionError: PoseDetectionError?, captureType: CaptureType?) {
        Log.i("CameraXFragment2", "handleAudioStartedCommand(${instructionType}, ${poseDetectionError}, ${captureType})")

        if (instructionType != null) {
            when(instructionType) {
                // Counting starts together with the clip, so verification covers the frames seen
                // while it plays.
                InstructionType.PRE_VERIFICATION_INSTRUCTION -> setState(ScanState.VERIFYING_POSE)
                else -> {}
            }
        }

        if (poseDetectionError != null) {
            when(poseDetectionError) {
                PoseDetectionError.REPOSITION_PHONE -> {
                    // Stops pose analysis before the activity restarts the scan session.
                    cameraProvider?.unbind(analysisUseCase)
                    graphicOverlay?.visibility = View.GONE
                    (activity as CaptureActivity).retryScanSession()
                }
                else -> {}
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(STATE_LENS_FACING, lensFacing)
    }

    /**
     * Releases every use case bound by this fragment.
     */
    fun unbindAllUseCases() {
        cameraProvider?.unbindAll()
    }

    /**
     * Resets the scan UI and audio flags and stops the sensors and pose analysis. onResume
     * rebuilds all of these, and the start button is re-enabled only by later angle callbacks.
     */
    override fun onPause() {
        val start_scan_button = requireView().findViewById<Button>(R.id.start_scan_button)
        start_scan_button.isEnabled = false

        val sc = requireView().findViewById<LinearLayout>(R.id.silhouette_container)
        sc.visibility = View.GONE

        audioPlaying = false

        captureViewModel?.stopSpeech()
        volumeFragmentDismissed = false
        initialAudioComplete = false

        captureViewModel?.stopSpeech()
        sensorsHelper?.stopSensorsTracking()
        cameraProvider?.unbind(analysisUseCase)
        graphicOverlay?.visibility = View.GONE

        imageProcessor?.stop()
        captureViewModel?.resetFailureMap()
        super.onPause()
    }

    /**
     * Binds only preview and capture. Analysis is bound later, when pose detection begins.
     */
    private fun bindAllCameraUseCases() {
        if (cameraProvider != null) {
            // As required by CameraX API, unbinds all use cases before trying to re-bind any of them.
            cameraProvider!!.unbindAll()
            bindPreviewUseCase()
            bindCapturePhotoUseCase()
        }
    }

    /**
     * Example: 61 frames with 2000 ms between the first frame and the current one give 30.5 fps.
     * The first call only stamps the start time.
     */
    private fun updateFPS() {
        framesCount++
        if (initialTimeStamp == null) {
            initialTimeStamp = System.currentTimeMillis()
            return
        }
        val currentTimeStamp = System.currentTimeMillis()

        val timePassed = currentTimeStamp - initialTimeStamp!!

        fps = framesCount.toFloat() / timePassed * 1000
    }

    /**
     * A pose counts as stable once the number of consecutive good frames exceeds the measured fps,
     * which is roughly one second; at 30 fps that takes 31 frames. Bad frames also show or hide
     * the silhouette and the move-back hints and may speak the error.
     */
    private fun isPoseCorrectAndStabilized(poseDetectionResult: PoseDetectionResultModel): Boolean {
        updateFPS()

        if (poseDetectionResult.error == null && poseDetectionResult.allPointsSet) {
            val sc = requireView().findViewById<LinearLayout>(R.id.silhouette_container)
            sc.visibility = View.GONE
            correctFrameCount++
            val backUpContainer = requireView().findViewById<LinearLayout>(R.id.back_up_container)
            backUpContainer.visibility = View.GONE
            val backUpContainerTop = requireView().findViewById<LinearLayout>(R.id.back_up_container_top)
            backUpContainerTop.visibility = View.GONE
            if (correctFrameCount > fps) {
                correctFrameCount = 0
                return true
            }
        } else {
            val sc = requireView().findViewById<LinearLayout>(R.id.silhouette_container)
            if (poseDetectionResult.error == PoseDetectionError.MOVE_INTO_FRAME && scanState == ScanState.DETECTING_FRONT_POSE) {
                sc.visibility = View.VISIBLE
            } else {
                sc.visibility = View.GONE
            }
            correctFrameCount = 0
            val showMoveBack = poseDetectionResult.error == PoseDetectionError.MOVE_BACK
            var backUpContainer = requireView().findViewById<LinearLayout>(R.id.back_up_container)
            backUpContainer.visibility = if (showMoveBack) {
                View.VISIBLE
            } else {
                View.GONE
            }

            var backUpContainerTop = requireView().findViewById<LinearLayout>(R.id.back_up_container_top)
            backUpContainerTop.visibility = if (showMoveBack) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // The error is spoken only when no other clip holds the audio gate.
            playAudio(null, poseDetectionResult.error, null)
        }
        return false
    }

    /**
     * Example: 8 good frames out of 10 give 0.8, which passes a threshold of 0.75. The flag is
     * recomputed on every frame.
     */
    private fun handlePoseVerification(poseDetectionResultModel: PoseDetectionResultModel) {
        if (poseDetectionResultModel.allPointsSet && poseDetectionResultModel.error == null) {
            successfulFrames++
        }

        checkedFrames++

        isPoseVerified = (successfulFrames.toDouble() / checkedFrames.toDouble()) >= poseVerificationThreshold
    }

    /**
     * Read when the pre-verification clip ends.
     */
    private var isPoseVerified = false

    /**
     * Replaces any earlier capture use case. Its rotation follows the display when the view is
     * attached.
     */
    private fun bindCapturePhotoUseCase() {
        if (cameraProvider == null) {
            return
        }
        capturePhotoUseCase?.let {
            cameraProvider!!.unbind(it)
        }
        val builder = ImageCapture.Builder()
        builder.setTargetResolution(targetSize)
        view?.display?.let {
            builder.setTargetRotation(
                it.rotation
            )
        }

        capturePhotoUseCase = builder.build()
        cameraProvider!!.bindToLifecycle(this, cameraSelector!!, capturePhotoUseCase)
    }

    /**
     * Rebuilds the preview and attaches it to previewView. setupUIComponents must have found that
     * view first.
     */
    private fun bindPreviewUseCase() {
        if (cameraProvider == null) {
            return
        }
        if (previewUseCase != null) {
            cameraProvider!!.unbind(previewUseCase)
        }
        previewUseCase = Preview.Builder().build()
        previewUseCase!!.setSurfaceProvider(previewView!!.getSurfaceProvider())
        cameraProvider!!.bindToLifecycle(this, cameraSelector!!, previewUseCase)
    }

    /**
     * Stops the previous processor and builds a new stream-mode pose detector before binding. If
     * the detector cannot be created, the method returns without binding.
     */
    private fun bindAnalysisUseCase() {
        if (cameraProvider == null) {
            return
        }
        if (analysisUseCase != null) {
            cameraProvider!!.unbind(analysisUseCase)
        }
        if (imageProcessor != null) {
            imageProcessor!!.stop()
        }

        try {
            Log.d(TAG, "Trying to setup imageProcessor")
            val options = AccuratePoseDetectorOptions.Builder()
                .setDetectorMode(AccuratePoseDetectorOptions.STREAM_MODE)
                .build()
            poseDetectorProcessor = PoseDetectorProcessor(activity!!.applicationContext, options, false)
            imageProcessor = poseDetectorProcessor
        } catch (e: Exception) {
            Log.e(TAG, "Can not create image processor")
            return
        }
        val builder = ImageAnalysis.Builder()
        analysisUseCase = builder.build()

        // Makes the first frame after each bind set the overlay's source size.
        needUpdateGraphicOverlayImageSourceInfo = true
        analysisUseCase?.setAnalyzer(ContextCompat.getMainExecutor(requireContext()),
            ImageAnalysis.Analyzer { imageProxy: ImageProxy ->
                if (captureViewModel?.needToTakeDebugPhoto() == true) {
                    processScanImage(imageProxy)
                }
                graphicOverlay?.visibility = View.VISIBLE
                if (needUpdateGraphicOverlayImageSourceInfo) {
                    // The overlay is mirrored only for the front lens.
                    val isImageFlipped = lensFacing == CameraSelector.LENS_FACING_FRONT
                    val rotationDegrees = imageProxy.imageInfo.rotationDegrees
                    if (rotationDegrees == 0 || rotationDegrees == 180) {
                        graphicOverlay!!.setImageSourceInfo(imageProxy.width, imageProxy.height, isImageFlipped)
                    } else {
                        graphicOverlay!!.setImageSourceInfo(imageProxy.height, imageProxy.width, isImageFlipped)
                    }
                    needUpdateGraphicOverlayImageSourceInfo = false
                }
                try {
                    imageProcessor!!.processImageProxy(imageProxy, graphicOverlay)
                } catch (e: MlKitException) {
                    Log.e(TAG, "Failed to process image. Error: " + e.localizedMessage)
                }
            }
        )
        // Bound alongside preview and capture, without unbinding them.
        cameraProvider!!.bindToLifecycle(this, cameraSelector!!, analysisUseCase)
    }

    /**
     * Loads display options and the verification threshold from IbvStorage on each resume.
     */
    private fun setupProcessor() {
        val context = requireContext()
        ibvStorage = IbvStorage(context)
        PoseProcessor.displayFrameLines = ibvStorage.getDisplayFrameLines()
        PoseProcessor.displayHiddenPoints = ibvStorage.getDisplayHiddenPoints()
        poseVerificationThreshold = ibvStorage.getPoseVerificationThreshold()
    }

    /**
     * Finds the camera views, sets angle limits and sizes the hint boxes, and wires the start and
     * help buttons.
     */
    private fun setupUIComponents() {
        previewView = requireView().findViewById(R.id.preview_view)
        graphicOverlay = requireView().findViewById(R.id.graphic_overlay)

        var poseDetectionSettingsModel = PoseProcessor.getPoseDetectionSettings()
        var pitchAngleModel: PoseDetectionSettingsModel.AngleModel? = poseDetectionSettingsModel?.pitchAngles
        var rollAngleModel: PoseDetectionSettingsModel.AngleModel? = PoseProcessor.getPoseDetectionSettings()?.rollAngles

        // When no pose detection settings are available, the limits fall back to -5 to 20 degrees
        // for pitch and -2 to 2 for roll.
        requireView().findViewById<PitchAngleView>(R.id.pitchAngleViewX2).setOptimalAngleLimits(
            pitchAngleModel?.min ?: -5f, pitchAngleModel?.max ?: 20f)
        requireView().findViewById<YawAngleView>(R.id.yawAngleViewX2).setOptimalAngleLimits(
            rollAngleModel?.min ?: -2f, rollAngleModel?.max ?: 2f)

        requireView().findViewById<Switch>(R.id.fail_scan_switch)?.visibility = View.GONE
        // The switch is hidden, but toggling it still sets forceScanToFail on the view model.
        requireView().findViewById<Switch>(R.id.fail_scan_switch)?.setOnCheckedChangeListener {
                buttonView, isChecked -> captureViewModel?.forceScanToFail = isChecked
        }

        val metrics = DisplayMetrics()
        activity!!.windowManager.defaultDisplay.getMetrics(metrics)

        var backUpLayoutParams = requireView().findViewById<LinearLayout>(R.id.back_up_container).layoutParams
        var backUpTopLayoutParams = requireView().findViewById<LinearLayout>(R.id.back_up_container_top).layoutParams
        var topBoxParams = requireView().findViewById<LinearLayout>(R.id.not_here_box_top).layoutParams
        var bottomBoxParams = requireView().findViewById<LinearLayout>(R.id.not_here_box_bottom).layoutParams

        // Example: a 2400-pixel-high display with a percentage of 0.1 gives hint boxes 240 pixels
        // high.
        val height = (metrics.heightPixels * PoseProcessor.redBoxPercentage).toInt()
        backUpLayoutParams.height = height
        backUpTopLayoutParams.height = height
        bottomBoxParams.height = height
        topBoxParams.height = height
        requireView().findViewById<LinearLayout>(R.id.back_up_container).layoutParams = backUpLayoutParams
        requireView().findViewById<LinearLayout>(R.id.back_up_container_top).layoutParams = backUpTopLayoutParams
        requireView().findViewById<LinearLayout>(R.id.not_here_box_top).layoutParams = topBoxParams
        requireView().findViewById<LinearLayout>(R.id.not_here_box_bottom).layoutParams = bottomBoxParams


        val pose_detection_help_view = requireView().findViewById<ImageView>(R.id.pose_detection_help)
        pose_detection_help_view?.visibility = View.GONE

        val start_scan_button = requireView().findViewById<Button>(R.id.start_scan_button)
        // Hides the start controls, shows the silhouette and plays the initial instruction. Pose
        // detection begins only after that clip completes.
        start_scan_button.setOnClickListener {
            requireView().findViewById<LinearLayout>(R.id.start_button_container)?.visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.silhouette_container)?.visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.pose_detection_help)?.visibility = View.GONE

            captureViewModel?.markScanAsStarted()
            playAudio(InstructionType.INITIAL_INSTRUCTION, null, null)
        }

        requireView().findViewById<ImageView>(R.id.pose_detection_help)?.setOnClickListener {
            (activity as CaptureActivity).showPoseDetectionSettings()
        }
    }

    /**
     * Encodes the frame as a JPEG with quality 35 and height 200 unless the view model overrides
     * them. Empty results are only logged.
     */
    private fun processScanImage(imageProxy: ImageProxy) {
        imageProxy.image?.let {
            val rotation = imageProxy.imageInfo.rotationDegrees
            val midBytes = ImageUtils.yuvToJPGBytes(it, true,rotation, captureViewModel?.debugPhotoQuality ?: 35, captureViewModel?.debugPhotoHeight ?: 200)

            if (midBytes.isEmpty()) {
                Log.i("CameraXFragment2", "Bytes were empty")
            } else {
                lastMidPhotoTake = System.currentTimeMillis()
                captureViewModel?.handleMidImageBytes(midBytes)
            }
        }
    }

    /**
     * Tag for the current photo. It becomes SIDE when side-pose detection begins and is never set
     * back to FRONT within this instance.
     */
    var captureType: CaptureType? = CaptureType.FRONT

    var scanningMode: ScanningMode = ScanningMode.SELF_SCANNING

    /**
     * On success the UI changes are posted to the main looper. On failure a toast is shown and the
     * activity is finished.
     */
    private fun requestClaim() {
        captureViewModel?.requestClaim(object: CaptureViewModel.ClaimDelegate {
            override fun onClaimSuccess() {
                Handler(Looper.getMainLooper()).post {
                    requireView().findViewById<PitchAngleView?>(R.id.pitchAngleViewX2)?.visibility = View.VISIBLE
                    requireView().findViewById<YawAngleView?>(R.id.yawAngleViewX2)?.visibility = View.VISIBLE
                    requireView().findViewById<LinearLayout?>(R.id.start_button_container)?.visibility = View.VISIBLE
                    requireView().findViewById<ProgressBar>(R.id.claim_progress_bar)?.visibility = View.GONE
                }
            }

            override fun onClaimFailed() {
                activity?.runOnUiThread {
                    Toast.makeText(this@CameraXFragment.context, R.string.error_claim, Toast.LENGTH_LONG).show()
                }
                activity?.finish()
            }
        })


    }

    /**
     * Creates a CameraXViewModel to obtain the camera provider. Each provider it delivers is
     * stored and gets preview and capture bound.
     */
    private fun displayVolumeDialogIfNecessary() {
        val application = requireActivity().application
        val cameraXViewModel = CameraXViewModel(application)
        cameraXViewModel.processCameraProvider.observe(viewLifecycleOwner, Observer<ProcessCameraProvider?> { provider: ProcessCameraProvider? ->
            cameraProvider = provider
            bindAllCameraUseCases()
        })

        if (!(activity as CaptureActivity).isVolumeTurnedUp()) {
            (activity as CaptureActivity).showVolumeDialog(onDismissListener)
        } else {
            volumeFragmentDismissed = true
        }
    }

    /**
     * Routes photo bytes. While VERIFYING_POSE, the first side photo is held in sideBytes and the
     * scan-complete clip is played; every other photo goes straight to the view model with the
     * current captureType.
     */
    override fun imageBytesAvailable(imageBytes: ByteArray) {
        Thread.sleep(100)
        if (scanState == ScanState.VERIFYING_POSE && sideBytes == null) {
            sideBytes = imageBytes

            playAudio(InstructionType.SCAN_COMPLETE, null, null)
        } else {
            captureViewModel?.handleImageBytes(imageBytes, captureType!!)
        }

        // Sensor values are stored on the main thread and tagged with the same captureType as the
        // photo.
        Handler(Looper.getMainLooper()).post {
        captureViewModel?.storeSensorsDataForType(sensorsHelper?.gx, sensorsHelper?.gy, sensorsHelper?.gz, sensorsHelper?.pitch, sensorsHelper?.roll, captureType!!)}
    }

    /**
     * Returns a snapshot of the latest listener readings.
     */
    fun getSensorDataForUpdate() : SensorData {
        return SensorData(currentGX, currentGY, currentGZ, currentPitch, currentRoll)
    }



    /**
     * Stops the capture executor together with the view. Any capture requested afterwards is
     * skipped.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        if (this::cameraExecutor.isInitialized) {
            cameraExecutor.shutdown()
        }
    }
}
