/*
 * Rules of the history, compare, share and scanner, FutureMe and upload screens, run through the
 * app's own graph (the application from the manifest builds DiComponentManager) under Robolectric:
 * the chart ranges and the points they keep, the difference rows of two compared scans, QR payload
 * parsing and the scanner's result, the FutureMe slider's fitness and weight, upload size,
 * progress, later and discard, and processing success and failure.
 */
package com.ralrivan.common.ui

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Looper
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.common.models.AlertDialogModel
import com.common.models.AlertDialogText
import com.google.firebase.FirebaseApp
import com.ralrivan.common.CommonApp
import com.ralrivan.common.DiComponentManager
import com.ralrivan.common.R
import com.ralrivan.common.databinding.ViewCompareMeasureItemBinding
import com.ralrivan.common.futureself.FutureSelfWrapper
import com.ralrivan.common.models.AmplifyProfile
import com.ralrivan.common.models.AmplifyScanDataModel
import com.ralrivan.common.models.BodyType
import com.ralrivan.common.models.Gender
import com.ralrivan.common.models.MeasureType
import com.ralrivan.common.models.Measurement
import com.ralrivan.common.models.MeasurementWithDiffModel
import com.ralrivan.common.networking.model.FutureSelfDataModel
import com.ralrivan.common.ui.compareScans.CompareScansActivity
import com.ralrivan.common.ui.history.ChartRange
import com.ralrivan.common.ui.history.DaggerHistoryChartComponent
import com.ralrivan.common.ui.history.HistoryChartFragmentViewModel
import com.ralrivan.common.ui.model.ModelFragment
import com.ralrivan.common.ui.scan.ScanOrgQrIdNavigation
import com.ralrivan.common.ui.scan.ScannerActivity
import com.ralrivan.common.ui.scanHistory.ScanHistoryActivity
import com.ralrivan.common.ui.share.AmplifyProcessingFailureFragmentViewModel
import com.ralrivan.common.ui.share.AmplifyProcessingFragmentViewModel
import com.ralrivan.common.ui.share.AmplifyUploadFragmentViewModel
import com.ralrivan.common.ui.share.ShareActivityViewModel
import com.ralrivan.common.ui.share.ShareDataNavigation
import com.ralrivan.common.ui.share.ShareType
import com.ralrivan.common.ui.upload.AmplifyUploadFragment
import com.ralrivan.common.upload.UploadListener
import com.ralrivan.driver.Phone
import io.reactivex.subjects.BehaviorSubject
import me.dm7.barcodescanner.zxing.QrCameraStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.time.Duration

/**
 * The getters below read the application and the graph's managers again on every access, so
 * nothing a test touches is held over from the application built for an earlier test.
 */
@RunWith(RobolectricTestRunner::class)
class ScreensTest {

    /**
     * One day in milliseconds, 24 × 60 × 60 × 1000. Record dates and expected chart edges are
     * offsets of whole days from a base time.
     */
    private val day = 86_400_000L
    private val app: Context get() = RuntimeEnvironment.getApplication()
    /**
     * Body types, profiles and the emptying between cases all go through this repository, whose
     * calls the tests run in offMain.
     */
    private val repository get() = DiComponentManager.appComponent.provideMeasurementsManager().repository
    private val settings get() = DiComponentManager.appComponent.provideSettingsManager()

    /** The manifest's providers start Firebase and ML Kit; their singletons outlive each test's application. */
    @Before
    fun installProviders() {
        // Providers are installed only while no FirebaseApp is registered, so a later test does
        // not install them over the singletons still alive from the first.
        if (FirebaseApp.getApps(app).isEmpty()) Phone.installProviders()
    }

    /** Runs [block] on a thread of its own: Room refuses the main thread. */
    private fun <T> offMain(block: () -> T): T {
        var result: Result<T>? = null
        // join makes the caller wait for the block. runCatching turns a throw into a failure
        // value, so result is set whether the block succeeds or fails.
        Thread { result = runCatching(block) }.apply { start(); join() }
        // getOrThrow rethrows the block's exception on the test thread, so a failing repository
        // call fails the test instead of being lost on the worker thread.
        return result!!.getOrThrow()
    }

    /** Idles the main looper until the condition holds (background streams post to it). */
    private fun <T> await(what: String, get: () -> T, ok: (T) -> Boolean): T {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            // Runs main-looper tasks due within the next 20 ms of the shadow clock, advancing it,
            // so delayed posts also get delivered.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            val value = get()
            if (ok(value)) return value
            // The timeout is ten seconds of real time, and the message carries the last value
            // seen, to show how far the state got.
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what, last: $value")
            // A real pause lets background threads make progress between looper passes, so the
            // loop polls about every 20 ms.
            Thread.sleep(20)
        }
    }

    /**
     * Creation and second date are the same instant. Each pair becomes one Measurement carrying
     * its value in both numeric slots and the type's name as text.
     */
    private fun bodyType(date: Long, vararg values: Pair<MeasureType, Float>) =
        BodyType(date, date, values.map { (type, value) -> Measurement(type, value, value, type.name) })

    private fun scanJson(id: String, date: Long, status: String = "complete"): String {
        // A fixed locale and UTC make the string independent of the machine running the tests.
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        // Only id, date and status vary. A status other than "complete" is how the processing
        // tests get failed or busy scans.
        return """{"app":"frontside","date":"${format.format(Date(date))}","pipeline":"p","id":"$id","status":"$status"}"""
    }

    // --- history chart -------------------------------------------------------------------------

    private fun chartPoints(now: Long, range: ChartRange): List<MeasurementWithDiffModel> {
        // The cast assumes the settings publish ranges through a BehaviorSubject. Waiting until
        // its current value equals the new range keeps the change from racing the view model
        // started next.
        settings.chartRange = range
        await("the range to reach its stream", { (settings.chartRangePubSub as BehaviorSubject<ChartRange>).value }) { it == range }
        val viewModel = HistoryChartFragmentViewModel(MeasureType.WEIGHT)
        // The view model is injected through the history chart's own component, built on the app
        // graph, so it reads the same repository and settings.
        DaggerHistoryChartComponent.builder().appComponent(DiComponentManager.appComponent).build().inject(viewModel)
        // Fixing the clock to the test's now lets the expected edges, such as now − 30 days, be
        // computed exactly.
        viewModel.currentTime = now
        viewModel.onStart()
        try {
            // The condition rejects null and empty lists, so the non-null assertion always holds
            // once await returns.
            return await("chart points for $range", { viewModel.measureWithDiffList.value }) { !it.isNullOrEmpty() }!!
        } finally {
            // Stopping in finally means a timed-out wait does not leave a started view model
            // running into the next range.
            viewModel.onStop()
        }
    }

    @Test
    fun chartKeepsThePointsOfItsRangePaddedToItsEdges() {
        val now = System.currentTimeMillis()
        // Four weights at 400, 200, 60 and 10 days ago, so each range contains a different subset.
        offMain { repository.setBodyTypes(listOf(
            bodyType(now - 400 * day, MeasureType.WEIGHT to 90f),
            bodyType(now - 200 * day, MeasureType.WEIGHT to 85f),
            bodyType(now - 60 * day, MeasureType.WEIGHT to 82f),
            bodyType(now - 10 * day, MeasureType.WEIGHT to 80f)
        )) }

        // one month: the 10-day point, copied back to the range start and forward to now
        val month = chartPoints(now, ChartRange.MONTH)
        // Only the 10-day point lies within 30 days. It is copied back to now − 30 days and
        // forward to now, giving three points.
        assertEquals(listOf(now - 30 * day, now - 10 * day, now), month.map { it.createDate })
        assertEquals(listOf(80f, 80f, 80f), month.map { it.value })

        // three months: 60 and 10 days, the second 2 below the first
        val threeMonths = chartPoints(now, ChartRange.THREE_MONTHS)
        assertEquals(listOf(now - 90 * day, now - 60 * day, now - 10 * day, now), threeMonths.map { it.createDate })
        assertEquals(listOf(82f, 82f, 80f, 80f), threeMonths.map { it.value })
        // Differences are measured from the range's first value: 80 − 82 = −2 for the 10-day point
        // and its copy at now.
        assertEquals(listOf(0f, 0f, -2f, -2f), threeMonths.map { it.difference })

        // a year: the 400-day point stays out
        val year = chartPoints(now, ChartRange.YEAR)
        // The 200, 60 and 10-day points lie inside 365 days, and the 85 from 200 days is copied
        // back to the range start, giving five values.
        assertEquals(listOf(85f, 85f, 82f, 80f, 80f), year.map { it.value })
        assertEquals(now - 365 * day, year.first().createDate)
    }

    @Test
    fun anEmptyRangeWidensUntilItFindsPointsOrPassesAYear() {
        val now = System.currentTimeMillis()
        // Only a 60-day point exists, so a one-month range starts out empty.
        offMain { repository.setBodyTypes(listOf(bodyType(now - 60 * day, MeasureType.WEIGHT to 82f))) }
        // The helper returns once points appear, by which time the setting itself has been
        // widened.
        val widened = chartPoints(now, ChartRange.MONTH)
        assertEquals(ChartRange.THREE_MONTHS, settings.chartRange)
        // Index 0 is the copy at the new range's start, and index 1 is the 60-day point itself.
        assertEquals(82f, widened[1].value)

        // the store only adds body types: start again from an empty one
        offMain { repository.clear(); repository.setBodyTypes(listOf(bodyType(now - 400 * day, MeasureType.WEIGHT to 90f))) }
        settings.chartRange = ChartRange.MONTH
        // Built by hand rather than through chartPoints, whose wait would time out on a list that
        // stays empty.
        val viewModel = HistoryChartFragmentViewModel(MeasureType.WEIGHT)
        DaggerHistoryChartComponent.builder().appComponent(DiComponentManager.appComponent).build().inject(viewModel)
        viewModel.currentTime = now
        viewModel.onStart()
        // Success needs both the setting to reach YEAR and an empty list, which rules out an unset
        // list and a widening still in progress.
        await("the search to end at a year", { settings.chartRange to viewModel.measureWithDiffList.value }) {
            it.first == ChartRange.YEAR && it.second != null && it.second!!.isEmpty()
        }
        viewModel.onStop()
    }

    @Test
    fun aRecordWithoutTheChartsTypeIsLeftOutOfThatDaysAverage() {
        // a fixed clock, so the two records a minute apart fall on one day in every time zone
        val now = 1_700_000_000_000L
        offMain { repository.setBodyTypes(listOf(
            bodyType(now - 20 * day, MeasureType.WEIGHT to 82f),
            bodyType(now - 10 * day, MeasureType.WEIGHT to 80f),
            // a minute later the same day, a record that holds a chest but no weight
            bodyType(now - 10 * day + 60_000, MeasureType.CHEST to 95f)
        )) }

        // If the chest-only record counted as a weight of 0, that day's average would be (80 + 0)
        // / 2 = 40. The assertion below keeps 80.
        val month = chartPoints(now, ChartRange.MONTH)
        // The chest-only record adds no point of its own: the month holds the two weights plus the
        // padded start and end.
        assertEquals(listOf(now - 30 * day, now - 20 * day, now - 10 * day, now), month.map { it.createDate })
        assertEquals(listOf(82f, 82f, 80f, 80f), month.map { it.value })
    }

    // --- compare scans -------------------------------------------------------------------------

    @Test
    fun comparedScansShowOneDifferenceRowPerMeasurement() {
        val first = 1_700_000_000_000L
        // The second scan is 30 days after the first. The scan JSON below uses the same instants,
        // which is what pairs each scan with its body type.
        val second = first + 30 * day
        offMain { repository.setBodyTypes(listOf(
            bodyType(first, MeasureType.CHEST to 80f, MeasureType.WAIST to 90f),
            bodyType(second, MeasureType.CHEST to 78.5f, MeasureType.WAIST to 91f)
        )) }
        // The activity reads its two scans from these keys as JSON strings.
        val bundle = Bundle().apply {
            putString("modelOne", scanJson("scan-1", first))
            putString("modelTwo", scanJson("scan-2", second))
        }
        // setup() takes the activity through create, start and resume before the rows are read.
        val activity = Robolectric.buildActivity(CompareScansActivity::class.java,
            CompareScansActivity.createIntent(app, bundle)).setup().get()

        val rows = activity.findViewById<android.widget.LinearLayout>(R.id.item_layout)
        // Rows may arrive after setup, and await idles the looper until both are there.
        await("two rows", { rows.childCount }) { it == 2 }
        val differences = (0 until rows.childCount).associate {
            // Each row view carries a data binding, and its first model's type identifies the
            // measurement.
            val row = DataBindingUtil.getBinding<ViewCompareMeasureItemBinding>(rows.getChildAt(it))!!
            row.model1!!.type to row.difference
        }
        // Chest 78.5 − 80 = −1.5, the second scan minus the first.
        assertEquals(-1.5f, differences[MeasureType.CHEST]!!, 0.001f)
        // Waist 91 − 90 = +1, so growth shows as a positive difference.
        assertEquals(1f, differences[MeasureType.WAIST]!!, 0.001f)
    }

    @Test
    fun aSecondScanWithFewerMeasurementsIsComparedTypeByType() {
        val first = 1_700_000_000_000L
        val second = first + 30 * day
        // The waist is absent only from the second of the compared scans.
        offMain { repository.setBodyTypes(listOf(
            bodyType(first, MeasureType.CHEST to 80f, MeasureType.WAIST to 90f, MeasureType.SEAT to 100f),
            bodyType(second, MeasureType.CHEST to 78.5f, MeasureType.SEAT to 99f),
            // the newest scan has all three again, so the app still lists every one of them
            bodyType(second + 30 * day, MeasureType.CHEST to 77f, MeasureType.WAIST to 88f, MeasureType.SEAT to 98f)
        )) }
        val bundle = Bundle().apply {
            putString("modelOne", scanJson("scan-1", first))
            putString("modelTwo", scanJson("scan-2", second))
        }
        val activity = Robolectric.buildActivity(CompareScansActivity::class.java,
            CompareScansActivity.createIntent(app, bundle)).setup().get()

        // the waist, which the second scan lacks, gets no row; each row holds one type twice
        val rows = activity.findViewById<android.widget.LinearLayout>(R.id.item_layout)
        await("two rows", { rows.childCount }) { it == 2 }
        val bindings = (0 until rows.childCount).map { DataBindingUtil.getBinding<ViewCompareMeasureItemBinding>(rows.getChildAt(it))!! }
        // Matching types in both columns shows the rows are paired by type, not by position in
        // each scan.
        bindings.forEach { assertEquals(it.model1!!.type, it.model2!!.type) }
        val differences = bindings.associate { it.model1!!.type to it.difference }
        assertEquals(setOf(MeasureType.CHEST, MeasureType.SEAT), differences.keys)
        assertEquals(-1.5f, differences[MeasureType.CHEST]!!, 0.001f)
        // Seat 99 − 100 = −1.
        assertEquals(-1f, differences[MeasureType.SEAT]!!, 0.001f)
    }

    // --- share by QR ---------------------------------------------------------------------------

    private fun shareViewModel(): ShareActivityViewModel {
        // A profile is stored before the view model is created, which each share test does first.
        offMain { repository.setAmplifyProfile(AmplifyProfile("user-1", "app", "a@b.c", Gender.FEMALE, null, null,
            "Ann", null, "Lee", "2026-01-01T00:00:00Z", "2026-01-01T00:00:00Z")) }
        return ShareActivityViewModel()
    }

    @Test
    fun aShareCodeWithAllFieldsOpensTheConsentScreen() {
        val viewModel = shareViewModel()
        // The name is percent-encoded, and the payload carries no scopes.
        viewModel.onScanResult("https://share.example/partnershare?appId=org-7&name=Gym%20One&terms=https://t.example", ShareType.QR)

        // The decoded request can be read right after onScanResult, with no looper idle.
        val request = viewModel.shareRequestDateHolder.data
        assertEquals("org-7", request.appId)
        // %20 comes back as a space.
        assertEquals("Gym One", request.name)
        assertEquals("https://t.example", request.terms)
        // Without scopes in the payload, the request asks for full access.
        assertEquals(listOf("full_access"), request.scopes.toList())
        // peekContent leaves the navigation event unconsumed.
        val navigation = await("the consent screen", { viewModel.navigation.value?.peekContent() }) { it is ShareDataNavigation }
        // This organisation is not yet shared with, so the consent screen opens as a first share.
        assertFalse((navigation as ShareDataNavigation).bundle!!.getBoolean("is_already_shared"))
    }

    @Test
    fun aPayloadThatIsNotACompleteShareCodeShowsTheInvalidQrAlert() {
        // The first payload has a valid form but no terms. The second is not a URL at all.
        for (payload in listOf("https://share.example/partnershare?appId=org-7&name=Gym", "just some text")) {
            // A fresh view model for each payload keeps the first alert from satisfying the second
            // wait.
            val viewModel = shareViewModel()
            viewModel.onScanResult(payload, ShareType.QR)
            val alert = await("the alert for $payload", { viewModel.alertDialogLiveData.value }) { it?.isShown == true }
            assertEquals(AlertDialogText.from(R.string.invalid_qr), alert!!.message)
            // An invalid payload must not also navigate to consent.
            assertTrue(viewModel.navigation.value?.peekContent() !is ShareDataNavigation)
        }
    }

    @Test
    fun theScannerReturnsTheQrPayloadItIsShown() {
        val payload = "https://share.example/partnershare?appId=org-7&name=Gym&terms=t"
        // setup() resumes the scanner, after which it can receive a payload.
        val controller = Robolectric.buildActivity(ScannerActivity::class.java,
            ScannerActivity.createIntent(app, ScanOrgQrIdNavigation)).setup()
        val scanner = controller.get()

        // Showing the payload to the scanner is all it takes: the asserts follow directly, with no
        // looper idle.
        QrCameraStandIn.show(scanner, payload)

        // The scanner finishes itself with RESULT_OK and the raw payload under RESULT_STRING.
        assertTrue(scanner.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).resultCode)
        assertEquals(payload, shadowOf(scanner).resultIntent.getStringExtra(ScannerActivity.RESULT_STRING))
    }

    // --- FutureMe slider -----------------------------------------------------------------------

    @Test
    fun theFutureMeSliderMovesFitnessAndWeightAndSnapsToTheMiddle() {
        // The test reads index 1 as fitness and index 2 as weight. The slider is expected to write
        // into this very array, which is what the asserts below read after each move.
        val aspirational = floatArrayOf(0f, 2.5f, 80f, 0f)
        // what the splash screen does first: Remote Config gets its defaults (the model's detail levels)
        var ready = false
        (app as CommonApp).setupFirebase({ ready = true }, {})
        await("the remote config defaults", { ready }) { it }
        // The data model must be set before the activity starts, because the slider works on its
        // array.
        FutureSelfWrapper.setFutureSelfDataModel(FutureSelfDataModel(floatArrayOf(), 1, Gender.MALE, aspirational))
        // The scan is passed as JSON under "data".
        val bundle = Bundle().apply { putString("data", scanJson("scan-1", 1_700_000_000_000L)) }
        val activity = Robolectric.buildActivity(ScanHistoryActivity::class.java,
            ScanHistoryActivity.createIntent(app, bundle)).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.model_fragment) as ModelFragment
        val slider = fragment.binding.fitnessSeekBar

        // 100 is the slider's fittest end.
        slider.progress = 100
        val fittest = aspirational[1]
        // Fitness may rise by at most 1 above the scan's 2.5.
        assertTrue("fitness rises towards the fittest body", fittest > 2.5f && fittest <= 3.5f)
        assertTrue("weight falls", aspirational[2] < 80f)

        slider.progress = 0
        assertTrue("fitness falls", aspirational[1] < 2.5f)
        // 50 lb is about 22.7 kg, so 23 bounds the gain allowing for rounding.
        assertTrue("weight rises, by no more than 50 lb", aspirational[2] > 80f && aspirational[2] <= 80f + 23f)

        slider.progress = 75
        // 75 is halfway between the middle, 50, and the end, 100, so fitness is expected halfway
        // from 2.5 to its maximum, which makes the mapping linear.
        assertEquals((2.5f + fittest) / 2, aspirational[1], 0.001f)

        // moving back to within 5 of the middle snaps to it: the scan's own fitness and weight
        slider.progress = 53
        // 53 lies within 5 of 50, so the slider is moved back to 50.
        assertEquals(50, slider.progress)
        assertEquals(2.5f, aspirational[1], 0.001f)
        assertEquals(80f, aspirational[2], 0.01f)
    }

    // --- upload and processing -----------------------------------------------------------------

    private fun archive(bytes: Int) = File(app.filesDir, "session.tar").apply { writeBytes(ByteArray(bytes)) }

    /**
     * Each callback appends its name, so a test can read which ones ran and in what order. A
     * discard also records the archive's file name.
     */
    private class Listener : UploadListener {
        val calls = mutableListOf<String>()
        override fun uploadStarted() { calls += "started" }
        override fun handleCompletedUpload(packageId: String, sessionResultArchivePath: String) { calls += "completed" }
        override fun handleFailedScanCancel() { calls += "failedCancel" }
        override fun handleProcessingFailure() { calls += "failure" }
        override fun handleProcessingSuccess() { calls += "success" }
        override fun handleReScanSelected() { calls += "rescan" }
        override fun setUploadLaterResultAndFinish() { calls += "later" }
        override fun setUploadCancelledResultAndFinish(sessionResultArchive: File) { calls += "discarded:" + sessionResultArchive.name }
    }

    @Test
    fun theUploadScreenShowsSizeAndProgressAndStopsCancelNearTheEnd() {
        // A plain FragmentActivity hosts the fragment, with no screen of the app around it.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = AmplifyUploadFragment(Listener()).apply {
            arguments = Bundle().apply {
                // 1536 bytes is 1.5 KB, which the screen reports as 2.
                putString(AmplifyUploadFragment.KEY_SESSION_RESULT_PATH, archive(1536).path)
                putString(AmplifyUploadFragment.KEY_SCAN_ID, "scan-1")
            }
        }
        // Connectivity is cleared before the fragment is added, so it starts with no active
        // network.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        // commitNow creates the fragment's views synchronously, so its binding exists when the
        // asserts run.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

        assertEquals(2, fragment.viewModel.uploadSizeKb)
        assertEquals(String.format(app.getString(R.string.uploading_kb), 2), fragment.binding.tvProcessingInfo.text.toString())

        // Progress is set directly on the view model's LiveData, and the text and button follow
        // it.
        fragment.viewModel.progressLiveData.value = 95
        assertEquals("95%", fragment.binding.progressTextView.text.toString())
        assertTrue(fragment.binding.buttonCancel.isEnabled)
        fragment.viewModel.progressLiveData.value = 96
        assertEquals("96%", fragment.binding.progressTextView.text.toString())
        // 95 leaves cancel enabled and 96 disables it, so the cutoff lies between them.
        assertFalse(fragment.binding.buttonCancel.isEnabled)
    }

    private fun uploadViewModel(): AmplifyUploadFragmentViewModel = AmplifyUploadFragmentViewModel().apply {
        // A 2048-byte archive in the app's files directory, the same file the discard test expects
        // back.
        sessionResultArchivePath = archive(2048).path
        scanId = "scan-1"
    }

    /**
     * Waits for the first alert event and peeks it, leaving it unconsumed.
     */
    private fun lastAlert(viewModel: AmplifyUploadFragmentViewModel): AlertDialogModel =
        await("an alert", { viewModel.alertLiveData.value }) { it != null }!!.peekContent()

    @Test
    fun withoutNetworkTheUploadOffersRetryOrLaterAndLaterPostpones() {
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val viewModel = uploadViewModel()
        // Subscribing before prepareUpload means a postponement emitted during it is not missed.
        val postponed = viewModel.uploadPostponedEmitter.test()

        viewModel.prepareUpload()
        val alert = lastAlert(viewModel)
        assertEquals(AlertDialogText.from(R.string.no_internet_connection), alert.title)
        assertEquals(AlertDialogText.from(R.string.upload_later), alert.negativeAction!!.text)

        // The negative action is the "upload later" button, and invoking its callback stands for
        // tapping it.
        alert.negativeAction!!.callback()
        // Exactly one postponement, not one per alert.
        postponed.assertValueCount(1)
    }

    @Test
    fun cancellingAsksFirstAndYesDiscardsTheArchive() {
        val viewModel = uploadViewModel()
        val discarded = viewModel.uploadDiscardedEmitter.test()

        // Asking to cancel only shows the confirmation, so nothing is discarded yet.
        viewModel.showCancelUploadAndDeleteConfirmation()
        val alert = lastAlert(viewModel)
        assertEquals(AlertDialogText.from(R.string.upload_cancel_and_delete_confirmation_title), alert.title)
        discarded.assertNoValues()

        alert.positiveAction!!.callback()
        // The discarded file is the view model's own archive, checked by path.
        discarded.assertValue { it.path == viewModel.sessionResultArchivePath }
    }

    /**
     * Each scan is parsed from the same JSON the compare tests use, all with one fixed date.
     */
    private fun scanModels(vararg scans: Pair<String, String>) =
        scans.map { (id, status) -> AmplifyScanDataModel.map(scanJson(id, 1_700_000_000_000L, status)) }

    private fun processing(scanId: String): AmplifyProcessingFragmentViewModel =
        AmplifyProcessingFragmentViewModel().apply {
            // onAttach comes before scanId and onStart, the same order for all three scans.
            onAttach(app)
            this.scanId = scanId
            onStart()
        }

    @Test
    fun processingReportsSuccessOrFailureOfItsOwnScanOnly() {
        // Three scans are saved in one call: one complete, one failed and one still processing.
        offMain { DiComponentManager.appComponent.provideMeasurementsManager().saveAmplifyScanDataModels(
            scanModels("done" to "complete", "broken" to "failed", "busy" to "processing")) }

        val done = processing("done")
        await("success", { done.showSuccessEventLiveData.value }) { it != null }
        // A completed scan produces only the success event.
        assertEquals(null, done.showFailureEventLiveData.value)
        done.onStop()

        val broken = processing("broken")
        // A failed scan produces only the failure event.
        await("failure", { broken.showFailureEventLiveData.value }) { it != null }
        assertEquals(null, broken.showSuccessEventLiveData.value)
        broken.onStop()

        val busy = processing("busy")
        // A real pause plus a looper idle gives any event time to arrive, so the nulls below are
        // meaningful for a processing scan.
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        assertEquals(null, busy.showSuccessEventLiveData.value)
        assertEquals(null, busy.showFailureEventLiveData.value)
        busy.onStop()
    }

    @Test
    fun theFailureScreenMarksFailedScansAsNotified() {
        val manager = DiComponentManager.appComponent.provideMeasurementsManager()
        offMain { manager.saveAmplifyScanDataModels(scanModels("done" to "complete", "broken" to "failed")) }

        // Attaching the failure screen's view model is enough to start the marking, with no other
        // call needed.
        AmplifyProcessingFailureFragmentViewModel().onAttach(app)

        // loadNotifiedFailures holds scan ids, and the wait ends when the failed scan's id
        // appears.
        await("the failed scan to be marked", { manager.loadNotifiedFailures() }) { "broken" in it }
        // A completed scan is never marked, even though it was saved together with the failed one.
        assertFalse("done" in manager.loadNotifiedFailures())
    }
}
