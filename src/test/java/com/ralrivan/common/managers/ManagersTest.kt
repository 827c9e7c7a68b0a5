/*
 * Exercises the settings, goals and measurements managers through the app's use cases under
 * Robolectric, with the app and each manager fetched from DiComponentManager on every access
 * rather than held. Each use case hands back an RxJava Observable, and await runs it on the io
 * scheduler and blocks for its first value, so each step has finished before the next assertion.
 * Unit changes and Firebase setup callbacks are delivered through the main looper, which the test
 * thread has to idle by hand before reading results. Scans are written straight into the
 * measurements manager's repository, so the goal and history use cases read them as stored scans.
 */
package com.ralrivan.common.managers

import android.os.Looper
import com.google.firebase.FirebaseApp
import com.google.gson.Gson
import com.ralrivan.common.CommonApp
import com.ralrivan.common.DiComponentManager
import com.ralrivan.common.domain.DeleteGoalByTypeUseCase
import com.ralrivan.common.domain.GetAllGoalsUseCase
import com.ralrivan.common.domain.GetHeightUseCase
import com.ralrivan.common.domain.GetIsMetricUseCase
import com.ralrivan.common.domain.GetMeasurementByTypeUseCase
import com.ralrivan.common.domain.GetNotSetGoalsUseCase
import com.ralrivan.common.domain.GetWeightUseCase
import com.ralrivan.common.domain.ObserveFirstBodyTypeModelUseCase
import com.ralrivan.common.domain.ObserveIsMetricUseCase
import com.ralrivan.common.domain.ObserveLastBodyTypeModelUseCase
import com.ralrivan.common.domain.ObserveMeasurementHistoryItemsUseCase
import com.ralrivan.common.domain.SetGoalUseCase
import com.ralrivan.common.domain.SetHeightUseCase
import com.ralrivan.common.domain.SetIsMetricUseCase
import com.ralrivan.common.domain.SetWeightUseCase
import com.ralrivan.common.models.BodyType
import com.ralrivan.common.models.HomeTabs
import com.ralrivan.common.models.MeasureType
import com.ralrivan.common.models.Measurement
import com.ralrivan.common.persistance.db.Repository
import com.ralrivan.common.ui.model.ModelFragmentViewModel.ViewType
import com.ralrivan.frontsideapp.FrontSideApp
import com.welrivel.frontsideacquisition.models.PoseDetectionSettingsModel
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = FrontSideApp::class)
class ManagersTest {

    /**
     * Custom getters with no backing field resolve the app and each manager anew on every read, so
     * a test sees whatever the DI component holds at that moment.
     */
    private val app: CommonApp get() = CommonApp.getInstance()
    private val settings get() = DiComponentManager.appComponent.provideSettingsManager()
    private val goals get() = DiComponentManager.appComponent.provideGoalsManager()
    private val measurements get() = DiComponentManager.appComponent.provideMeasurementsManager()

    /**
     * Subscribes on the io scheduler so the work leaves the test thread, then blocks for the first
     * emission; blockingFirst throws if the source fails, completes empty or the ten-second
     * timeout fires first.
     */
    private fun <T : Any> Observable<T>.await(): T =
        subscribeOn(Schedulers.io()).timeout(10, TimeUnit.SECONDS).blockingFirst()

    /** What the splash screen does before anything reads a flag: Remote Config gets its defaults. */
    private fun applyRemoteConfigDefaults() {
        // The default Firebase app has to exist before setupFirebase runs; the two lambdas only
        // record whether setup reported success or failure.
        FirebaseApp.initializeApp(app)
        var done = false
        var failed = false
        app.setupFirebase({ done = true }) { failed = true }
        val deadline = System.currentTimeMillis() + 10_000
        // Waits at most ten seconds; each pass runs the tasks queued on the Robolectric main
        // looper, where main-thread callbacks wait until the test idles it, then sleeps briefly so
        // background work can progress.
        while (!done && !failed && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // Fails both when setup reported failure and when the deadline ran out with neither flag
        // set.
        assertTrue("Remote Config defaults were not applied", done)
    }

    /** Sets the unit system; the preference change reaches the settings streams on the main thread. */
    private fun useMetric(metric: Boolean) {
        // await blocks until the use case emits, so the new setting is saved before the looper is
        // idled on the next line.
        SetIsMetricUseCase(settings, goals).observable(metric).await()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun storeScans(vararg scans: BodyType) {
        // Reads the manager's repository by reflection; Class.getField finds only public fields,
        // so this relies on repository being exposed as a public JVM field.
        val repository = MeasurementsManager::class.java.getField("repository").get(measurements) as Repository
        // The write goes through await, so it runs on the io scheduler instead of the test thread.
        Observable.fromCallable { repository.setBodyTypes(scans.toList()) }.await()
    }

    /**
     * Measurement takes the imperial value before the metric one, so waist(34f, 86.4f) means 34 in
     * and 86.4 cm.
     */
    private fun waist(imperial: Float, metric: Float) = Measurement(MeasureType.WAIST, imperial, metric, "Waist")

    @Test
    fun switchingUnitsConvertsTheStoredHeightAndWeight() {
        // Starting in metric makes 180 and 80 read back unchanged as centimetres and kilograms.
        useMetric(true)
        SetHeightUseCase(settings, goals).observable(Measurement(MeasureType.HEIGHT, 70.9f, 180f, "Height")).await()
        SetWeightUseCase(settings, goals).observable(Measurement(MeasureType.WEIGHT, 176.4f, 80f, "Weight")).await()
        assertEquals(180f, settings.height!!, 0.001f)
        assertEquals(80f, settings.weight!!, 0.001f)

        // Switching to imperial is expected to rewrite the stored numbers: 180 cm / 2.54 = 70.866
        // in and 80 kg × 2.20462 ≈ 176.37 lb.
        useMetric(false)
        assertFalse(settings.isMetric)
        assertEquals(70.866f, settings.height!!, 0.01f)
        assertEquals(176.37f, settings.weight!!, 0.01f)
        // The getters still hand back both units, so the metric side keeps 180 and 80 after the
        // switch.
        val height = GetHeightUseCase(settings).observable(Unit).await().get()
        assertEquals(180f, height.metricValue, 0.01f)
        assertEquals(70.866f, height.imperialValue, 0.01f)
        val weight = GetWeightUseCase(settings).observable(Unit).await().get()
        assertEquals(80f, weight.metricValue, 0.01f)
        assertEquals(176.37f, weight.imperialValue, 0.01f)

        // Choosing the system already in use converts nothing.
        useMetric(false)
        assertEquals(70.866f, settings.height!!, 0.01f)

        // Switching back restores the metric numbers within 0.01, so a round trip loses no more
        // than rounding.
        useMetric(true)
        assertEquals(180f, settings.height!!, 0.01f)
        assertEquals(80f, settings.weight!!, 0.01f)
    }

    @Test
    fun goalIsSetFromTheLatestScanThenDeleted() {
        useMetric(true)
        val now = System.currentTimeMillis()
        // One scan timestamped now, holding only a 34 in / 86.4 cm waist; before any goal exists,
        // waist is listed among the goals not set.
        storeScans(BodyType(now, now, listOf(waist(34f, 86.4f))))
        val notSetGoals = GetNotSetGoalsUseCase(GetAllGoalsUseCase(goals))
        assertTrue(MeasureType.WAIST in notSetGoals.observable(Unit).await())

        // The pair is the measure type and the target in the units in use, metric here; the
        // starting values are expected to come from the latest scan.
        SetGoalUseCase(goals, GetIsMetricUseCase(settings), GetMeasurementByTypeUseCase(measurements), settings)
            .observable(MeasureType.WAIST to 80f).await()

        // A lambda, so each call queries the goals manager again rather than reusing an earlier
        // result.
        val storedGoal = { Observable.fromCallable { goals.getGoalByType(MeasureType.WAIST) }.await() }
        val goal = storedGoal().get()
        assertEquals(86.4f, goal.startingMetricValue!!, 0.001f)
        assertEquals(34f, goal.startingImperialValue!!, 0.001f)
        assertEquals(80f, goal.goalMetricValue!!, 0.001f)
        // The imperial target follows from the metric one: 80 cm / 2.54 ≈ 31.5 in.
        assertEquals(31.5f, goal.goalImperialValue!!, 0.001f)
        assertEquals(true, goal.createdAsMetric)
        val remaining = notSetGoals.observable(Unit).await()
        assertFalse(MeasureType.WAIST in remaining)
        // Height is expected never to be offered as a goal to set.
        assertFalse(MeasureType.HEIGHT in remaining)

        // Deleting puts waist back among the goals that are not set.
        DeleteGoalByTypeUseCase(goals).observable(MeasureType.WAIST).await()
        assertFalse(storedGoal().isPresent)
        assertTrue(MeasureType.WAIST in notSetGoals.observable(Unit).await())
    }

    @Test
    fun historyShowsTheLatestScanAgainstTheFirst() {
        // Remote Config defaults are applied first, as they are before the app reads any flag.
        applyRemoteConfigDefaults()
        useMetric(true)
        val day = TimeUnit.DAYS.toMillis(1)
        val now = System.currentTimeMillis()
        // Two scans ten days apart, with the waist going from 90 cm to 88 cm.
        storeScans(
            BodyType(now - 10 * day, now - 10 * day, listOf(waist(35.4f, 90f))),
            BodyType(now, now, listOf(waist(34.6f, 88f)))
        )
        // One ObserveIsMetricUseCase instance is shared by all three use cases below, so they
        // follow the same unit setting.
        val isMetric = ObserveIsMetricUseCase(settings)

        val items = ObserveMeasurementHistoryItemsUseCase(
            ObserveFirstBodyTypeModelUseCase(app, measurements, isMetric),
            ObserveLastBodyTypeModelUseCase(app, measurements, isMetric),
            isMetric
        ).observable(Unit).await()

        // Only the waist was measured, so exactly one history item is expected; single() throws on
        // zero or several.
        val waistItem = items.single()
        assertEquals(90f, waistItem.firstData.targetPosition, 0.001f)
        assertEquals(88f, waistItem.lastData.targetPosition, 0.001f)
        // The chart maximum is the larger of the two readings, here the first scan's 90.
        assertEquals(90f, waistItem.lastData.max, 0.001f)
        assertEquals("90.0 cm", waistItem.firstData.targetAsString)
        // The last reading's label carries the change from the first: 88 − 90 = −2.0.
        assertEquals("88.0 cm (-2.0)", waistItem.lastData.targetAsString)
    }

    @Test
    fun weightIsAskedAgainOnceTheUpdatePeriodHasPassed() {
        applyRemoteConfigDefaults()
        // With no weight stored yet, the app asks for one.
        assertTrue("no weight stored yet", app.isWeightUpdateNeeded())

        // Storing a weight resets its timestamp, so the question is not asked right after.
        SetWeightUseCase(settings, goals).observable(Measurement(MeasureType.WEIGHT, 176.4f, 80f, "Weight")).await()
        assertFalse(app.isWeightUpdateNeeded())

        val period = FeatureManager.weightUpdatePeriod
        // The two checks sit one day either side of the period: with 30 days, a weight 29 days old
        // is still fresh and one 31 days old is due again.
        settings.weightUpdateTime = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(period - 1L)
        assertFalse(app.isWeightUpdateNeeded())
        settings.weightUpdateTime = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(period + 1L)
        assertTrue(app.isWeightUpdateNeeded())
    }

    @Test
    fun featureFlagsComeFromTheBundledDefaults() {
        applyRemoteConfigDefaults()

        // The forced-update gate passes for this build.
        assertTrue(app.getBuildVersionCode() >= FeatureManager.getProductionVersionCode())
        // Without this check, a production version code of 0 would satisfy the comparison above
        // for any build.
        assertTrue(FeatureManager.getProductionVersionCode() > 0)

        // The home tabs are expected in exactly this order, compared by the first element of each
        // pair.
        assertEquals(
            listOf(
                HomeTabs.Tab.MEASUREMENTS, HomeTabs.Tab.HISTORY, HomeTabs.Tab.GOALS, HomeTabs.Tab.FUTURE_ME,
                HomeTabs.Tab.SCAN, HomeTabs.Tab.SHOP, HomeTabs.Tab.STYLIST, HomeTabs.Tab.SETTINGS
            ),
            HomeTabs.tabs.map { it.first }
        )
        assertTrue(FeatureManager.futureMeEnabled)
        assertTrue(FeatureManager.hideScanButton())
        assertFalse(FeatureManager.showSettingsIconInToolbar())
        // Only the solid and wire detail levels are enabled, in that order.
        assertArrayEquals(arrayOf(ViewType.SOLID, ViewType.WIRE), FeatureManager.enabledDetailLevels)

        // The weight update period of 30 is the value the weight test above depends on.
        assertEquals(30, FeatureManager.weightUpdatePeriod)
        assertEquals(30, FeatureManager.getMaximumTimeForRecentScan())
        assertEquals(13, FeatureManager.minimumAge)
        assertFalse(FeatureManager.getBoolValueForKey(FeatureManager.ENABLE_SCAN_MODE_SELECTION_KEY))
        // An empty value reads as unset, which keeps the GPP flow off.
        assertNull(FeatureManager.getStringValueForKey(FeatureManager.GPP_CONFIG_ENV))
        assertNull(FeatureManager.getGppConfig())
        // assertNotNull(message, value) gets the key as its failure message, so a missing URL
        // names its key.
        listOf(
            FeatureManager.URL_TERMS, FeatureManager.URL_PRIVACY_POLICY_KEY, FeatureManager.URL_FAQ,
            FeatureManager.URL_SUPPORT_KEY, FeatureManager.URL_SHOP, FeatureManager.URL_CONNECT
        ).forEach { assertNotNull(it, FeatureManager.getStringValueForKey(it)) }

        // The pose detection settings arrive as a JSON string that must parse with Gson; six joint
        // angle models and an ordered pitch range are expected.
        val pose = Gson().fromJson(FeatureManager.getPoseDetectionSettings(), PoseDetectionSettingsModel::class.java)
        assertEquals(6, pose.jointAngleModels.size)
        assertTrue(pose.pitchAngles.min < pose.pitchAngles.max)
        assertNotNull(pose.instructions.scanComplete)
    }
}
