/*
 * Runs a two-photo capture session, front then side, and gathers its diagnostics: captured bytes
 * and gyro values go into a results model, while pose error counts, timestamped errors, per-photo
 * durations, pitch, roll and camera rotation are kept in private fields. The activity supplies
 * screens and scanning mode, and the delegate prepares the UI for each capture type. The usual
 * order is setCaptureDelegate, init, markScanAsStarted, then timers, failures and image handling.
 * saveCaptureResults writes the photos and two JSON files, tars them under scanId and deletes the
 * loose files. finishIbvFlow turns a failure into a message id for the result dialog.
 */
package com.welrivel.frontsideacquisition.viewmodel

import android.os.Build
import android.util.Log
import android.widget.Toast
import com.welrivel.frontsideacquisition.R
import com.welrivel.frontsideacquisition.camera.CaptureType
import com.welrivel.frontsideacquisition.camera.ScanningMode
import com.welrivel.frontsideacquisition.camera.posedetection.PoseDetectionError
import com.welrivel.frontsideacquisition.managers.SoundManager
import com.welrivel.frontsideacquisition.models.CaptureResultsModel
import com.welrivel.frontsideacquisition.models.DebugInfo
import com.welrivel.frontsideacquisition.models.InstructionType
import com.welrivel.frontsideacquisition.models.SensorData
import com.welrivel.frontsideacquisition.models.TimeStampedError
import com.welrivel.frontsideacquisition.ui.CaptureActivity
import com.welrivel.frontsideacquisition.utils.DateUtils
import com.welrivel.frontsideacquisition.utils.FileUtils
import com.welrivel.frontsideacquisition.utils.JsonUtils
import com.google.gson.Gson
import java.io.File
import java.io.IOException
import java.net.SocketTimeoutException
import org.json.JSONObject
import retrofit2.adapter.rxjava2.HttpException

/**
 * Open base class whose empty hooks are filled in by subclasses; the activity provides camera,
 * check-photos and result screens, progress control and the scanning mode.
 */
open class CaptureViewModel(val activity: CaptureActivity) {

    companion object {
        const val TAG = "CaptureViewModel"
    }

    /**
     * Each status carries a string key handed to recordScanEvent; this class only sends STARTED.
     */
    enum class ScanStatus(val text: String) {
        STARTED("scan_capture_start"),
        FRONT_TAKEN("scan_front_captured"),
        SIDE_TAKEN("scan_side_captured")
    }

    //region properties

    protected var sessionCaptures: Int = 0
    /**
     * The photo expected next; storeSensorsData picks its slots from it, and the position-based
     * handleImageBytes flips it FRONT to SIDE to FRONT.
     */
    var captureType: CaptureType = CaptureType.FRONT
    /**
     * Used as the tar file's base name in saveCaptureResults.
     */
    var scanId: String? = null
    /**
     * Replaced by a fresh model whenever openCamera runs, which discards earlier photos and gyro
     * values.
     */
    var captureResults = CaptureResultsModel()
    protected var initialSideDebugPhotoTaken: Boolean = false
    protected var firstDebugPhotoTaken: Boolean = false
    /**
     * When true, the front photo is written as failThisScan.jpg instead of front.jpg.
     */
    var forceScanToFail: Boolean = false
    protected var lastDebugPhotoTakenTime: Long? = null
    protected var firstDebugPhotoDelay: Long? = null
    protected var initialSidePhotoDelay: Long? = null
    protected var debugPhotoDelay: Long? = null
    private var captureDelegate: CaptureDelegate? = null
    private var soundManager: SoundManager? = null

    /**
     * Set once the side photo arrives through the type-based handleImageBytes, and never cleared
     * here; after that, resetFailureMap leaves the counts alone.
     */
    private var scanComplete = false

    /**
     * Counts each pose error's stringName over the session; an error reported three times maps to
     * 3.
     */
    private var errorsMap: HashMap<String, Int> = HashMap()
    /**
     * Lists keyed "front" and "side" are created in init. Before init, addFailure's safe calls
     * drop the entries.
     */
    private var errorsList: HashMap<String, MutableList<TimeStampedError>> = HashMap()
    private var pitchFront: Double? = null
    private var pitchSide: Double? = null
    private var rollFront: Double? = null
    private var rollSide: Double? = null
    /**
     * Stays -1 in the debug info unless recordCameraAngle is called.
     */
    private var cameraRotationDegrees: Int = -1
    /**
     * Epoch milliseconds set by markScanAsStarted; generateDebugInfoMidScan treats 0 as not
     * started.
     */
    protected var sessionStartTime: Long = 0
    /**
     * Set by startScanDurationTimer; stopTimer and the mid-scan snapshot measure from it, and 0
     * means the timer never started.
     */
    protected var photoStartTime: Long = 0
    /**
     * Whole seconds per photo, keyed "front" and "side".
     */
    private var durationMap: HashMap<String, Int> = HashMap()
    /**
     * The same intervals in milliseconds.
     */
    private var detectionMap: HashMap<String, Long> = HashMap()
    protected var debugPhotosEnabled: Boolean = false

    protected var shouldUploadScanInfo: Boolean = false

    var debugPhotoQuality: Int = 50
    var debugPhotoHeight: Int = 200

    //endregion

    //region public methods

    fun setCaptureDelegate(captureDelegate: CaptureDelegate) {
        this.captureDelegate = captureDelegate
    }

    /**
     * Call after setCaptureDelegate, or the first UI preparation is skipped by the safe call.
     * Until init creates the sound manager, speech, audio and stop calls do nothing.
     */
    fun init() {
        captureDelegate?.prepareUIForCaptureType(captureType)

        soundManager?.shutdown()
        val mSoundManager = SoundManager(activity)
        mSoundManager.captureViewModel = this
        soundManager = mSoundManager

        errorsList["front"] = ArrayList()
        errorsList["side"] = ArrayList()

        setDebugPhotoConfigs()
    }

    fun speechInstructions(audioDelegate: SoundManager.AudioDelegate){
        // The last argument is 0 for the front capture and 3 otherwise, passed to the sound
        // manager unchanged.
        soundManager?.speechInstructions(captureType, null, audioDelegate, if(captureType == CaptureType.FRONT) 0 else 3)
    }

    fun playAudio(instructionType: InstructionType?, errorType: PoseDetectionError?, captureType: CaptureType?, audioDelegate: SoundManager.AudioDelegate) {

        soundManager?.playAudio(instructionType, errorType, captureType, audioDelegate)

    }

    /**
     * Returns null when init has not yet created the sound manager.
     */
    fun stopSpeech(): Unit? {
        return soundManager?.stop()
    }

    /** Releases the speech engine; the activity calls it when it is destroyed. */
    fun shutdownSpeech() {
        soundManager?.shutdown()
    }

    /**
     * Empty hooks; subclasses supply the behaviour.
     */
    open fun confirmAmplifyCapturing() {

    }

    open fun confirmCapturing() {

    }

    open fun handleMidImageBytes(bytes: ByteArray) {

    }

    /**
     * By default the claim succeeds at once, and onClaimFailed is never called.
     */
    open fun requestClaim(claimDelegate: ClaimDelegate) {
        claimDelegate.onClaimSuccess()
    }

    /**
     * Must run before addFailure and debug info generation, since their elapsed times subtract
     * sessionStartTime.
     */
    fun markScanAsStarted() {
        sessionStartTime = System.currentTimeMillis()

        recordScanEvent(ScanStatus.STARTED)
    }

    /**
     * A null error is ignored; a known name has its count incremented, and a new one starts at 1.
     */
    fun addFailure(poseError: PoseDetectionError?) {
        if (poseError != null) {
            if (errorsMap.containsKey(poseError.stringName)) {
                val value = errorsMap.getValue(poseError.stringName)
                errorsMap[poseError.stringName] = value + 1
            } else {
                errorsMap[poseError.stringName] = 1
            }

            // sessionCaptures stays 0 until the front photo is recorded by type, so earlier errors
            // go to "front" and later ones to "side". An error 4200 ms after start, before the
            // front photo, adds (4200, name) to the front list.
            if (sessionCaptures == 0) {
                errorsList["front"]?.add(
                    TimeStampedError(
                        System.currentTimeMillis() - sessionStartTime,
                        poseError.stringName
                    )
                )
            } else {
                errorsList["side"]?.add(
                    TimeStampedError(
                        System.currentTimeMillis() - sessionStartTime,
                        poseError.stringName
                    )
                )
            }
        }
    }

    fun recordCameraAngle(angle: Int) {
        cameraRotationDegrees = angle
    }

    /**
     * Counts are cleared only while the scan is incomplete; the timestamped lists are never
     * cleared here.
     */
    fun resetFailureMap() {
        Log.i("Reset fail", "map")
        if (!scanComplete) {
            errorsMap = HashMap()
        }
    }

    fun startScanDurationTimer() {
        photoStartTime = System.currentTimeMillis()
    }

    /**
     * With the timer started at 10000 and stopped at 13750, the duration is 3, because integer
     * division truncates, and the detection time is 3750. The clock is read twice, so the two
     * values can differ slightly.
     */
    fun stopTimer(isFront: Boolean) {
        if (isFront) {
            durationMap["front"] =
                ((System.currentTimeMillis() - photoStartTime) / 1000).toInt()
            detectionMap["front"] = System.currentTimeMillis() - photoStartTime
        } else {
            durationMap["side"] =
                ((System.currentTimeMillis() - photoStartTime) / 1000).toInt()
            detectionMap["side"] = System.currentTimeMillis() - photoStartTime
        }
    }

    /**
     * Gyro values go into the results model, with suffix 0 for front and 1 for side, while pitch
     * and roll stay private for debug info; any other capture type stores nothing.
     */
    fun storeSensorsData(gx: Float?, gy: Float?, gz: Float?, pitch: Double?, roll: Double?) {
        Log.i("StoreSensorData2", "$gx $gy $gz $pitch $roll")
        when(captureType) {
            CaptureType.FRONT -> {
                captureResults.gx0 = gx
                captureResults.gy0 = gy
                captureResults.gz0 = gz
                pitchFront = pitch
                rollFront = roll
            }
            CaptureType.SIDE -> {
                captureResults.gx1 = gx
                captureResults.gy1 = gy
                captureResults.gz1 = gz
                pitchSide = pitch
                rollSide = roll
            }
            else -> {}
        }
        Log.i("StoreSensorData3", "$captureType")
        Log.i("StoreSensorData4", "${captureResults.gx0} ${captureResults.gy0} ${captureResults.gz0} ${pitchFront} ${rollFront}")
        Log.i("StoreSensorData5", "${captureResults.gx1} ${captureResults.gy1} ${captureResults.gz1} ${pitchSide} ${rollSide}")
    }

    /**
     * Same storage as storeSensorsData, but the slot comes from the argument; the captureType
     * property is neither read nor changed.
     */
    fun storeSensorsDataForType(gx: Float?, gy: Float?, gz: Float?, pitch: Double?, roll: Double?, captureType: CaptureType) {
        Log.i("StoreSensorData2", "$gx $gy $gz $pitch $roll")
        when(captureType) {
            CaptureType.FRONT -> {
                captureResults.gx0 = gx
                captureResults.gy0 = gy
                captureResults.gz0 = gz
                pitchFront = pitch
                rollFront = roll
            }
            CaptureType.SIDE -> {
                captureResults.gx1 = gx
                captureResults.gy1 = gy
                captureResults.gz1 = gz
                pitchSide = pitch
                rollSide = roll
            }
            else -> {}
        }
        Log.i("StoreSensorData3", "$captureType")
        Log.i("StoreSensorData4", "${captureResults.gx0} ${captureResults.gy0} ${captureResults.gz0} ${pitchFront} ${rollFront}")
        Log.i("StoreSensorData5", "${captureResults.gx1} ${captureResults.gy1} ${captureResults.gz1} ${pitchSide} ${rollSide}")
    }

    open fun recordScanEvent(status: ScanStatus) {

    }

    /**
     * Position-based flow: a front photo is stored and the UI switches to side; a side photo is
     * stored, the type resets to FRONT and check-photos opens at currentPosition. It does not
     * update sessionCaptures or scanComplete.
     */
    fun handleImageBytes(bytes: ByteArray, currentPosition: Int = 0) {
        Log.i("JT", "handleImageBytes captureType = $captureType")
        when (captureType) {
            CaptureType.FRONT -> {
                captureResults.frontPhoto = bytes

                captureType = CaptureType.SIDE
                captureDelegate?.prepareUIForCaptureType(captureType)
            }
            CaptureType.SIDE -> {
                captureResults.sidePhoto = bytes

                captureType = CaptureType.FRONT
                activity.showCheckPhotosScreen(currentPosition)
            }
            else -> {

            }
        }
    }

    /**
     * Type-based flow: sets sessionCaptures to 1 after front and 2 after side, which addFailure
     * and debug info read. A side photo also marks the scan complete and opens check-photos at the
     * default position, but captureType is left untouched.
     */
    fun handleImageBytes(bytes: ByteArray, type: CaptureType) {
        when (type) {
            CaptureType.FRONT -> {
                sessionCaptures = 1
                captureResults.frontPhoto = bytes
            }
            CaptureType.SIDE -> {
                sessionCaptures = 2
                captureResults.sidePhoto = bytes

                scanComplete = true
                activity.showCheckPhotosScreen()
            }
            else -> {

            }
        }
    }

    /**
     * The base class never asks for debug photos.
     */
    open fun needToTakeDebugPhoto(): Boolean {
        return false
    }

    open fun updateScanStatus(sensorData: SensorData) {

    }

    open fun setDebugPhotoConfigs() {

    }

    /**
     * The model is reset before the camera opens, so a retake starts without the previous photos
     * or gyro values.
     */
    fun openCamera() {
        captureResults = CaptureResultsModel()
        activity.showCameraScreen()
    }

    fun cancelCapturingFlow() {
        // Forwards fixed flags, false then true, to the activity.
        activity.closeCapturingFlow(false, true)
    }

    //endregion

    //region protected methods

    protected fun saveCaptureResults(sessionName: String): File {

        // Both photos and both JSON files go into the session folder and are bundled into one tar;
        // the four loose files are then deleted, leaving the tar as the output.
        Log.i("$TAG", "Capture results:\n${captureResults}")
        Log.i("$TAG", "Saving the results of session $sessionName")

        val tempDirectory = FileUtils.generateSessionFolder(activity, sessionName)
        Log.i("$TAG", "Saving front photo")
        // The tar list uses this same variable, so the renamed front file is the one bundled.
        val frontFile = if (forceScanToFail) File(tempDirectory, "failThisScan.jpg") else File(tempDirectory, "front.jpg")
        captureResults.frontPhoto?.let {
            FileUtils.saveImageBytes(it, frontFile)
        }

        Log.i("$TAG", "Saving side photo")
        val sideFile = File(tempDirectory, "side.jpg")
        captureResults.sidePhoto?.let {
            FileUtils.saveImageBytes(it, sideFile)
        }
        Log.i("$TAG", "Photos saved")

        Log.i("$TAG", "Saving JSON data")
        val inputInformationFile = File(tempDirectory, "information.json")
        val inputInformationText = JsonUtils.generateInputInformation(captureResults)
        FileUtils.saveCaptureData(inputInformationText, inputInformationFile)

        Log.i("$TAG", "Saving debug info data")
        val debugInfoFile = File(tempDirectory, "debug_information.json")
        val debugInfoText = generateDebugInfo()
        FileUtils.saveCaptureData(debugInfoText, debugInfoFile)

        Log.i("$TAG", "Saving tar file ${scanId}.tar")
        val tarFile = File(tempDirectory, "$scanId.tar")
        val captureFiles = listOf(frontFile, sideFile, inputInformationFile, debugInfoFile)
        FileUtils.saveFilesIntoTar(captureFiles, tarFile)
        Log.i("$TAG", "All capturing data saved")

        captureFiles.forEach { it.delete() }
        Log.i("$TAG", "All temporary files deleted")

        Log.i("$TAG", "Returning tar file ${tarFile.name}")
        return tarFile
    }

    /**
     * Serialises the final snapshot with Gson, measuring elapsed time from sessionStartTime. Pitch
     * and roll stay null for any side whose sensor data was never stored.
     */
    private fun generateDebugInfo(): String {
        val phoneModel =
            Build.MANUFACTURER.capitalize() + " " + Build.MODEL
        val androidVersion = "Android " + Build.VERSION.RELEASE
        // Any mode other than SELF_SCANNING is reported as "2person".
        val playWhileScanningMode =
            if (activity.scanningMode == ScanningMode.SELF_SCANNING) "self" else "2person"

        val debugInfo = DebugInfo(
            androidVersion,
            phoneModel,
            System.currentTimeMillis() - sessionStartTime,
            "MeThreeSixty (1594921240) (2)",
            DateUtils.localDate,
            DateUtils.utcDate,
            sessionCaptures,
            errorsList,
            playWhileScanningMode,
            pitchFront,
            pitchSide,
            rollFront,
            rollSide,
            durationMap,
            errorsMap,
            cameraRotationDegrees,
            detectionMap
        )
        val result = Gson().toJson(debugInfo)
        Log.i("DEBUG INFO", result)

        return result
    }

    /**
     * Snapshot taken during a scan, filling gaps with the live sensorData. Front pitch falls back
     * to the current reading, and side pitch uses it only once front pitch is stored, otherwise
     * null. With pitchFront 5.0, no pitchSide and a sensor pitch of 12.0, the result is front 5.0
     * and side 12.0.
     */
    protected fun generateDebugInfoMidScan(sensorData: SensorData): DebugInfo {
        val phoneModel =
            Build.MANUFACTURER.capitalize() + " " + Build.MODEL
        val androidVersion = "Android " + Build.VERSION.RELEASE
        val playWhileScanningMode =
            if ((activity.scanningMode == ScanningMode.SELF_SCANNING)) "self" else "2person"

        val mPitchFront = if (pitchFront != null) pitchFront!! else sensorData.pitch
        val mPitchSide = if (pitchSide != null) pitchSide else if (pitchFront != null) sensorData.pitch else null
        val mRollFront = if (rollFront != null) rollFront!! else sensorData.roll
        val mRollSide = if (rollSide != null) rollSide else if (rollFront != null) sensorData.roll else null

        // Works on copies of durationMap and detectionMap, so the stored values stay untouched and
        // a later call measures again. With only front = 3 and the timer started 8 s ago, side becomes 8;
        // with neither key, front gets the elapsed time (0 if the timer never started) and side
        // gets 0.
        val durationMap = HashMap(this.durationMap)
        val detectionMap = HashMap(this.detectionMap)
        val mDuration = if (durationMap.containsKey("front") && durationMap.containsKey("side")) {
            durationMap
        } else if (durationMap.containsKey("front")) {
            durationMap["side"] =
                ((System.currentTimeMillis() - photoStartTime) / 1000).toInt()
            durationMap
        } else {
            val mtime = if (photoStartTime == 0L) 0 else ((System.currentTimeMillis() - photoStartTime) / 1000).toInt()
            durationMap["front"] = mtime
            durationMap["side"] = 0
            durationMap
        }

        // Millisecond version with the branches ordered differently: a missing front sets both
        // keys, while a present front with no side records side's elapsed time.
        val mDetectionMap = if (detectionMap.containsKey("front") && detectionMap.containsKey("side")) {
            detectionMap
        } else if (!detectionMap.containsKey("front")) {
            val mtime = if (photoStartTime == 0L) 0L else System.currentTimeMillis() - photoStartTime
            detectionMap["front"] = mtime
            detectionMap["side"] = 0L
            detectionMap
        } else {
            detectionMap["side"] = System.currentTimeMillis() - photoStartTime
            detectionMap
        }

        // Zero when markScanAsStarted has not run.
        val mTimeSpentDetecting = if (sessionStartTime != 0L) System.currentTimeMillis() - sessionStartTime else 0L

        return DebugInfo(
            androidVersion,
            phoneModel,
            mTimeSpentDetecting,
            "MeThreeSixty (1594921240) (2)",
            DateUtils.localDate,
            DateUtils.utcDate,
            sessionCaptures,
            errorsList,
            playWhileScanningMode,
            mPitchFront,
            mPitchSide,
            mRollFront,
            mRollSide,
            mDuration,
            errorsMap,
            cameraRotationDegrees,
            mDetectionMap
        )
    }

    /**
     * Hides progress and shows the dialog, flagged as a failure when an error is given; a failure
     * also shows its localized message as a toast.
     */
    @Throws(IOException::class)
    protected fun finishIbvFlow(error: Throwable?, defaultMessageId: Int) {
        val rMessageId = parseErrorMessage(error, defaultMessageId)

        activity.hideProgress()

        activity.showResultDialog(error != null, rMessageId)
        if (error != null) {
            Toast.makeText(activity, error.localizedMessage, Toast.LENGTH_SHORT).show()
        }
    }

    @Throws(IOException::class)
    private fun parseErrorMessage(error: Throwable?, defaultMessageId: Int): Int {
        // Starts from the default, and only an HTTP error with a JSON "status" or a socket timeout
        // overrides it. Status 8 picks the scan-failed string, 20 or 22 the license string, and
        // any other status keeps the default.
        var messageId = defaultMessageId
        if (error != null) {
            if (error is HttpException) {
                val body = error.response()?.errorBody()
                // A missing body becomes the text "null", which JSONObject rejects, so the catch
                // keeps the default.
                val bodyString = body?.string().toString()
                try {
                    val jsonObject = JSONObject(bodyString)
                    if (jsonObject.has("status")) {
                        val errorCode = jsonObject.getInt("status")
                        if (errorCode == 8) {
                            messageId = R.string.error_scan_failed
                        }
                        if (errorCode == 20 || errorCode == 22) {
                            messageId = R.string.error_license
                        }
                    }
                } catch (e: Exception) {
                    // Parse failures are printed and swallowed, and the default message stays.
                    e.printStackTrace()
                }
            }
            // Checked on its own rather than as an alternative to HttpException, so it applies
            // whenever the error is a timeout.
            if (error is SocketTimeoutException) {
                messageId = R.string.error_timeout
            }
        }
        return messageId
    }

    //endregion

    interface CaptureDelegate {
        /**
         * Called from init, and again after the front photo in the position-based flow.
         */
        fun prepareUIForCaptureType(captureType: CaptureType)
    }

    /**
     * requestClaim reports its outcome through this.
     */
    interface ClaimDelegate {
        fun onClaimSuccess()
        fun onClaimFailed()
    }
}
