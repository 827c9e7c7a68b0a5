/*
 * Robolectric tests that drive the app through the Phone driver, chaining taps and typing by view
 * id or visible text, then reading the screen dump, the top activity or values the app's
 * components hold. JUnit builds a new instance for each test, so each test owns its own Phone,
 * which is closed afterwards, while the stub backend is shared and only made sure to be running
 * before each test. Most tests reach the Profile tab through profileTab. The share tests hand a QR
 * link to the scanner through QrCameraStandIn, and one test stops the backend mid-flow and
 * restarts it in a finally block.
 */
package com.ralrivan.frontsideapp

import android.Manifest
import android.content.pm.PackageManager
import android.widget.TextView
import com.amplifyframework.auth.AuthException
import com.amplifyframework.rx.RxAmplify
import com.ralrivan.common.DiComponentManager
import com.ralrivan.common.networking.AmplifyNetworkAdapterImpl
import com.ralrivan.common.ui.authorization.AuthorizationActivity
import com.ralrivan.common.ui.changeProfile.ChangeProfileActivity
import com.ralrivan.common.ui.home.HomeActivity
import com.ralrivan.common.ui.scan.ScannerActivity
import com.ralrivan.common.ui.setup.SetupActivity
import com.ralrivan.common.ui.share.ShareActivity
import com.ralrivan.driver.Accounts
import com.ralrivan.driver.Phone
import com.ralrivan.stubs.backend.BackendServer
import com.sun.net.httpserver.HttpServer
import me.dm7.barcodescanner.zxing.QrCameraStandIn
import me.dm7.barcodescanner.zxing.ZXingScannerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/**
 * Jobs 28-35 from the start, as a user meets them: settings on Home's Profile tab (units, profile
 * values, name, password, delete, log out, help links), sharing with an organisation, and the
 * logout when the sign-in session expires.
 */
@RunWith(RobolectricTestRunner::class)
// Instrumented, the sign-in stand-in reads the phone's (Robolectric's) clock, so a session outlives its lifetime when it moves on.
@Config(instrumentedPackages = ["com.amplifyframework.auth.cognito"])
class SettingsJobsTest {
    /**
     * One Phone per test instance; every test starts it itself, and switchOff closes it after each
     * test, pass or fail.
     */
    private val phone = Phone()

    @Before
    fun backend() {
        // Runs before every test, so a test can count on the stub backend being up even after
        // another test stopped it.
        BackendServer.ensureStarted()
    }

    @After
    fun switchOff() = phone.close()

    /**
     * Logs the given user into Home and taps Profile, returning the same Phone for chaining; tests
     * that need the email later pass their own instead of the default from Accounts.readyUser.
     */
    private fun profileTab(email: String = Accounts.readyUser()): Phone =
        phone.start().logInToHome(email).tap("Profile")

    /**
     * Each screen-dump line with #dimen_txt gives its first quoted text, so a line such as
     * #dimen_txt "cm" yields cm; callers check membership, so repeated labels don't matter.
     */
    private fun tileUnits(): List<String> =
        phone.screen().lines().filter { it.contains("#dimen_txt") }.map { it.substringAfter("\"").substringBefore("\"") }

    @Test
    fun switchingUnitsChangesEveryMeasurementShown() {
        profileTab().tap("Metric (cm, kg)")
        assertTrue(phone.screen().contains("#metric_units_check"))
        phone.tap("Measurements")
        assertTrue(tileUnits().containsAll(listOf("%", "cm")) && "in" !in tileUnits())

        // Units are switched on the Profile tab and checked on the Measurements tab, so the taps
        // go back and forth between them.
        phone.tap("Profile").tap("Imperial (ft, in, lb)").tap("Measurements")
        assertTrue("in" in tileUnits() && "cm" !in tileUnits())

        // back to metric, the height is the 180 cm it was
        phone.tap("Profile").tap("Metric (cm, kg)").tap("Height")
        assertEquals("180", (phone.view("select_height_edit_text_main") as TextView).text.toString())

        // 182 cm is 71.65 in: 5 ft 11 in, which Next accepts
        phone.type("select_height_edit_text_main", "182").tap("buttonNext")
        phone.tap("Profile").tap("Imperial (ft, in, lb)").tap("Height")
        // In imperial the height is split over two fields, feet in the main one and inches in the
        // additional one.
        assertEquals("5", (phone.view("select_height_edit_text_main") as TextView).text.toString())
        assertEquals("11", (phone.view("select_height_edit_text_additional") as TextView).text.toString())
        // Next stays enabled, so the converted height is accepted as a valid entry.
        assertTrue(phone.view("buttonNext").isEnabled)
    }

    @Test
    fun genderAndHeightAreEditedFromSettings() {
        profileTab().tap("Gender").tap("femaleRadio").tap("continueBtn")
        // Editing from settings returns straight to Home instead of moving on to the next setup
        // step.
        assertEquals(HomeActivity::class.java, phone.top!!.javaClass)
        phone.tap("Profile").tap("Gender")
        // The screen dump writes a checked radio as its id, its quoted label and [checked].
        assertTrue(phone.screen().contains("#femaleRadio \"Female\" [checked]"))
        phone.back()

        phone.tap("Profile").tap("Height")
        // Height from settings opens the setup screen for that single step.
        assertEquals(SetupActivity::class.java, phone.top!!.javaClass)
        phone.type("select_height_edit_text_main", "170").tap("buttonNext")
        assertEquals(HomeActivity::class.java, phone.top!!.javaClass)
        // The new height is checked in the settings manager itself, within 0.01, not just on
        // screen.
        assertEquals(170f, DiComponentManager.appComponent.provideSettingsManager().height!!, 0.01f)
    }

    @Test
    fun dataIsSharedWithAnOrganisationByItsQrCode() {
        val email = Accounts.readyUser()
        phone.start().logInToHome(email).tap("Share")
        // Granted before the scan button is tapped, so the scanner opens at once;
        // withoutTheCameraPermissionTheScannerDoesNotOpen covers the request path.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        phone.tap("Scan QR code")
        assertEquals(ScannerActivity::class.java, phone.top!!.javaClass)

        // The scanner screen is passed as the result handler and receives the link as if the
        // camera had read it; the %20 in the encoded name shows as a space in the consent text.
        QrCameraStandIn.show(phone.top as ZXingScannerView.ResultHandler,
            "https://share.example/partnershare?appId=org-7&name=Gym%20One&terms=https://t.example/terms")
        // Lets the main looper run the work the scan result starts before the screen is read.
        phone.settle()
        assertTrue(phone.screen().contains("Gym One would like to see your measurements."))
        phone.tap("Agree")
        assertTrue(phone.screen().contains("Successfully shared with Gym One"))
        phone.tap("Ok")
        assertEquals(HomeActivity::class.java, phone.top!!.javaClass)
    }

    @Test
    fun aShareThatCannotReachTheBackendEndsInAFailureAlert() {
        // A new install: no one is signed in from the test before.
        runCatching { RxAmplify.Auth.signOut().blockingAwait() }
        phone.start().logInToHome(Accounts.readyUser()).tap("Share")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        phone.tap("Scan QR code")
        QrCameraStandIn.show(phone.top as ZXingScannerView.ResultHandler,
            "https://share.example/partnershare?appId=org-7&name=Gym%20One&terms=https://t.example/terms")
        phone.settle()
        // the backend goes down while the consent is on the screen; a new one is started for the next tests
        fun field(name: String) = BackendServer::class.java.getDeclaredField(name).apply { isAccessible = true }
        (field("server").get(BackendServer.ensureStarted()) as HttpServer).stop(0)
        // The finally block brings a backend back even when the assertion fails, so later tests
        // are not left without one.
        try {
            phone.tap("Agree")
            // The screen dump is the failure message, so a failed run shows what was on screen
            // instead of the alert.
            assertTrue(phone.screen(), phone.screen().contains("Unable to complete share request."))
        } finally {
            // Cleared before ensureStarted so that the call starts a server rather than finding
            // the stopped one still marked as running.
            field("running").set(null, null)
            BackendServer.ensureStarted()
        }
    }

    @Test
    fun aPartnershareLinkOpensTheConsentAfterLogin() {
        val email = Accounts.readyUser()
        // The link is opened from a signed-out start; after login the app goes to the consent
        // screen instead of staying on Home.
        phone.start("https://frontside.page.link/partnershare?appId=org-9&name=Run%20Club&terms=https://t.example/run")
            .logInToHome(email)
        assertEquals(ShareActivity::class.java, phone.top!!.javaClass)
        assertTrue(phone.screen().contains("Share your data with Run Club?"))
    }

    @Test
    fun withoutTheCameraPermissionTheScannerDoesNotOpen() {
        val email = Accounts.readyUser()
        phone.start().logInToHome(email).tap("Share").tap("Scan QR code")
        val share = phone.top!!
        // Without the camera permission the tap leads to a permission request, which Robolectric's
        // shadow records instead of showing a system dialog.
        val request = shadowOf(share).lastRequestedPermission
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions.single())

        // Replays the system's answer as a denial, with the request's own code and permissions,
        // then lets the looper deliver the result.
        share.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        phone.settle()
        assertTrue(phone.screen().contains("Please grant camera permission to use the QR Scanner"))
        assertEquals(ShareActivity::class.java, phone.top!!.javaClass)
    }

    @Test
    fun theNameIsChanged() {
        profileTab().tap("Name").type("first_name_input_layout", "Grace").type("last_name_input_layout", "Hopper")
            .tap("Update name")
        assertTrue(phone.screen().contains("Name successfully updated"))
        phone.tap("OK")
        assertEquals(HomeActivity::class.java, phone.top!!.javaClass)
        // After OK the Profile tab shows the updated full name in #settings_name_text.
        assertTrue(phone.screen().contains("#settings_name_text \"Grace Hopper\""))
    }

    @Test
    fun thePasswordIsChangedAndTheNewOneLogsIn() {
        val email = Accounts.readyUser()
        profileTab(email).tap("Change password").type("current_password_input_layout", Accounts.PASSWORD)
            .type("new_password_input_layout", "Newer-456").type("new_password_confirmation_input_layout", "Newer-456")
            .tap("Done")
        assertTrue(phone.screen().contains("Password successfully changed"))
        // Logging out leads to the login form, where the same email and the new password are
        // tried.
        phone.tap("OK").tap("Profile").tap("Log out").tap("OK")

        phone.type("email_edit_text", email).type("password_edit_text", "Newer-456").tap("login")
        // A screen with skipButton may follow login; it is tapped only when present, so the check
        // holds either way.
        if (phone.find("skipButton") != null) phone.tap("skipButton")
        assertEquals(HomeActivity::class.java, phone.top!!.javaClass)
    }

    @Test
    fun aWrongCurrentPasswordIsRefused() {
        profileTab().tap("Change password").type("current_password_input_layout", "Wrong-999")
            .type("new_password_input_layout", "Newer-456").type("new_password_confirmation_input_layout", "Newer-456")
            .tap("Done")
        assertTrue(phone.screen().contains("#alertTitle \"Error\""))
        assertFalse(phone.screen().contains("Password successfully changed"))
        assertEquals(ChangeProfileActivity::class.java, phone.top!!.javaClass)
    }

    @Test
    fun aDeletedProfileIsGoneAndTheUserIsBackAtLogin() {
        val email = Accounts.readyUser()
        profileTab(email).tap("Delete account").tap("Delete")
        assertEquals(AuthorizationActivity::class.java, phone.top!!.javaClass)

        // the sign-in user went with the profile: the same email and password are an unknown user
        val refused = runCatching { AmplifyNetworkAdapterImpl.login(email, Accounts.PASSWORD).blockingGet() }.exceptionOrNull()
        // The message carries the exception, null included, so a failure shows what came back.
        assertTrue("$refused", refused?.cause is AuthException.UserNotFoundException)
    }

    @Test
    fun loggingOutReturnsToLogin() {
        profileTab().tap("Log out").tap("OK")
        assertEquals(AuthorizationActivity::class.java, phone.top!!.javaClass)
        assertTrue(phone.screen().contains("#email_edit_text"))
    }

    @Test
    fun anExpiredSessionLogsTheUserOut() {
        profileTab()
        // Moves Robolectric's clock 31 days on; the instrumented sign-in code reads this clock,
        // and the test expects the session to be past its lifetime by then.
        ShadowSystemClock.advanceBy(Duration.ofDays(31))
        phone.settle()
        // The next screen that asks for the session finds it expired.
        phone.tap("Gender")
        assertEquals(AuthorizationActivity::class.java, phone.top!!.javaClass)
        // Home's static reference counts as gone when it is null, finishing or destroyed.
        assertTrue(HomeActivity.homeActivity.let { it == null || it.isFinishing || it.isDestroyed })
    }

    @Test
    fun helpLinksOpenInTheBrowser() {
        profileTab().tap("FAQ").tap("Support").tap("Privacy policy")
        // Each help link leaves the app as an intent, recorded in the order of the taps.
        assertEquals(listOf("https://example.com/faq", "https://example.com/support", "https://example.com/privacy"),
            phone.intentsToOtherApps.map { it.data.toString() })
    }
}
