/*
 * Exercises the scan capture end to end on a simulated phone, starting from a signed-in Home
 * screen. cameraScreen signs in a ready user, sets the height and weight settings and opens the
 * camera. scanFrontAndSide feeds StandInCamera a front pose picture and then a side pose picture.
 * Each test then checks which fragment the content frame holds, or how many History rows show a
 * given status. The Phone kept in the phone field is closed after each test, and the process-wide
 * camera provider is shut down so the next test binds a fresh one.
 */
package com.ralrivan.frontsideapp

import com.ralrivan.common.DiComponentManager
import com.ralrivan.common.ui.home.HomeActivity
import com.ralrivan.driver.Accounts
import com.ralrivan.driver.Phone
import com.ralrivan.driver.Poses
import com.ralrivan.stubs.backend.BackendServer
import com.welrivel.frontsideacquisition.PhoneStandIn
import com.welrivel.frontsideacquisition.camera.CaptureType
import com.welrivel.frontsideacquisition.camera.posedetection.PoseProcessor
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.ralrivan.common.ui.upload.AmplifyProcessingFailureFragment
import com.ralrivan.common.ui.upload.AmplifyProcessingFragment
import com.ralrivan.common.ui.upload.AmplifyUploadFragment
import com.welrivel.frontsideacquisition.ui.CameraXFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.camera.StandInCamera

/** Jobs 12, 13 and 27: the Scan tab, the capture of front and side photos, upload and processing. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
class CaptureJobsTest {

    @Before
    fun backend() {
        // The backend must be running before Accounts.readyUser or any login in the helpers below.
        BackendServer.ensureStarted()
        PhoneStandIn.install(RuntimeEnvironment.getApplication())
    }

    /**
     * Set by cameraScreen and by tests that log in themselves, then closed in the teardown; it
     * stays null if a test fails before logging in, which the ?. in the teardown tolerates.
     */
    private var phone: Phone? = null

    /** The app ends with the test; the camera, kept once a process, is shut down for the next one. */
    @After
    fun closeAppAndCamera() {
        phone?.close()
        // The final get() blocks until the shutdown completes, so the next test does not find a
        // camera still bound to the previous activity.
        ProcessCameraProvider.getInstance(RuntimeEnvironment.getApplication()).get().shutdownAsync().get()
    }

    /** A ready user on Home: Scan tab, Scan now, the guide skipped, the camera allowed. */
    private fun cameraScreen(weightKnown: Boolean = true): Phone {
        val email = Accounts.readyUser()
        val phone = Phone().start().logInToHome(email).also { this.phone = it }
        // The signed-out start wipes the phone's settings that the fixture set; the user's own.
        DiComponentManager.appComponent.provideSettingsManager().apply {
            isMetric = true
            height = 180f
            // A null weight is what the failed-processing test relies on: with weightKnown false,
            // the scan it takes ends on the failure screen.
            weight = if (weightKnown) 80f else null
        }
        // Each tap returns the same Phone, so the chain ends on the capture screen with the guide
        // skipped and the camera permission granted.
        return phone.tap("Scan").tap("Scan now").tap("Skip").tap("Allow")
    }

    /** The screen in the capture's content frame. */
    private fun content(phone: Phone): Fragment? =
        (phone.top as? FragmentActivity)?.supportFragmentManager?.findFragmentById(R.id.flContent)

    /** The user stands facing the phone, starts, and turns to the side when the front photo is taken. */
    private fun scanFrontAndSide(phone: Phone, beforeTheSide: () -> Unit = {}): Phone {
        // The picture is set before Continue, so the first frames the pose detection sees show the
        // front pose.
        StandInCamera.picture = Poses.picture(Poses.FRONT)
        phone.tap("Continue")
            .waitUntil(10, "the start button") { phone.find("start_scan_button")?.isEnabled == true }
            .tap("start_scan_button")
            .waitUntil(30, "the front photo") { PoseProcessor.captureType == CaptureType.SIDE }
        // A hook between the two photos: uploadLaterKeepsTheScanOnThePhone turns airplane mode on
        // here, so that the capture ends on the upload screen.
        beforeTheSide()
        StandInCamera.picture = Poses.picture(Poses.SIDE)
        // Leaving CameraXFragment means both photos were taken; the caller then checks which
        // screen took its place.
        return phone.waitUntil(40, "the side photo") { content(phone) !is CameraXFragment }
    }

    /**
     * Counts screen lines whose description text view shows exactly this text, one line per
     * History row.
     */
    private fun historyRows(phone: Phone, text: String) = phone.screen().lines().count { it.contains("#descriptionTextView \"$text\"") }

    @Test
    fun theScanTabOpensTheCamera() {
        val phone = cameraScreen()
        assertEquals(FsaCaptureActivity::class.java, phone.top!!.javaClass)
        phone.tap("Continue").waitUntil(10, "the start button") { phone.find("start_scan_button")?.isEnabled == true }
        // The pitch angle view appears once the camera screen is ready to start.
        assertTrue(phone.screen().contains("PitchAngleView #pitchAngleViewX2"))
    }

    @Test
    fun theGuidesSpacePageAlsoAsksToCloseTheCurtains() {
        val email = Accounts.readyUser()
        val phone = Phone().start().logInToHome(email).also { this.phone = it }
        // Unlike cameraScreen, this stays in the guide instead of tapping Skip.
        phone.tap("Scan").tap("Scan now").page(1).tap("ibNavRight")
        // The expected text is read from the string resource, so the check follows whatever the
        // resource holds.
        val curtains = RuntimeEnvironment.getApplication().getString(R.string.guide_close_curtains)
        assertTrue(phone.screen(), phone.screen().contains(curtains))
    }

    @Test
    fun aScanIsUploadedProcessedAndHomeOpensHistory() {
        val phone = scanFrontAndSide(cameraScreen())
        assertTrue(content(phone) is AmplifyProcessingFragment)
        // later(60) moves the clock past a poll, which takes the app from the processing screen
        // back to Home.
        phone.later(60).waitUntil(10, "Home") { phone.top is HomeActivity }
        assertTrue(phone.screen().contains("#tab_title \"History\" [selected]"))
        assertEquals(2, historyRows(phone, "Measurements Available"))
    }

    @Test
    fun aFailedProcessingShowsTheFailureScreen() {
        // With no weight in the settings, processing ends in failure; later(60) lets the poll
        // report it.
        val phone = scanFrontAndSide(cameraScreen(weightKnown = false)).later(60)
        assertTrue(content(phone) is AmplifyProcessingFailureFragment)
        phone.tap("Cancel")
        assertEquals(HomeActivity::class.java, phone.top!!.javaClass)
        assertEquals(1, historyRows(phone, "Failed"))
    }

    @Test
    fun uploadLaterKeepsTheScanOnThePhone() {
        val phone = cameraScreen()
        // Airplane mode is turned on only after the front photo, so the capture itself finishes
        // but the upload cannot.
        scanFrontAndSide(phone) { phone.airplaneMode(true) }
        assertTrue(content(phone) is AmplifyUploadFragment)
        phone.tap("Upload later")
        assertEquals(HomeActivity::class.java, phone.top!!.javaClass)
        assertTrue(phone.screen().contains("#tab_title \"History\" [selected]"))
        assertEquals(1, historyRows(phone, "Tap to upload"))
    }
}
