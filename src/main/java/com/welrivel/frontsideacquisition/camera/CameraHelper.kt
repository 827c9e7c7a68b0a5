/*
 * Drives a Camera2 camera that shows a live preview in a texture view and takes single JPEG stills
 * on demand. setupCamera picks a camera for the scanning mode, sizes the photo reader and the
 * preview, and starts the background thread before opening the device. The open callback then
 * builds a session holding both the preview and reader surfaces, once the texture exists.
 * capturePhoto works only after that session is configured. Each finished JPEG is converted on the
 * photo thread and handed to the listener, while picture dimensions and field-of-view angles are
 * written into the view model's capture results.
 */
package com.welrivel.frontsideacquisition.camera

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.ImageFormat
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureFailure
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.TotalCaptureResult
import android.media.ImageReader
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.util.Log
import android.util.Size
import android.view.Surface
import android.view.TextureView

import androidx.core.app.ActivityCompat

import com.welrivel.frontsideacquisition.utils.ImageUtils
import com.welrivel.frontsideacquisition.viewmodel.CaptureViewModel

import java.util.Arrays
import java.util.concurrent.Semaphore

import kotlin.math.atan

/**
 * The photo listener receives each finished JPEG as bytes; the view model supplies the scanning
 * mode through its activity and receives the picture size and view angles.
 */
class CameraHelper(
    val context: Context,
    val autoFitTextureView: AutoFitTextureView,
    val photoListener: PhotoListener,
    val captureViewModel: CaptureViewModel
) {
    private val TAG = "CameraHelper"

    /**
     * Reference size for both streams, passed to CameraSizeChooser.getMinSizeAbove when choosing
     * the photo size and the preview size.
     */
    val PREVIEW_WIDTH = 1280
    val PREVIEW_HEIGHT = 720

    private var cameraDevice: CameraDevice? = null
    private var captureSession: CameraCaptureSession? = null

    /**
     * One permit. openCamera takes it while opening and closeCamera while closing; the device
     * callbacks and closeCamera's finally block give it back only when no permit is free, so the
     * count never rises above one.
     */
    private val cameraOpenCloseLock: Semaphore = Semaphore(1)

    private var photoImageReader: ImageReader? = null
    private var photoSize: Size? = null
    private var previewSize: Size? = null

    private var photoThread: HandlerThread? = null
    private var photoHandler: Handler? = null
    private val uiHandler = Handler(Looper.getMainLooper())
    /**
     * Keeps capturePhoto to one still request in flight; it is set on the caller's thread and
     * cleared by the capture callback on the photo thread.
     */
    private var photoCaptureInProgress: Boolean = false

    private var previewTextureSurface: Surface? = null
    private var previewRequestBuilder: CaptureRequest.Builder? = null

    /**
     * Runs on the photo thread because setupSelectedCamera registers it with photoHandler; the
     * reader holds one image, so closing it after conversion frees the slot for the next capture.
     */
    private val photoImageListener = ImageReader.OnImageAvailableListener { reader ->
        try {
            val image = reader.acquireLatestImage()
            Log.d(
                TAG,
                "Got image with width " + image.height + " and height " + image.width
            )

            // Width and height are stored swapped, so a 1920x1080 image is recorded as 1080 wide
            // and 1920 tall.
            captureViewModel.captureResults.pictureWidth = image.height
            captureViewModel.captureResults.pictureHeight = image.width

            // Self scanning asks ImageUtils for portrait bytes; two-person scanning asks for
            // non-portrait bytes.
            val isPortrait = captureViewModel.activity.scanningMode == ScanningMode.SELF_SCANNING
            val imageBytes = ImageUtils.getImageBytes(image, isPortrait)

            Log.d(TAG, "Image bytes size: ${imageBytes.size}")
            photoListener.imageBytesAvailable(imageBytes)
            image.close()
        } catch (e: IllegalStateException) {
            Log.d(TAG, "Failed to get image: " + e.localizedMessage)
            e.printStackTrace()
        }
    }

    /**
     * These callbacks arrive on photoHandler, the handler passed to openCamera.
     */
    private val stateCallback: CameraDevice.StateCallback =
        object : CameraDevice.StateCallback() {
            override fun onOpened(camera: CameraDevice) {
                // This method is called when the camera is opened.  We start camera preview here.
                Log.d(TAG, "CameraDevice.onOpened")

                if (cameraOpenCloseLock.availablePermits() == 0)
                    cameraOpenCloseLock.release()
                this@CameraHelper.cameraDevice = camera
                // The session needs the texture's surface, so if the view is not ready yet,
                // session creation waits for onSurfaceTextureAvailable.
                if (autoFitTextureView.isAvailable) {
                    createCameraSession()
                } else {
                    autoFitTextureView.setSurfaceTextureListener(surfaceTextureListener)
                }
            }

            // After a disconnect or error the device is closed and the field cleared, which makes
            // a pending onConfigured return early.
            override fun onDisconnected(camera: CameraDevice) {
                Log.d(TAG, "CameraDevice.onDisconnected")
                if (cameraOpenCloseLock.availablePermits() == 0)
                    cameraOpenCloseLock.release()
                camera.close()
                this@CameraHelper.cameraDevice = null
            }

            override fun onError(camera: CameraDevice, error: Int) {
                Log.e(TAG, "CameraDevice.onError: $error")
                if (cameraOpenCloseLock.availablePermits() == 0)
                    cameraOpenCloseLock.release()
                camera.close()
                this@CameraHelper.cameraDevice = null
            }
        }

    /**
     * Only availability matters here: it starts the session that onOpened deferred.
     */
    private val surfaceTextureListener: TextureView.SurfaceTextureListener =
        object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(
                surface: SurfaceTexture,
                width: Int,
                height: Int
            ) {
                createCameraSession()
            }

            override fun onSurfaceTextureSizeChanged(
                surface: SurfaceTexture,
                width: Int,
                height: Int
            ) {
            }

            // Returning false tells TextureView not to release the SurfaceTexture itself.
            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                return false
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
        }

    /**
     * Requires setupCamera to have finished and the session to be configured; before that,
     * cameraDevice, photoImageReader or captureSession is null and the !! throws. The request
     * targets only the reader surface, so the preview keeps running from its own repeating
     * request.
     */
    fun capturePhoto() {
        val captureBuilder = cameraDevice!!.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE)
        captureBuilder.addTarget(photoImageReader!!.surface)
        // A call made while a capture is pending builds a request and drops it; the flag clears in
        // onCaptureCompleted or onCaptureFailed.
        if (!photoCaptureInProgress) {
            photoCaptureInProgress = true
            captureSession!!.capture(
                captureBuilder.build(),
                object : CameraCaptureSession.CaptureCallback() {
                    override fun onCaptureCompleted(
                        session: CameraCaptureSession, request: CaptureRequest,
                        result: TotalCaptureResult
                    ) {
                        super.onCaptureCompleted(session, request, result)
                        Log.i(TAG, "capture completed")
                        photoCaptureInProgress = false
                    }

                    override fun onCaptureFailed(
                        session: CameraCaptureSession,
                        request: CaptureRequest,
                        failure: CaptureFailure
                    ) {
                        Log.e(TAG, "capture failed: " + failure.reason)
                        photoCaptureInProgress = false
                    }
                }, photoHandler
            )
        }
    }

    /**
     * Order matters: setupSelectedCamera creates photoHandler and the reader, which openCamera and
     * the device callbacks then use. When no camera fits the mode, nothing is opened and no error
     * is reported.
     */
    fun setupCamera(scanningMode: ScanningMode) {
        val hardwareCameraId = selectMainCamera(scanningMode)
        hardwareCameraId?.let {
            setupSelectedCamera(hardwareCameraId)
            openCamera(hardwareCameraId)
        }
    }

    /**
     * Two-person scanning skips front cameras and self scanning skips back cameras; cameras with
     * no facing value stay eligible. Among the rest, the one whose first listed focal length is
     * smallest wins, except that a camera without autofocus never replaces one with autofocus.
     * Example: camera A at 4.2 mm with AF is taken first; camera B at 2.2 mm without AF is shorter
     * but rejected, so A is returned. Returns null when nothing qualifies or access fails.
     */
    private fun selectMainCamera(scanningMode: ScanningMode): String? {
        var selectedCameraId: String? = null
        var minFocalLength = Float.MAX_VALUE
        var mainCameraSupportsAF = false
        try {
            val cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
            Log.d(
                TAG,
                "camera list: " + Arrays.toString(cameraManager.cameraIdList)
            )
            for (cameraId in cameraManager.cameraIdList) {
                val characteristics = cameraManager.getCameraCharacteristics(cameraId)
                val lensFacing = characteristics.get(CameraCharacteristics.LENS_FACING)
                if (lensFacing != null &&
                    (scanningMode == ScanningMode.TWO_PERSON_SCANNING && lensFacing == CameraMetadata.LENS_FACING_FRONT ||
                            scanningMode == ScanningMode.SELF_SCANNING && lensFacing == CameraMetadata.LENS_FACING_BACK)
                ) {
                    continue
                }
                val map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
                if (map != null) {
                    // check auto-focus
                    val supportedAfModes =
                        characteristics.get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES)!!
                    // Autofocus counts only for auto, continuous-picture or continuous-video mode;
                    // an empty list, or one with only other modes, means none.
                    val supportsAF =
                        supportedAfModes.isNotEmpty() && (supportedAfModes.contains(CameraMetadata.CONTROL_AF_MODE_AUTO) ||
                                supportedAfModes.contains(CameraMetadata.CONTROL_AF_MODE_CONTINUOUS_PICTURE) ||
                                supportedAfModes.contains(CameraMetadata.CONTROL_AF_MODE_CONTINUOUS_VIDEO))
                    Log.d(
                        TAG,
                        "Camera " + cameraId + ", supportsAF: " + supportsAF + ", supportedAfModes: " + supportedAfModes
                    )

                    // use camera with the smallest focal length
                    val availableFocalLengths =
                        characteristics.get(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS)!!
                    val firstFocalLength = availableFocalLengths[0]
                    if (firstFocalLength < minFocalLength) {
                        if (supportsAF || !mainCameraSupportsAF) {
                            selectedCameraId = cameraId
                            minFocalLength = firstFocalLength
                            mainCameraSupportsAF = supportsAF
                        }
                    }
                }
            }
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        }
        return selectedCameraId
    }

    private fun setupSelectedCamera(hardwareCameraId: String) {
        val cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        val characteristics = cameraManager.getCameraCharacteristics(hardwareCameraId)
        val sensorSize = characteristics.get(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE)
        val sensorFocals = characteristics.get(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS)
        if (sensorSize != null && sensorFocals != null && sensorFocals
                .isNotEmpty()
        ) {
            // field of view in degrees from sensor size and focal length
            val horizontalAngle = (2 * atan((sensorSize.width / (2 * sensorFocals[0])).toDouble()) * 180 / Math.PI).toFloat()
            val verticalAngle = (2 * atan((sensorSize.height / (2 * sensorFocals[0])).toDouble()) * 180 / Math.PI).toFloat()
            Log.i(TAG, "Sensor width: ${sensorSize.width}")
            Log.i(TAG, "Sensor height: ${sensorSize.height}")
            Log.i(TAG, "Focal length: ${sensorFocals[0]}")
            Log.i(TAG, "Horizontal angle: $horizontalAngle")
            Log.i(TAG, "Vertical angle: $verticalAngle")
            captureViewModel.captureResults.horizontalAngle = horizontalAngle
            captureViewModel.captureResults.verticalAngle = verticalAngle
        }
        val map = characteristics.get(
            CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP
        )
        // YUV sizes serve the preview and JPEG sizes serve the still reader; if the map is
        // missing, both are null.
        val previewSizes = map?.getOutputSizes(ImageFormat.YUV_420_888)
        val photoSizes = map?.getOutputSizes(ImageFormat.JPEG)
        if (photoSizes != null && photoSizes.isNotEmpty()) {
            photoSize = CameraSizeChooser.getMinSizeAbove(
                photoSizes.toList(),
                Size(PREVIEW_WIDTH, PREVIEW_HEIGHT),
                Size(PREVIEW_WIDTH, PREVIEW_HEIGHT)
            )
            // The reader is created once per open, with room for a single image; closeCamera
            // releases it so the next setup creates a fresh one.
            if (photoImageReader == null) {
                photoImageReader = ImageReader.newInstance(
                    photoSize!!.width,
                    photoSize!!.height,
                    ImageFormat.JPEG,
                    1
                )
            }
        }
        // A new thread starts on every call; its handler carries the reader callback, the device
        // callbacks and the capture callbacks.
        photoThread = HandlerThread("Photo Thread")
        photoThread!!.start()
        photoHandler = Handler(photoThread!!.looper)
        photoImageReader?.setOnImageAvailableListener(photoImageListener, photoHandler)

        // The photo size is passed as the second argument, which ties the preview choice to the
        // still resolution.
        previewSize = CameraSizeChooser.getMinSizeAbove(
            previewSizes!!.asList(),
            Size(PREVIEW_WIDTH, PREVIEW_HEIGHT),
            photoSize
        )

        // In portrait the preview's width and height are swapped before the view's ratio is set,
        // so a 1280x720 preview gives 720:1280.
        if (context
                .resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        ) {
            autoFitTextureView.setAspectRatio(previewSize!!.width, previewSize!!.height)
        } else {
            autoFitTextureView.setAspectRatio(previewSize!!.height, previewSize!!.width)
        }
    }

    /**
     * Without the camera permission it returns quietly and no callback fires, so the preview never
     * starts.
     */
    private fun openCamera(hardwareCameraId: String) {
        val manager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        if (ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }

        cameraOpenCloseLock.acquire()
        try {
            manager.openCamera(hardwareCameraId, stateCallback, photoHandler)
        } catch (e: Exception) {
            cameraOpenCloseLock.release()
            throw e
        }
    }

    /**
     * Taking the permit makes closing wait while the permit is held elsewhere. An interrupt
     * becomes a RuntimeException, and the finally block returns the permit in every case.
     */
    fun closeCamera() {
        try {
            cameraOpenCloseLock.acquire()
            if (photoImageReader != null) {
                photoImageReader!!.close()
                photoImageReader = null
            }
            cameraDevice?.close()
            photoThread?.quitSafely()
            photoThread = null
        } catch (e: InterruptedException) {
            throw RuntimeException(
                "Interrupted while trying to lock camera closing.",
                e
            )
        } finally {
            if (cameraOpenCloseLock.availablePermits() == 0)
                cameraOpenCloseLock.release()
        }
    }

    /**
     * Runs once the device is open and the texture exists. Both the preview surface and the reader
     * surface are declared here, because a session can only target surfaces it was created with;
     * capturePhoto relies on the reader being among them.
     */
    private fun createCameraSession() {
        Log.i(TAG, "createCameraPreviewSession")
        try {
            val texture = autoFitTextureView.getSurfaceTexture()
            if (texture != null) {
                // Sizes the texture's buffer to the chosen preview size, so the frames the camera
                // fills match the aspect ratio given to the view.
                texture.setDefaultBufferSize(previewSize!!.width, previewSize!!.height)
                previewTextureSurface = Surface(texture)
            }
            val surfaces: MutableList<Surface> = ArrayList()
            previewRequestBuilder = cameraDevice!!.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW)
            if (previewTextureSurface != null) {
                previewRequestBuilder!!.addTarget(previewTextureSurface!!)
                surfaces.add(previewTextureSurface!!)
            }
            val imageSurface = photoImageReader!!.surface
            surfaces.add(imageSurface)

            cameraDevice!!
                .createCaptureSession(surfaces, object : CameraCaptureSession.StateCallback() {
                    // Configuration finishes asynchronously, so the device may have been closed in
                    // the meantime.
                    override fun onConfigured(cameraCaptureSession: CameraCaptureSession) {
                        // The camera is already closed
                        if (cameraDevice == null) {
                            Log.e(TAG, "cameraDevice = NULL, configuration finished")
                            return
                        }

                        // When the session is ready, we start displaying the preview.
                        captureSession = cameraCaptureSession
                        if (captureSession != null) {
                            // The repeating request feeds only the preview surface; stills go
                            // through the separate requests made in capturePhoto.
                            captureSession!!.setRepeatingRequest(previewRequestBuilder!!.build(), null, uiHandler)
                        }
                    }

                    // On failure no preview starts and captureSession stays unset, so later calls
                    // to capturePhoto have no session to use.
                    override fun onConfigureFailed(cameraCaptureSession: CameraCaptureSession) {
                        Log.e(TAG, "configuration failed")
                    }
                }, null)
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        }
    }
}
