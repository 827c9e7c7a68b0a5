/*
 * Tests the capture view model and the capture activity on their own, without the end-to-end
 * driver. The first test hosts FsaCaptureViewModel in a minimal CaptureActivity subclass and
 * records which claim callback it receives. The second test checks that the upload screen for a
 * locally kept session is still there after the activity is recreated. Both tests remove the
 * active network through the ConnectivityManager shadow before acting.
 */
package com.ralrivan.frontsideapp

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Looper
import com.google.firebase.FirebaseApp
import com.ralrivan.common.ui.upload.AmplifyUploadFragment
import com.welrivel.frontsideacquisition.ui.CaptureActivity
import com.welrivel.frontsideacquisition.viewmodel.CaptureViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FsaCaptureTest {

    /** A capture screen that stays off the camera, to host the view model. */
    class HostActivity : CaptureActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before super.onCreate, so the activity's views inflate with the app
            // theme.
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }

        override fun resolveNavigationToOtherScreens() = true
    }

    /**
     * Records each callback in order, so the test can check that exactly one outcome was reported.
     */
    private class Outcome : CaptureViewModel.ClaimDelegate {
        val calls = mutableListOf<String>()
        override fun onClaimSuccess() {
            calls += "success"
        }

        override fun onClaimFailed() {
            calls += "failed"
        }
    }

    @Test
    fun claimFailsAtOnceWithoutANetworkAndCreatesNoScan() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val connectivity = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network is how the view model is made to see no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val viewModel = FsaCaptureViewModel(activity)
        val outcome = Outcome()

        viewModel.requestClaim(outcome)
        // Runs whatever the claim posted to the main looper, so any late or second callback would
        // also appear in calls.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("failed"), outcome.calls)
        assertNull(viewModel.scanId)
    }

    @Test
    fun theUploadScreenSurvivesARotation() {
        val app = RuntimeEnvironment.getApplication()
        FirebaseApp.initializeApp(app)
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setActiveNetworkInfo(null)
        // The extras open the activity on the upload of a local session for scan-1, with the
        // archive path in the app's files directory.
        val intent = Intent(app, FsaCaptureActivity::class.java).putExtra("type_arg", "UPLOAD_LOCAL_SESSION")
            .putExtra("session_result_archive_path", File(app.filesDir, "session.tar").path).putExtra("scan_id", "scan-1")
        val controller = Robolectric.buildActivity(FsaCaptureActivity::class.java, intent).setup()

        // recreate runs the destroy-and-rebuild of a rotation, so the fragment in flContent has to
        // be restored or placed again.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(controller.get().supportFragmentManager.findFragmentById(R.id.flContent) is AmplifyUploadFragment)
    }
}
