/*
 * Exercises the tabs and the screens they open end to end. userWithScans seeds a signed-out ready
 * user with dated scans of chosen weights, and home logs a new Phone in. The tests then tap and
 * read screen text, fragments, stored settings and the intents sent to other apps. Fragments are
 * found by walking every fragment manager under the top activity. Private fields are read by
 * reflection where the screen shows no number. New scans reach the app through its poll, which a
 * test moves on by advancing the main looper's clock. Phones are closed after each test, and one
 * test swaps the remote config and restores it in finally.
 */
package com.ralrivan.frontsideapp

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.github.mikephil.charting.data.LineDataSet
import com.ralrivan.common.DiComponentManager
import com.ralrivan.common.R
import com.ralrivan.common.models.Goal
import com.ralrivan.common.models.MeasureType
import com.ralrivan.common.networking.model.GoalResponseModel
import com.ralrivan.common.networking.AmplifyNetworkAdapterImpl
import com.ralrivan.common.ui.addGoals.AddGoalsActivity
import com.ralrivan.common.ui.history.ChartRange
import com.ralrivan.common.ui.history.HistoryChartFragment
import com.ralrivan.common.ui.history.MeasureTypeHistoryActivity
import com.ralrivan.common.ui.home.HomeActivity
import com.ralrivan.common.ui.manageTiles.ManageTilesActivity
import com.ralrivan.common.ui.model.ModelFragment
import com.ralrivan.common.ui.model.ModelFragmentViewModel
import com.ralrivan.common.futureself.FutureSelfWrapper
import com.ralrivan.driver.Accounts
import com.ralrivan.driver.Phone
import com.ralrivan.stubs.backend.BackendServer
import com.ralrivan.stubs.backend.FirebaseServers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration
import kotlin.math.roundToInt

/** Jobs 15-19 and 24-26: the Measurements, Goals, Future me, Shop and Connect tabs and what they open. */
@RunWith(RobolectricTestRunner::class)
class MeasurementJobsTest {

    private val phones = mutableListOf<Phone>()

    @Before
    fun backend() {
        BackendServer.ensureStarted()
    }

    @After
    fun close() {
        phones.forEach { it.close() }
    }

    private fun phone() = Phone().also { phones += it }

    /**
     * One day in milliseconds: 24 × 3600 × 1000 = 86,400,000.
     */
    private val day = 24 * 3600 * 1000L

    /** A ready user with processed scans of these weights in kg, taken so many days back (oldest first). */
    private fun userWithScans(vararg weightAndDaysAgo: Pair<Int, Int>): String {
        // scans = 0, so the only processed scans are those given here, each with its own weight
        // and date.
        val email = Accounts.readyUser(scans = 0)
        val adapter = AmplifyNetworkAdapterImpl
        // The adapter logs in to learn userId, adds the scans and logs out again, so the phone's
        // own login starts signed out.
        adapter.login(email, Accounts.PASSWORD).blockingGet()
        val now = System.currentTimeMillis()
        // For 80 to 10 the scan is dated now minus 10 × 86,400,000 ms; daysAgo * day is a Long
        // because day is one.
        weightAndDaysAgo.forEach { (kg, daysAgo) -> Accounts.scan(adapter.userId!!, weightKg = kg, date = now - daysAgo * day) }
        adapter.logout().blockingAwait()
        return email
    }

    private fun home(email: String): Phone = phone().start().logInToHome(email)

    /**
     * The data Uri, as a string, of each intent the app sent to another app.
     */
    private fun Phone.urlsToOtherApps(): List<String> = intentsToOtherApps.map { it.data.toString() }

    /**
     * Recursive, so fragments nested in child fragment managers are searched too.
     */
    private fun all(list: List<Fragment>): List<Fragment> = list + list.flatMap { all(it.childFragmentManager.fragments) }

    private inline fun <reified T : Fragment> fragment(phone: Phone): T =
        all((phone.top as FragmentActivity).supportFragmentManager.fragments).filterIsInstance<T>().first()

    /**
     * top!! requires an activity on top, and the view with this id must exist in it.
     */
    private fun Phone.text(id: Int): String = top!!.findViewById<TextView>(id).text.toString()

    // --- 15: Measurements tab ------------------------------------------------------------------

    @Test
    fun theMeasurementsTabShowsEachTileWithItsValueUnitAndChange() {
        // until waits for the change text, which needs both scans loaded.
        val phone = home(userWithScans(80 to 10, 86 to 0)).until("value_deviation_txt")
        // body fat by Deurenberg: 21.5 % at 80 kg, 23.7 % at 86 kg (180 cm, 35 years)
        val tile = Regex("#value_type_txt \"Body Fat\"\\s+\\S+ #value_txt \"([^\"]*)\"\\s+\\S+ #dimen_txt \"([^\"]*)\"\\s+\\S+ #value_deviation_txt \"([^\"]*)\"")
            .find(phone.screen()) ?: throw AssertionError(phone.screen())
        // 23.7 is the 86 kg scan, and the change after the fixed prefix is 23.7 − 21.5 = +2.2.
        assertEquals(listOf("23.7", "%", "\uD835\uDEAB +2.2"), tile.groupValues.drop(1))
    }

    // --- 16: history chart ---------------------------------------------------------------------

    @Test
    fun aTileOpensTheHistoryChartOfItsTypeWithItsRanges() {
        val phone = home(userWithScans(80 to 10, 86 to 0)).until("value_deviation_txt")
        phone.tap("Body Fat")
        assertEquals(MeasureTypeHistoryActivity::class.java, phone.top!!.javaClass)
        // The chart's view model must hold body fat, the type of the tapped tile.
        val chart = fragment<HistoryChartFragment>(phone).let { assertEquals(MeasureType.BODY_FAT, it.viewModel.type); it.binding.historyChartDiagram }
        // the two scans, 10 days apart, the first also at the start of the month
        val values = (chart.data.dataSets.single() as LineDataSet).entries.map { it.y }
        assertEquals(listOf(21.5f, 21.5f, 23.7f), values)

        phone.tap("3 months")
        // The chosen range is stored in the settings, not only shown on screen.
        assertEquals(ChartRange.THREE_MONTHS, DiComponentManager.appComponent.provideSettingsManager().chartRange)
        assertTrue(phone.screen().contains("#three_month_button \"3 months\" [checked]"))
        assertTrue(phone.screen().contains("#one_month_button \"1 month\" [unchecked]"))
        // a touch on the checked toggle leaves it checked
        assertTrue(phone.tap("3 months").screen().contains("#three_month_button \"3 months\" [checked]"))
    }

    @Test
    fun aChartWithoutScansInTheLastMonthWidensToThreeMonths() {
        // 76 and 67 days back: neither falls within the last month, and both fall within three
        // months.
        val phone = home(userWithScans(80 to 76, 86 to 67)).until("value_deviation_txt")
        // Dismiss closes Home's reminder about an old scan; settle lets the chart choose its
        // range.
        phone.tap("Dismiss").tap("Measurements").tap("Body Fat").settle()
        assertEquals(ChartRange.THREE_MONTHS, DiComponentManager.appComponent.provideSettingsManager().chartRange)
        assertTrue(phone.screen(), phone.screen().contains("#three_month_button \"3 months\" [checked]"))
        // After widening, the chart has data, so the empty-period text is absent.
        assertFalse(phone.screen().contains("No scans in this period"))
    }

    // --- 17: Manage tiles ----------------------------------------------------------------------

    @Test
    fun aTileSwitchedOnInManageTilesShowsOnTheMeasurementsTab() {
        val phone = home(Accounts.readyUser()).until("value_type_txt")
        // Right Calf is off by default, so the tab does not show it yet.
        assertNull(phone.find("Right Calf"))
        phone.tap("Manage tiles").until("Chest")
        assertEquals(ManageTilesActivity::class.java, phone.top!!.javaClass)
        // below the fold: the list scrolls to it
        phone.scrollTo("Right Calf").tapIn("Right Calf", "switcher").back()
        assertEquals(HomeActivity::class.java, phone.top!!.javaClass)
        assertTrue(phone.until("Right Calf").screen().contains("#value_type_txt \"Right Calf\""))
    }

    // --- 18 and 19: goals ----------------------------------------------------------------------

    private fun addBodyFatGoal(phone: Phone, value: String): Phone {
        phone.tap("Goals").tap("Add goal")
        assertEquals(AddGoalsActivity::class.java, phone.top!!.javaClass)
        // Returns wherever saving leads: to Home when the value is accepted, or the add screen
        // when it is refused.
        return phone.until("Body Fat").pick("Body Fat").type("goal_edit_text", value).tap("add_or_edit_btn")
    }

    @Test
    fun theGoalsTabShowsTheProgressOfANewScanTowardsAGoal() {
        val email = Accounts.readyUser()
        val phone = addBodyFatGoal(home(email), "18")
        assertEquals(HomeActivity::class.java, phone.top!!.javaClass)
        // No newer scan exists yet, so progress starts at 0%.
        assertEquals("0%", phone.text(R.id.progressText))
        // a new scan at 76 kg (body fat 20.0 %) arrives with the next poll: 1.5 of the 3.5 points to go
        Accounts.scan(AmplifyNetworkAdapterImpl.userId!!, weightKg = 76, date = System.currentTimeMillis() + 2000)
        // the app's poll is a main-looper timer: the clock moves on a minute at once
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        phone.settle()
        val screen = phone.screen()
        assertTrue(screen, screen.contains("#measureType \"Body fat\""))
        // 1.5 / 3.5 is about 42.9 %; the text is expected to show 42%, the whole-number part.
        assertEquals("42%", phone.text(R.id.progressText))
    }

    @Test
    fun aGoalIsSetThenDeleted() {
        val phone = addBodyFatGoal(home(Accounts.readyUser()), "18")
        assertEquals(HomeActivity::class.java, phone.top!!.javaClass)
        assertNotNull(phone.find("measureType"))
        assertNull(phone.find("empty_text_view"))

        phone.tap("measureType")
        assertEquals(AddGoalsActivity::class.java, phone.top!!.javaClass)
        // Deleting returns to Home, where the empty text replaces the goal.
        phone.tap("Delete goal")
        assertEquals(HomeActivity::class.java, phone.top!!.javaClass)
        assertNull(phone.find("measureType"))
        assertNotNull(phone.find("empty_text_view"))
    }

    @Test
    fun aGoalValueThatIsNoPositiveNumberIsRefused() {
        // 0 is refused, and the add screen stays on top with its message.
        val phone = addBodyFatGoal(home(Accounts.readyUser()), "0")
        assertEquals(AddGoalsActivity::class.java, phone.top!!.javaClass)
        assertTrue(phone.screen().contains("Goal value must be a number"))
    }

    @Test
    fun aGoalComesBackAfterLoggingOutAndInAgain() {
        val email = Accounts.readyUser()
        val phone = addBodyFatGoal(home(email), "18")
        // button1 is the dialog's positive button.
        phone.tap("Profile").tap("Log out").tap("button1")
        phone.type("email_edit_text", email).type("password_edit_text", Accounts.PASSWORD).tap("login")
        // The skip button is tapped only if it appears after the login.
        phone.find("skipButton")?.let { phone.tap("skipButton") }
        assertEquals(HomeActivity::class.java, phone.top!!.javaClass)
        assertTrue(phone.tap("Goals").screen().contains("#measureType \"Body fat\""))
    }

    @Test
    fun aGoalIsSavedForAUserWhoseOnlyScanFailedSoNoMeasurementExistsYet() {
        // scans = 0 with one failed scan: there is no measurement to show the goal beside.
        val phone = addBodyFatGoal(home(Accounts.readyUser(scans = 0, failedScans = 1)), "18")
        assertEquals(HomeActivity::class.java, phone.top!!.javaClass)
        // the Goals tab lists goals only beside a measurement: the stored goals show it was saved
        val goals = DiComponentManager.appComponent.provideGoalsManager().observeAllGoals().blockingFirst()
        // The stored goals must be exactly one, body fat at 18.
        assertEquals(listOf(MeasureType.BODY_FAT to 18f), goals.map { it.type to it.goalMetricValue })
    }

    // --- 24: Future me -------------------------------------------------------------------------

    @Test
    fun theFutureMeTabShowsTheLatestScansModelWhoseSliderSetsTheWeightAndSwitchesItsDetail() {
        val phone = home(Accounts.readyUser()).tap("Future me").until("fitness_seek_bar")
        val model = fragment<ModelFragment>(phone)
        // the objects the renderer draws: the latest scan's model, downloaded
        val scanId = model.getScene()!!.objects.map { it.scanId }.single()
        // The mesh file under the scan's folder must be non-empty, showing it was downloaded.
        assertTrue(File(phone.top!!.filesDir, "$scanId/3d_file.obj").length() > 0)
        val screen = phone.screen()
        assertTrue(screen, screen.contains("#model_layout") && !screen.contains("#try_again_button"))
        // the FutureMe range of an 80 kg body (metric): 50 lb (23 kg) heavier, and lighter down to the fittest avatar
        val (heavier, lighter) = listOf(R.id.leftFutureMeTv, R.id.rightFutureMeTv).map { phone.text(it) }
        assertEquals("+23 kg", heavier)
        assertTrue(lighter, lighter.matches(Regex("-\\d+ kg")))
        // the slider's ends give the labels' weights
        val weight = FutureSelfWrapper::class.java.getDeclaredField("weightValueKg").apply { isAccessible = true }
        phone.slide("fitness_seek_bar", 0)
        // The slider at 0 is the heavy end: 80 + 23 = 103 kg.
        assertEquals(80 + 23, weight.getFloat(FutureSelfWrapper).roundToInt())
        phone.slide("fitness_seek_bar", 100)
        // At 100 the weight is 80 minus the digits of the lighter label; for example, -12 kg gives
        // 68.
        assertEquals(80 - lighter.filter(Char::isDigit).toInt(), weight.getFloat(FutureSelfWrapper).roundToInt())
        assertTrue(phone.screen().contains("#fitness_seek_bar 100/100"))

        phone.tap("Low detail")
        assertTrue(phone.screen().contains("\"Low detail\" [selected]"))
        // The detail choice is stored in the settings, and Surface sets it back to false.
        assertTrue(DiComponentManager.appComponent.provideSettingsManager().isLowDetailsView)
        phone.tap("Surface")
        assertFalse(DiComponentManager.appComponent.provideSettingsManager().isLowDetailsView)
    }

    @Test
    fun tryAgainLoadsAModelThatFailedToDownload() {
        val email = Accounts.readyUser()
        // Reflection reads the backend server's private files directory.
        val files = BackendServer::class.java.getDeclaredField("filesDir").apply { isAccessible = true }.get(BackendServer.ensureStarted()) as File
        // The most recently modified body.obj is taken as the mesh of the user just created.
        val mesh = files.walk().filter { it.name == "body.obj" }.maxByOrNull { it.lastModified() }!!
        // Moving the file aside makes the model download fail, so the retry button shows.
        val aside = File(mesh.path + ".aside").also { mesh.renameTo(it) }
        val phone = home(email).tap("Future me").until("try_again_button")
        // The file is restored before the tap, so the retry can find it.
        aside.renameTo(mesh)
        phone.tap("try_again_button").waitUntil(15, "the model") { phone.find("try_again_button") == null && phone.find("model_layout") != null }
        val loaded = ModelFragmentViewModel::class.java.getDeclaredField("object3DData").apply { isAccessible = true }
        // A non-null object3DData shows that the model was loaded.
        assertNotNull(loaded.get(fragment<ModelFragment>(phone).viewModel))
    }

    @Test
    fun aMetricSurfaceAreaGoalFromTheBackendGetsItsValueInSquareFeet() {
        // Metric values from the backend: a start of 2.0 m² and a goal of 1.9 m².
        val goal = Goal.map(GoalResponseModel(am = 22, avg = false, met = true, start = 2.0f, goalValue = 1.9f), true)!!
        assertEquals(MeasureType.BODY_SURFACE_AREA, goal.type)
        // 2.0 × 10.764 = 21.53 ft², expected as 21.5; 1.9 × 10.764 = 20.45 ft², expected as 20.5.
        assertEquals(listOf(21.5f, 20.5f), listOf(goal.startingImperialValue, goal.goalImperialValue))
    }

    // --- 25: Shop ------------------------------------------------------------------------------

    @Test
    fun shopOpensTheShopInTheBrowserWithTheUsersIds() {
        val email = Accounts.readyUser()
        val phone = home(email).tap("Shop").tap("ll_shop")
        assertTrue(phone.screen().contains("Ready to shop?"))
        phone.tap("Proceed to shop")
        // Exactly one intent, whose URL carries the user id and email filled into the template.
        assertEquals(listOf("https://example.com/shop?user=${AmplifyNetworkAdapterImpl.userId}&email=$email"), phone.urlsToOtherApps())
        // The waiting text is gone once the browser has been opened.
        assertFalse(phone.screen(), phone.screen().contains("Please wait"))
    }

    @Test
    fun withoutASuccessfulScanShopAlertsAndConnectOpensNothing() {
        val phone = home(Accounts.readyUser(scans = 0, failedScans = 1))
        assertEquals(HomeActivity::class.java, phone.top!!.javaClass)
        phone.tap("Shop").tap("ll_shop").tap("Proceed to shop")
        assertTrue(phone.screen(), phone.screen().contains("No successful scans"))
        phone.tap("OK").tap("Connect").tap("learn_more_button")
        // The toast text is matched exactly as the app shows it.
        assertTrue(phone.screen().contains("toast: An error occured"))
        // Neither tab sent any intent to another app.
        assertEquals(emptyList<String>(), phone.urlsToOtherApps())
    }

    // --- 26: Connect ---------------------------------------------------------------------------

    @Test
    fun connectOpensTheStylistWithTheLatestScan() {
        val email = Accounts.readyUser()
        val phone = home(email).tap("Connect")
        // A recent scan brings no old-scan reminder on this tab.
        assertNull(phone.find("Dismiss"))
        phone.tap("learn_more_button")
        val url = phone.urlsToOtherApps().single()
        // The scan id must be 36 hex digits and dashes, the form of a UUID.
        assertTrue(url, url.matches(Regex("https://example\\.com/connect\\?user=${AmplifyNetworkAdapterImpl.userId}&email=${Regex.escape(email)}&scan=[0-9a-f-]{36}")))
    }

    @Test
    fun aTemplateThatNamesUserIdOutsideItsPlaceholderKeepsThatName() {
        // The remote config values are replaced, so the template holds userId both as a parameter
        // name and as a placeholder.
        FirebaseServers.values = mapOf("url_connect" to "https://example.com/connect?userId={userId}&email={emailAddress}&scan={scanId}")
        try {
            val phone = home(Accounts.readyUser()).tap("Connect").tap("learn_more_button")
            val url = phone.urlsToOtherApps().single()
            assertTrue(url, url.startsWith("https://example.com/connect?userId=${AmplifyNetworkAdapterImpl.userId}&email="))
        } finally {
            // Reset in finally, so later tests get the default template even if this one fails.
            FirebaseServers.values = null
        }
    }

    @Test
    fun aScanOlderThanThirtyDaysAsksForANewOneOrLeavesForHistory() {
        // Home's own reminder first, then the Connect tab's
        val phone = home(userWithScans(80 to 40)).tap("Dismiss")
        // 40 days is over the 30-day limit, so the Connect tab shows its reminder.
        phone.tap("Connect")
        assertTrue(phone.screen(), phone.screen().contains("It's been 30 days since your last scan."))
        phone.tap("Dismiss")
        // Dismissing the Connect reminder leads to the History tab.
        assertTrue(phone.screen().contains("#tab_title \"History\" [selected]"))
    }
}
