/*
 * Extends a capture screen so that it can jump to upload and processing screens, swapping
 * fragments in one content container, and ends the flow with result codes for the home screen. The
 * activity installs its own view model before the parent's setup runs, then applies pose detection
 * settings from the application. Intent extras decide whether to open straight on a later screen.
 * Upload callbacks time the upload with a Firebase Performance trace that uploadStarted starts and
 * handleCompletedUpload stops, and they delete the local session archive on a background
 * coroutine.
 */
package com.ralrivan.frontsideapp

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.welrivel.frontsideacquisition.ui.CaptureActivity
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.ralrivan.common.ui.home.HomeActivity
import com.ralrivan.common.ui.upload.AmplifyProcessingFailureFragment
import com.ralrivan.common.ui.upload.AmplifyProcessingFragment
import com.ralrivan.common.ui.upload.AmplifyProcessingSuccessFragment
import com.ralrivan.common.ui.upload.AmplifyUploadFragment
import com.ralrivan.common.upload.UploadListener
import com.ralrivan.common.upload.UploadManager
import java.io.File
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FsaCaptureActivity: CaptureActivity(), UploadListener {

    /**
     * Stays null until uploadStarted runs, so the safe-call stop does nothing if no upload ever
     * started.
     */
    private var uploadTrace: Trace? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate, so it is already set while the parent's onCreate runs.
        captureViewModel = FsaCaptureViewModel(this)
        super.onCreate(savedInstanceState)
        // The cast throws ClassCastException unless the application object is a FrontSideApp.
        applyPoseDetectionSettings((application as FrontSideApp).getPoseDetectionSettings()!!)
    }

    /**
     * Returns true only when "type_arg" names a known screen and that screen was shown. A missing
     * bundle, a missing key or an unknown value returns false. For example, "PROCESSING_SCAN" with
     * a "scan_id" opens the processing screen.
     */
    override fun resolveNavigationToOtherScreens(): Boolean {
        intent.extras?.takeIf { it.containsKey("type_arg") }?.let { args ->
            when (args.getString("type_arg")) {
                "PROCESSING_SCAN" -> {
                    // The !! throws NullPointerException if the required extra is absent.
                    showAmplifyProcessingScreen(args.getString("scan_id")!!)
                    return true
                }
                "UPLOAD_LOCAL_SESSION" -> {
                    showAmplifyUploadScreen(
                        args.getString("session_result_archive_path")!!,
                        args.getString("scan_id")!!,
                        args.getBoolean("is_upload_later", true)
                    )
                    return true
                }
                "SCAN_FAILED_WHILE_CLOSED" -> {
                    showAmplifyProcessingErrorScreen()
                    return true
                }
                else -> {}
            }
        }

        return false
    }

    override fun showAmplifyUploadScreen(sessionResultArchivePath: String, scanId: String, uploadLater: Boolean) {
        super.showAmplifyUploadScreen(sessionResultArchivePath, scanId, false)
        // The !! throws if the view model was never assigned in onCreate.
        captureViewModel!!.scanId = scanId
        supportFragmentManager.beginTransaction().apply {
            // replace removes whatever fragment is already in flContent, so only one flow screen
            // shows at a time. The fragment is given this activity, which implements
            // UploadListener.
            replace(R.id.flContent, AmplifyUploadFragment(this@FsaCaptureActivity).apply {
                arguments = Bundle().apply {
                    putString("session_result_archive_path", sessionResultArchivePath)
                    putString("scan_id", scanId)
                    putBoolean("is_upload_later", uploadLater)
                }
            })
            commit()
        }
    }

    override fun showAmplifyProcessingScreen(scanId: String) {
        super.showAmplifyProcessingScreen(scanId)
        captureViewModel!!.scanId = scanId
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.flContent, AmplifyProcessingFragment().apply {
                arguments = Bundle().apply {
                    putString("scan_id", scanId)
                }
            })
            commit()
        }
    }

    override fun showAmplifyProcessingSuccessScreen() {
        super.showAmplifyProcessingSuccessScreen()
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.flContent, AmplifyProcessingSuccessFragment())
            commit()
        }
    }

    override fun showAmplifyProcessingErrorScreen() {
        super.showAmplifyProcessingErrorScreen()
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.flContent, AmplifyProcessingFailureFragment())
            commit()
        }
    }

    override fun uploadStarted() {
        // Start scan upload trace.
        uploadTrace = FirebasePerformance.getInstance().newTrace("scan_upload")
        uploadTrace?.start()
    }

    override fun setUploadCancelledResultAndFinish(sessionResultArchive: File) {
        // The coroutine is not tied to this activity's lifecycle, so the deletion can still run
        // after finish().
        GlobalScope.launch {
            UploadManager(this@FsaCaptureActivity).deleteLocalSession(sessionResultArchive, true)
        }
        setResult(HomeActivity.UPLOAD_CANCELLED)
        finish()
    }

    override fun setUploadLaterResultAndFinish() {
        setResult(HomeActivity.UPLOAD_LATER)
        finish()
    }

    /**
     * Deletes the archive in the background, stops the upload trace, and then shows the processing
     * screen (on the main thread: the upload reports from its own thread).
     */
    override fun handleCompletedUpload(packageId: String, sessionResultArchivePath: String) {
        GlobalScope.launch {
            UploadManager(this@FsaCaptureActivity).deleteLocalSession(File(sessionResultArchivePath), false)
        }
        // Stop scan upload trace.
        uploadTrace?.stop()
        Intent().apply {
            putExtra(HomeActivity.RECORD_ID, packageId)
        }
        runOnUiThread { showAmplifyProcessingScreen(packageId) }
    }

    override fun handleProcessingSuccess() {
        // launchWhenCreated suspends the block while the lifecycle is below CREATED. The success
        // screen stays up for 3000 ms before the flow closes.
        lifecycleScope.launchWhenCreated {
            showAmplifyProcessingSuccessScreen()
            delay(3000L)
            closeCapturingFlow(true, false)
        }
    }

    override fun handleProcessingFailure() {
        // Only swaps in the failure screen. Leaving the flow then depends on handleReScanSelected
        // or handleFailedScanCancel.
        showAmplifyProcessingErrorScreen()
    }

    override fun handleReScanSelected() {
        popBackToCameraScreen()
    }

    override fun handleFailedScanCancel() {
        // PROCESSING_FAILED tells the home screen that the scan failed and the user cancelled.
        setResult(HomeActivity.PROCESSING_FAILED)
        finish()
    }
}
