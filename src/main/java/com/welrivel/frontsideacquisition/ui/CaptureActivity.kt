/*
 * Hosts a capture flow. It reads pose detection settings, asks for camera permission, then puts a
 * CameraXFragment in the content frame and reports the outcome to the caller through setResult.
 * onCreate registers a volume observer, a thermal listener and a battery receiver, and onDestroy
 * removes each of them under the same guards. A critical temperature or a low battery stops the
 * camera use cases, records a failure on captureViewModel and shows a blocking alert whose OK
 * leaves the screen. Subclasses decide through resolveNavigationToOtherScreens whether the camera
 * is shown, and they must set captureViewModel before showCameraScreen or showInstructions runs.
 */
package com.welrivel.frontsideacquisition.ui

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.database.ContentObserver
import android.media.AudioManager
import android.os.BatteryManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.PowerManager
import android.provider.Settings
import android.util.Log
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager

import com.welrivel.frontsideacquisition.R
import com.welrivel.frontsideacquisition.camera.CaptureType
import com.welrivel.frontsideacquisition.camera.ScanningMode
import com.welrivel.frontsideacquisition.camera.posedetection.PoseDetectionError
import com.welrivel.frontsideacquisition.camera.posedetection.PoseProcessor
import com.welrivel.frontsideacquisition.ibv.IbvStorage
import com.welrivel.frontsideacquisition.managers.SoundManager
import com.welrivel.frontsideacquisition.models.PoseDetectionSettingsModel
import com.welrivel.frontsideacquisition.viewmodel.CaptureViewModel
import com.google.gson.Gson

abstract class CaptureActivity : AppCompatActivity() {

    companion object {
        /**
         * Result code sent when capture is abandoned, either after the camera permission is
         * refused or through closeCapturingFlow with capturingCanceled.
         */
        const val CAPTURING_CANCELED = 1014
    }

    /**
     * Overwritten in onCreate from the "scanning_mode" extra and handed to every new
     * CameraXFragment.
     */
    var scanningMode: ScanningMode = ScanningMode.TWO_PERSON_SCANNING
    /**
     * Assigned only in applyPoseDetectionSettings, so showPoseDetectionSettings throws
     * UninitializedPropertyAccessException if it runs first.
     */
    private lateinit var fbSettings: PoseDetectionSettingsModel
    /**
     * Keeps the last volume dialog shown, so volumeObserver can push live volume levels into it.
     * It stays null until showVolumeDialog runs.
     */
    private var volumeDialogFragment: VolumeDialogFragment? = null
    private var progressDialog: AlertDialog? = null
    /**
     * showCameraScreen and showInstructions dereference this with !!, so it must be non-null
     * before either runs.
     */
    protected var captureViewModel: CaptureViewModel? = null
    private var audioManager: AudioManager? = null
    private val PERMISSION_REQUEST_CODE = 200
    private val CAMERA_FRAGMENT_TRANSACTION_TAG = "camera_fragment_transaction"
    private var thermalStatusChangedListener: PowerManager.OnThermalStatusChangedListener? = null
    private var powerManager: PowerManager? = null
    /**
     * Holds the sticky intent that registerReceiver returns. onDestroy treats a non-null value as
     * proof that batteryReceiver was registered.
     */
    private var batteryStatusIntent: Intent? = null
    private var batteryReceiver: BroadcastReceiver? = null
    private var lowBatteryHandled = false
    /**
     * Replaced on every showCameraScreen. The heat and battery handlers unbind its use cases, and
     * onPause reads sensor data from it.
     */
    private var cameraFragment: CameraXFragment? = null

    /**
     * Fires for any change under Settings.System, not only volume, and on each change re-reads the
     * music stream volume into the open volume dialog.
     */
    private val volumeObserver: ContentObserver = object : ContentObserver(Handler()) {
        override fun onChange(selfChange: Boolean) {
            super.onChange(selfChange)
            if (audioManager != null && volumeDialogFragment != null) {
                val currentVolume = audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC)
                currentVolume?.let {
                    volumeDialogFragment?.updateDialogForVolume(it)
                }
            }
        }
    }

    /**
     * SoundManager always gets its instructions from the parsed JSON. PoseProcessor gets the
     * locally edited settings when storage reports edits, and the parsed ones otherwise. Gson
     * throws JsonSyntaxException on malformed JSON.
     */
    open fun applyPoseDetectionSettings(settingsJson: String) {
        val storage = IbvStorage(this)
        val gson = Gson()
        fbSettings = gson.fromJson(settingsJson, PoseDetectionSettingsModel::class.java)
        if (storage.havePoseDetectionSettingsBeenEdited()) {
            var editedFbSettings = storage.getEditedPoseDetectionSettings()
            SoundManager.instructionsModel = fbSettings.instructions
            // The edited flag can be set while the stored settings read back as null, so fall back
            // to the freshly parsed settings.
            if (editedFbSettings == null) {
                editedFbSettings = fbSettings
            }
            PoseProcessor.setPoseDetectionSettings(editedFbSettings)
        } else {
            SoundManager.instructionsModel = fbSettings.instructions
            PoseProcessor.setPoseDetectionSettings(fbSettings)
        }
    }

    /**
     * The listeners are registered before the navigation check, so they stay active even when a
     * subclass routes elsewhere. The extra is read before checkCameraPermissions because
     * showCameraScreen passes scanningMode into the fragment.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_capture)
        initVolumeObserver()
        initProgressDialog()
        registerThermalStatusListener()
        registerBatteryLevelListener()
        if (intent.hasExtra("scanning_mode")) {
            // The cast throws ClassCastException if the extra holds anything other than a
            // ScanningMode.
            scanningMode = intent.getSerializableExtra("scanning_mode") as ScanningMode
        }
        // True means the subclass already moved to another screen, so camera permission is never
        // requested.
        if (resolveNavigationToOtherScreens()) return
        checkCameraPermissions()
    }

    private fun registerThermalStatusListener() {
        // The thermal status API exists only from API 29. On older devices no heat handling is
        // registered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            powerManager = getSystemService(POWER_SERVICE) as PowerManager
            // Only THERMAL_STATUS_CRITICAL cancels the scan; lower levels such as SEVERE are
            // ignored.
            thermalStatusChangedListener = PowerManager.OnThermalStatusChangedListener { status ->
                if (status == PowerManager.THERMAL_STATUS_CRITICAL) {
                    cancelScanDueToTemperature()
                }
            }
            powerManager?.addThermalStatusListener(thermalStatusChangedListener!!)
        }
    }

    private fun registerBatteryLevelListener() {
        // EXTRA_BATTERY_LOW exists from API 28, so older devices get no low-battery handling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            batteryReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent?) {
                    if (intent != null) {
                        val extras = intent.extras
                        // ACTION_BATTERY_CHANGED is sticky, so onReceive also runs with the
                        // current state right after registration. A capture started on an already
                        // low battery is therefore stopped at once.
                        if (extras != null && extras.getBoolean(BatteryManager.EXTRA_BATTERY_LOW) && !lowBatteryHandled) {
                            lowBatteryHandled = true
                            cameraFragment?.unbindAllUseCases()
                            captureViewModel?.addFailure(PoseDetectionError.DEVICE_LOW_POWER)
                            showAlert(R.string.device_low_power, R.string.low_battery)
                        }
                    }
                }
            }
            val ifilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
            batteryStatusIntent = registerReceiver(batteryReceiver, ifilter)
        }
    }

    /**
     * Mirrors the low-battery path: stop the camera, record the failure, then block the user with
     * an alert.
     */
    private fun cancelScanDueToTemperature() {
        cameraFragment?.unbindAllUseCases()
        captureViewModel?.addFailure(PoseDetectionError.DEVICE_OVERHEATED)
        showAlert(R.string.device_overheating, R.string.overheat_error_message)
    }

    /**
     * The alert can't be dismissed by back or an outside tap. Its OK calls super.onBackPressed,
     * which skips this class's confirmation dialog and leaves directly.
     */
    private fun showAlert(title: Int, message: Int) {
        val builder = AlertDialog.Builder(this)
        builder.setCancelable(false)
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setPositiveButton(R.string.ok) { dialog, _ ->
            dialog.dismiss()
            super.onBackPressed()
        }
        builder.show()
    }

    /**
     * OK leaves through super.onBackPressed without asking for confirmation, just like showAlert.
     */
    fun retryScanSession() {
        Log.i("CaptureActivity", "retryScanSession()")
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Reposition Phone")
        builder.setMessage("Your phone's current position will not result in an accurate scan. Please reposition it according to the guide and try again.")
        builder.setPositiveButton(R.string.ok) { dialog, _ ->
            dialog.dismiss()
            super.onBackPressed()
        }
        builder.show()
    }

    /**
     * Asks for confirmation first. Only "yes" runs the default back behaviour; "no" keeps the
     * capture going.
     */
    override fun onBackPressed() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.cancel_capture_flow)
        builder.setMessage(R.string.cancel_capture_flow_info)
        builder.setPositiveButton(R.string.yes) { dialog, _ ->
            dialog.dismiss()
            super.onBackPressed()
        }
        builder.setNegativeButton(R.string.no) { dialog, _ -> dialog.dismiss() }
        builder.show()
    }

    /**
     * Each removal matches a registration in onCreate and uses the same API-level check, so
     * nothing is unregistered that was never registered.
     */
    override fun onDestroy() {
        super.onDestroy()
        progressDialog?.dismiss()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && thermalStatusChangedListener != null) {
            powerManager?.removeThermalStatusListener(thermalStatusChangedListener!!)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && batteryStatusIntent != null) {
            unregisterReceiver(batteryReceiver)
        }
        // The observer is registered in onCreate on every API level, so it is always removed.
        contentResolver.unregisterContentObserver(volumeObserver)
        captureViewModel?.shutdownSpeech()
    }

    private fun initVolumeObserver() {
        audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
        // notifyForDescendants is true, so changes to any system setting below CONTENT_URI trigger
        // onChange.
        contentResolver.registerContentObserver(Settings.System.CONTENT_URI, true, volumeObserver)
    }

    /**
     * Built once and reused by showProgress and hideProgress. It is non-cancelable, so the user
     * can't close it while compression runs.
     */
    private fun initProgressDialog() {
        val builder = AlertDialog.Builder(this, R.style.DialogThemeBase)
        val dialogLayout = layoutInflater.inflate(R.layout.dialog_progress, null)
        dialogLayout.findViewById<TextView>(R.id.progress_message)?.let {
            it.text = resources.getString(R.string.compressing)
        }
        builder.setView(dialogLayout)
        builder.setCancelable(false)
        progressDialog = builder.create()
    }

    /**
     * With the permission already granted, the camera appears at once. Otherwise
     * onRequestPermissionsResult continues the flow.
     */
    private fun checkCameraPermissions() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), PERMISSION_REQUEST_CODE)
        } else {
            showCameraScreen()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // An empty result means the request was interrupted, and it is treated the same as a
            // refusal.
            if (grantResults.isEmpty()) {
                showCameraPermissionsNotGrantedPopup()
                return
            }
            // Only CAMERA was requested, so index 0 holds its result.
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                showCameraPermissionsNotGrantedPopup()
                return
            }
            showCameraScreen()
        }
    }

    /**
     * Close is the only way out, and it finishes the activity with CAPTURING_CANCELED.
     */
    private fun showCameraPermissionsNotGrantedPopup() {
        val builder = AlertDialog.Builder(this)
        builder.setCancelable(false)
        builder.setTitle(R.string.camera_error)
        builder.setMessage(R.string.camera_permissions_not_granted_message)
        builder.setPositiveButton(R.string.close) { dialog, _ ->
            dialog.dismiss()
            setResult(CAPTURING_CANCELED)
            finish()
        }
        builder.show()
    }

    /**
     * Return true when the subclass has navigated elsewhere; onCreate then stops before the
     * permission check.
     */
    protected abstract fun resolveNavigationToOtherScreens(): Boolean

    /**
     * replace removes whatever fragment sits in flContent. commitAllowingStateLoss lets this run
     * after onSaveInstanceState, for example from a dialog button, but the change is lost if state
     * is later restored.
     */
    fun showCameraScreen(captureType: CaptureType? = null) {
        cameraFragment = CameraXFragment()
        cameraFragment?.scanningMode = scanningMode
        cameraFragment?.setCaptureViewModel(captureViewModel!!)
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.flContent, cameraFragment!!, CAMERA_FRAGMENT_TRANSACTION_TAG)
        transaction.commitAllowingStateLoss()
    }

    fun popBackToCameraScreen() {
        // Flag 0 pops down to the entry named by the tag and keeps it. A false result means no
        // such entry exists, so the whole back stack is cleared and a fresh camera fragment is
        // created.
        val isFound = supportFragmentManager.popBackStackImmediate(CAMERA_FRAGMENT_TRANSACTION_TAG, 0)
        if (!isFound) {
            supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            showCameraScreen()
        }
    }

    /**
     * Empty defaults; subclasses override these to show upload and processing screens.
     */
    open fun showAmplifyUploadScreen(sessionResultArchivePath: String, scanId: String, uploadLater: Boolean) {
    }

    open fun showAmplifyProcessingErrorScreen() {
    }

    open fun showAmplifyProcessingSuccessScreen() {
    }

    open fun showAmplifyProcessingScreen(scanId: String) {
    }

    /**
     * Shows no screen itself; it only asks the view model to confirm the capture.
     */
    fun showCheckPhotosScreen(currentPosition: Int = 0) {
        captureViewModel?.confirmAmplifyCapturing()
    }

    fun showInstructions() {
        val dialogFragment = InstructionsDialogFragment()
        dialogFragment.setCurrentCaptureType(captureViewModel!!.captureType)
        dialogFragment.show(supportFragmentManager, "instructions_fragment")
    }

    fun showPoseDetectionSettings() {
        val dialogFragment = PoseDetectionsSettingsFragment(fbSettings)
        dialogFragment.show(supportFragmentManager, "pose_detection_settings_fragment")
    }

    /**
     * The music volume must reach 40% of its maximum. For example, with a maximum of 15 the
     * threshold is 6.0, so 6 passes and 5 fails.
     */
    fun isVolumeTurnedUp(): Boolean {
        val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        return volume >= 0.4f * maxVolume
    }

    /**
     * Stored so volumeObserver can update it. It is non-cancelable, so it closes only through its
     * own listener-driven flow.
     */
    fun showVolumeDialog(listener: FragmentDialogDismissListener) {
        volumeDialogFragment = VolumeDialogFragment(listener)
        volumeDialogFragment?.isCancelable = false
        volumeDialogFragment?.show(supportFragmentManager, "volume_fragment")
    }

    /**
     * runOnUiThread lets background work call these. hide keeps the dialog instance for reuse,
     * whereas dismiss would not.
     */
    fun showProgress() {
        runOnUiThread { progressDialog?.show() }
    }

    fun hideProgress() {
        runOnUiThread { progressDialog?.hide() }
    }

    /**
     * Called from onPause before super.onPause, so the view model gets the current fragment's
     * sensor data while the fragment still exists.
     */
    private fun updateScanStatus() {
        cameraFragment?.let {
            captureViewModel?.updateScanStatus(it.getSensorDataForUpdate())
        }
    }

    override fun onPause() {
        updateScanStatus()
        super.onPause()
    }

    /**
     * Shown only while the window's root view is visible, so a call made while the activity is
     * hidden is dropped, not queued. On success, Close finishes with RESULT_OK; on error, Close
     * only dismisses the dialog.
     */
    fun showResultDialog(error: Boolean, messageId: Int) {
        val contentView = window.decorView
        val rootView = contentView.rootView
        if (rootView.isShown) {
            runOnUiThread {
                val builder = AlertDialog.Builder(this)
                builder.setTitle(if (error) R.string.error else R.string.success)
                builder.setMessage(messageId)
                builder.setCancelable(false)
                builder.setPositiveButton(R.string.close) { _, _ ->
                    if (!error) {
                        closeCapturingFlow(true)
                    }
                }
                // The two message groups don't overlap, so at most one negative button is set.
                // Retake rebuilds the camera fragment, while retry re-confirms the capture without
                // shooting again.
                if (messageId == R.string.error_general || messageId == R.string.error_scan_failed) {
                    builder.setNegativeButton(R.string.retake) { _, _ -> showCameraScreen() }
                }
                if (messageId == R.string.error_no_internet || messageId == R.string.error_timeout) {
                    builder.setNegativeButton(R.string.retry) { _, _ ->
                    captureViewModel?.confirmAmplifyCapturing() }
                }
                builder.show()
            }
        }
    }

    /**
     * If both flags are true, CAPTURING_CANCELED wins because it is set last. If both are false,
     * setResult isn't called and the caller receives the default RESULT_CANCELED.
     */
    fun closeCapturingFlow(uploadFinished: Boolean = false, capturingCanceled: Boolean = false) {
        if (uploadFinished) {
            setResult(Activity.RESULT_OK)
        }
        if (capturingCanceled) {
            setResult(CAPTURING_CANCELED)
        }
        finish()
    }
}
