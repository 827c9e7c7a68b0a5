/*
 * Exercises the Home screen, the fitness connection prompt and the History list end to end. Each
 * test starts a Phone through phone(), logs in a ready user from Accounts and taps through the
 * screens. It then checks the top activity, the text on screen and the backend's list of scans.
 * The adapter is the same object the app uses, so backendScans and localSession act as the
 * signed-in user and must run after a login. localSession builds a scan waiting for upload: it
 * creates and claims an entry, archives files and stores the database row, which History lists
 * once it refreshes. Every phone is closed after its test.
 */
package com.ralrivan.frontsideapp

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.auth.api.signin.GoogleSignInConsentActivity
import com.amplifyframework.rx.RxAmplify
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ralrivan.common.DiComponentManager
import com.ralrivan.common.networking.AmplifyNetworkAdapterImpl
import com.ralrivan.common.networking.model.AmplifyCreateScanRequestModel
import com.ralrivan.common.networking.model.AmplifyScanResponseModel
import com.ralrivan.common.ui.compareScans.CompareScansActivity
import com.ralrivan.common.ui.googleFit.GoogleFitActivity
import com.ralrivan.common.ui.home.HomeActivity
import com.ralrivan.common.ui.model.ModelFragment
import com.ralrivan.common.ui.scanHistory.ScanHistoryActivity
import com.ralrivan.common.ui.setup.SetupActivity
import com.ralrivan.common.ui.share.ShareActivity
import com.ralrivan.driver.Accounts
import com.ralrivan.driver.Phone
import com.ralrivan.stubs.backend.BackendServer
import com.welrivel.frontsideacquisition.utils.FileUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** Jobs 10, 11, 14 and 20-23 (Google Fit prompt, Home shell, History and what it leads to), from the launcher. */
@RunWith(RobolectricTestRunner::class)
class HomeHistoryJobsTest {

    /**
     * A getter, so each use reads the application of the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val adapter = AmplifyNetworkAdapterImpl

    @Before
    fun backend() {
        BackendServer.ensureStarted()
        // A new test is a new install: no one is signed in from the test before.
        runCatching { RxAmplify.Auth.signOut().blockingAwait() }
    }

    /**
     * Every Phone made through phone() is kept here and closed after the test, including those of
     * a test that fails midway.
     */
    private val phones = mutableListOf<Phone>()

    @After
    fun close() {
        phones.forEach { it.close() }
    }

    private fun phone() = Phone().also { phones += it }

    private fun prefs(name: String) = app.getSharedPreferences(name, Context.MODE_PRIVATE).all

    /**
     * Written data points are kept as a set under points; when nothing was written the key is
     * absent and the result is an empty set.
     */
    private fun fitPoints() = (prefs("google_fit_stand_in")["points"] as? Set<*>).orEmpty()

    /** The ids of the signed-in user's scans on the backend. */
    private fun backendScans(): List<JsonObject> =
        JsonParser.parseString(adapter.getUsersScans().blockingGet().data.asString()).asJsonArray.map { it.asJsonObject }

    /**
     * Uses the adapter's current sign-in, so it lists the scans of whoever last logged in.
     */
    private fun backendScanIds(): List<String> = backendScans().map { it["id"].asString }

    /**
     * Matches the quoted text anywhere on a line, so each screen line showing it counts once.
     */
    private fun count(phone: Phone, text: String) = phone.screen().lines().count { it.contains("\"$text\"") }

    /**
     * Defaults to two processed scans and one failed scan, the counts the History tests assert
     * against.
     */
    private fun readyAtHistory(scans: Int = 2, failedScans: Int = 1): Phone {
        val email = Accounts.readyUser(scans = scans, failedScans = failedScans)
        return phone().start().logInToHome(email).tap("History")
    }

    /**
     * A scan kept for a later upload, as the capture leaves it: a scan entry created and claimed for
     * the user, the session archive in its folder and its row in the acquisition database.
     */
    private fun localSession(): File {
        // Creating the entry needs a signed-in user, so this runs after the phone has logged in;
        // the response string is mapped to the model to read its id.
        val entry = Gson().fromJson(adapter.createScanEntry(AmplifyCreateScanRequestModel(System.currentTimeMillis(), "2d3d", "test-app", null))
            .blockingGet().data.asString(), AmplifyScanResponseModel::class.java)
        // userId is non-null only once signed in; claiming ties the new entry to this user.
        adapter.claimScanEntry(adapter.userId!!, entry.id!!).blockingGet()
        val folder = FileUtils.generateSessionFolder(app, System.currentTimeMillis().toString())
        // Two non-empty images with different bytes, plus the body data, are written into the
        // session folder to be archived.
        val files = listOf("front.jpg" to ByteArray(2048) { 1 }, "side.jpg" to ByteArray(2048) { 2 },
            "information.json" to """{"gender":1,"age":35,"height":180,"weight":80}""".toByteArray())
            .map { (name, bytes) -> File(folder, name).apply { writeBytes(bytes) } }
        // The archive is named by the scan id, which the upload test reads back with
        // nameWithoutExtension.
        val archive = File(folder, "${entry.id}.tar")
        FileUtils.saveFilesIntoTar(files, archive)
        // Only the tar remains in the folder, as after a capture.
        files.forEach { it.delete() }
        // runBlocking waits until the row is stored, so History can list the session at its next
        // refresh.
        runBlocking { DiComponentManager.appComponent.provideUploadManager().saveAmplifySessionToDb(archive, entry.id!!) }
        return archive
    }

    // --- job 10: Google Fit ------------------------------------------------------------------

    @Test
    fun connectingGoogleFitWritesBodyFatAndLoggingOutDisconnectsIt() {
        val email = Accounts.readyUser()
        // logIn, unlike logInToHome, stops on the fitness connection prompt.
        val phone = phone().start().logIn(email)
        assertEquals(GoogleFitActivity::class.java, phone.top!!.javaClass)

        phone.tap("authorizeButton").tap("Allow")
        assertEquals(HomeActivity::class.java, phone.top!!.javaClass)
        // The written point is found by its data type name in the stored set.
        assertTrue(fitPoints().any { it.toString().contains("body.fat.percentage") })

        phone.tap("Profile").tap("Log out").tap("OK")
        // Logging out removes the granted scopes, which is how the disconnection is observed.
        assertTrue(prefs("google_sign_in_stand_in")["granted_scopes"] == null)
    }

    @Test
    fun denyingGoogleFitOffersARetryThatAsksAgain() {
        val phone = phone().start().logIn(Accounts.readyUser()).tap("authorizeButton")
        // The consent screen names the body write scope the app asks for.
        assertTrue(phone.screen().contains("fitness.body.write"))
        phone.tap("Deny")
        assertTrue(phone.screen().contains("Unable to connect your Google Fit account"))
        phone.tap("Retry")
        // Retry opens the consent screen again instead of going on to Home.
        assertEquals(GoogleSignInConsentActivity::class.java, phone.top!!.javaClass)
    }

    @Test
    fun homeShowsTheTabsAndToolbarAndPollsForNewScans() {
        // logInToHome skips the Google Fit prompt: nothing goes to Fit
        val email = Accounts.readyUser(scans = 1, failedScans = 1)
        val phone = phone().start().logInToHome(email)
        // Each tab title line holds its text between the first pair of quotes.
        val tabs = phone.screen().lines().filter { "#tab_title" in it }.map { it.substringAfter('"').substringBefore('"') }
        assertEquals(listOf("Measurements", "History", "Goals", "Future me", "Scan", "Shop", "Connect", "Profile"), tabs)
        assertEquals("Ada Lovelace", (phone.view("toolbar_title") as android.widget.TextView).text.toString())
        assertFalse((phone.view("recent_measurement_date_txt") as android.widget.TextView).text.isNullOrEmpty())
        // Home is the root screen, so the toolbar has no back arrow.
        assertTrue(phone.find("ic_toolbar_back") == null)

        phone.tap("History")
        assertEquals(1, count(phone, "Measurements Available"))
        // A new processed scan is added on the backend only; the 61 seconds let the app's poll
        // find it.
        Accounts.scan(adapter.userId!!, ok = true)
        phone.waitFor(61)
        assertEquals(2, count(phone, "Measurements Available"))
        assertTrue(fitPoints().isEmpty())

        phone.tap("Share")
        assertEquals(ShareActivity::class.java, phone.top!!.javaClass)
    }

    // --- job 14: upload a pending local scan -------------------------------------------------

    @Test
    fun aPendingLocalScanIsUploadedFromHistory() {
        val phone = readyAtHistory()
        val scanId = localSession().nameWithoutExtension
        // waitFor(1) gives History time to show the new local row before it is tapped.
        phone.waitFor(1).tap("Tap to upload")
        // The backend's status for the same id shows that the upload finished.
        assertEquals("complete", backendScans().first { it["id"].asString == scanId }["status"].asString)
        // the processing screen follows the upload, until the next poll finds the scan processed
        phone.later(60).waitUntil(10, "Home") { phone.top is HomeActivity }
        assertEquals(HomeActivity::class.java, phone.top!!.javaClass)
    }

    @Test
    fun aPendingScanWhoseFilesAreGoneCannotBeUploaded() {
        val phone = readyAtHistory()
        val archive = localSession()
        phone.waitFor(1)
        // Deleting the whole session folder removes the archive, while the database row stays.
        archive.parentFile!!.deleteRecursively()
        phone.tap("Tap to upload")
        // The phone stays on Home and shows the message instead of starting an upload.
        assertEquals(HomeActivity::class.java, phone.top!!.javaClass)
        assertTrue(phone.screen().contains("The files of this scan were deleted, so it cannot be uploaded."))
    }

    // --- job 20: the History list --------------------------------------------------------------

    @Test
    fun historyListsLocalAndCloudScansWithTheirStatus() {
        val phone = readyAtHistory(scans = 1, failedScans = 1)
        // One row per source: the cloud scan, the failed scan and the local session waiting for
        // upload.
        localSession()
        phone.waitFor(1)
        assertEquals(1, count(phone, "Measurements Available"))
        assertEquals(1, count(phone, "Failed"))
        assertEquals(1, count(phone, "Tap to upload"))
    }

    @Test
    fun deletingTheOnlyScanEmptiesHistoryAndLeavesHomeForScanNow() {
        val phone = readyAtHistory(scans = 1, failedScans = 0)
        // A long tap enters edit mode, deleteButton sits inside that row, and OK confirms the
        // dialog.
        phone.longTap("Measurements Available").tapIn("Measurements Available", "deleteButton").tap("OK")
        // With no scans left, the app goes to setup, where a new scan starts.
        assertEquals(SetupActivity::class.java, phone.top!!.javaClass)
    }

    // --- job 21: one past scan -----------------------------------------------------------------

    /** How many objects the scene of each model on the screen holds: what its renderer draws. */
    private fun sceneObjects(phone: Phone): List<Int?> {
        // Walks the child fragment managers too, since a ModelFragment may sit inside another
        // fragment.
        fun all(list: List<Fragment>): List<Fragment> = list + list.flatMap { all(it.childFragmentManager.fragments) }
        // The size is null for a model whose scene is not built yet, so waitUntil keeps polling
        // until each scene holds its object.
        return all((phone.top as FragmentActivity).supportFragmentManager.fragments).filterIsInstance<ModelFragment>().map { it.getScene()?.objects?.size }
    }

    @Test
    fun aSuccessfulScanOpensWithItsModelAndMeasurementsAFailedOneNothing() {
        val phone = readyAtHistory()
        phone.tap("Failed")
        // A failed scan opens nothing: Home stays on top.
        assertEquals(HomeActivity::class.java, phone.top!!.javaClass)
        phone.tap("Measurements Available")
        assertEquals(ScanHistoryActivity::class.java, phone.top!!.javaClass)
        val screen = phone.screen()
        assertTrue(screen.contains("ModelFragment"))
        assertTrue(screen.contains("\"Body Fat\"") && screen.contains("\"Waist\""))
        // lean body mass is the rest of the body's weight, in percent as body fat
        fun valueOf(label: String) = Regex("\"$label\"[^\"]*\"([\\d.]+)\"").find(screen)!!.groupValues[1].toFloat()
        // Both values are shown to one decimal, so their sum can miss 100 through rounding; 0.15
        // is the allowed gap.
        assertEquals(screen, 100f, valueOf("Body Fat") + valueOf("Lean Body Mass"), 0.15f)
        phone.waitUntil(15, "the scan's body in the scene its renderer draws") { sceneObjects(phone) == listOf(1) }
    }


    // --- job 22: delete a scan -----------------------------------------------------------------

    @Test
    fun aDeletedScanIsGoneFromTheBackendAndTheList() {
        val phone = readyAtHistory()
        val before = backendScanIds()
        phone.longTap("Failed").tapIn("Failed", "deleteButton").tap("OK")
        // Exactly one scan fewer on the backend, while both processed rows stay in the list.
        assertEquals(before.size - 1, backendScanIds().size)
        assertEquals(0, count(phone, "Failed"))
        assertEquals(2, count(phone, "Measurements Available"))
    }

    @Test
    fun withoutAConnectionADeleteShowsAnErrorAndKeepsTheScan() {
        val phone = readyAtHistory()
        val before = backendScanIds()
        phone.airplaneMode(true)
        phone.longTap("Failed").tapIn("Failed", "deleteButton").tap("OK")
        assertTrue(phone.screen().contains("Please check your internet connection and try again."))
        // The backend list is unchanged, compared in the same order.
        assertEquals(before, backendScanIds())
        assertEquals(1, count(phone, "Failed"))
    }

    @Test
    fun aScanAlreadyDeletedElsewhereIsRemovedFromTheList() {
        val phone = readyAtHistory()
        // The failed scan is deleted on the backend without the app knowing, so the list still
        // shows it when the user deletes it.
        adapter.deleteScanById(backendScans().first { it["status"].asString == "failed" }["id"].asString).blockingGet()
        phone.longTap("Failed").tapIn("Failed", "deleteButton").tap("OK")
        // The row still disappears even though the backend no longer has the scan.
        assertEquals(0, count(phone, "Failed"))
    }

    // --- job 23: compare two scans -------------------------------------------------------------

    @Test
    fun twoPickedScansOpenSideBySideWithTheirDifferences() {
        val phone = readyAtHistory()
        phone.tap("Compare scans")
        // Compare mode hides failed scans, so only processed ones can be picked.
        assertEquals(0, count(phone, "Failed"))
        phone.tapNth("Measurements Available", 0).tapNth("Measurements Available", 1)
        assertEquals(CompareScansActivity::class.java, phone.top!!.javaClass)
        val screen = phone.screen()
        assertTrue(screen.contains("#model_one_date") && screen.contains("#model_two_date"))
        // Among the compared values, the assertion expects a zero difference shown as +0.0.
        assertTrue(screen.contains("\"Waist\"") && screen.contains("\"+0.0\""))
        // One object per scene, and one scene for each of the two compared models.
        phone.waitUntil(15, "both bodies in the scenes their renderers draw") { sceneObjects(phone) == listOf(1, 1) }
    }
}
