/*
 * Robolectric tests that drive the home-area view models (measurement tiles, goals, tile
 * management, settings and profile changes) against the application's real Dagger graph and Room
 * storage. Each test seeds state through a manager, reaching its private repository by reflection
 * and doing the writes off the main thread. It then builds a view model, injects it from a
 * component built on DiComponentManager.appComponent, and polls its LiveData until the expected
 * value arrives. All waiting follows one rhythm: idle the paused main looper so posted values are
 * delivered, check the condition, sleep briefly, repeat. Tests that read stored scans or goals
 * empty those tables first, so the assertions see only the rows seeded in that test.
 */
package com.ralrivan.common.ui.home

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import androidx.lifecycle.LiveData
import com.common.models.AlertDialogModel
import com.common.models.AlertDialogText
import com.common.models.Event
import com.ralrivan.common.CommonApp
import com.ralrivan.common.DiComponentManager
import com.ralrivan.common.R
import com.ralrivan.common.managers.FeatureManager
import com.ralrivan.common.managers.MeasureTypeManager
import com.ralrivan.common.models.AmplifyProfile
import com.ralrivan.common.models.BodyType
import com.ralrivan.common.models.Gender
import com.ralrivan.common.models.Goal
import com.ralrivan.common.models.HomeTabs
import com.ralrivan.common.models.MeasureType
import com.ralrivan.common.models.Measurement
import com.ralrivan.common.persistance.db.Repository
import com.ralrivan.common.ui.changeProfile.ChangePasswordViewModel
import com.ralrivan.common.ui.changeProfile.DaggerChangeProfileComponent
import com.ralrivan.common.ui.changeProfile.UpdateNameViewModel
import com.ralrivan.common.ui.home.goals.GoalsFragmentViewModel
import com.ralrivan.common.ui.home.measurements.MeasurementsViewModel
import com.ralrivan.common.ui.manageTiles.ManageTilesActivityViewModel
import com.ralrivan.common.ui.settings.DaggerSettingsComponent
import com.ralrivan.common.utils.MeasurementsUtils
import com.ralrivan.common.utils.UnitLocale
import com.ralrivan.driver.Phone
import io.reactivex.functions.Consumer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The runner supplies an Android runtime, so the application class, the main looper and system
 * services such as ConnectivityManager exist inside a JVM test.
 */
@RunWith(RobolectricTestRunner::class)
class HomeAreaTest {

    /**
     * Set in setUp before every test; the connectivity shadowing and the Remote Config setup go
     * through it.
     */
    private lateinit var app: CommonApp

    @Before
    fun setUp() {
        Phone.installProviders()
        // The cast throws if the configured application is not a CommonApp.
        app = RuntimeEnvironment.getApplication() as CommonApp
    }

    /** Room refuses the main thread: the test's own seeding and clearing run on a thread of their own. */
    private fun offMain(block: () -> Unit) {
        var error: Throwable? = null
        // An exception thrown on the worker thread would otherwise be reported only on that
        // thread; it is caught and kept for the test thread.
        val thread = Thread { try { block() } catch (t: Throwable) { error = t } }
        thread.start()
        // join blocks until the block has finished, so the rows seeded inside it exist before the
        // next line of the test runs.
        thread.join()
        // Rethrowing on the test thread makes a failed seed or clear fail the test instead of
        // being lost.
        error?.let { throw it }
    }

    /**
     * Runs every task queued on the paused main looper, which is how main-thread posts and
     * LiveData observers get delivered under Robolectric.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets background work and posted values land until the condition holds. */
    private fun waitUntil(what: String, condition: () -> Boolean) {
        // At most 400 rounds with a 25 ms sleep each, so about ten seconds plus looper work before
        // giving up; the condition is checked after idling so values posted from background
        // threads have already landed.
        repeat(400) {
            idle()
            if (condition()) return
            Thread.sleep(25)
        }
        fail("timed out waiting for $what")
    }

    private fun <T> await(live: LiveData<T>, accept: (T) -> Boolean): T {
        // The message carries the last value seen, so a timeout shows what the LiveData actually
        // held; a null value never counts as accepted.
        waitUntil("a value of the LiveData, last: ${live.value}") { live.value?.let(accept) ?: false }
        // The wait returned only after the value was non-null and accepted, so the !! holds unless
        // the value changes between the check and this read.
        return live.value!!
    }

    private fun dialog(live: LiveData<Event<AlertDialogModel>>): AlertDialogModel {
        // Idles once and reads without polling, so it suits dialogs posted on the main thread
        // rather than ones that arrive after background work.
        idle()
        return live.value!!.peekContent()
    }

    /**
     * getDeclaredField looks only at the manager's own runtime class, so this throws
     * NoSuchFieldException if the field is inherited or named differently.
     */
    private fun repository(manager: Any): Repository =
        manager.javaClass.getDeclaredField("repository").apply { isAccessible = true }.get(manager) as Repository

    /**
     * The same number is passed as both numeric arguments of Measurement, and the name defaults to
     * empty.
     */
    private fun measurement(type: MeasureType, value: Float, name: String = "") = Measurement(type, value, value, name)

    private fun goOffline() {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network makes the app see no connection for the rest of the test.
        shadowOf(cm).setActiveNetworkInfo(null)
    }

    @Test
    fun tabsFollowTheRemoteConfigListInItsOrder() {
        var ready = false
        // Only the first callback sets ready, so a failure in setupFirebase shows up here as a
        // timeout rather than an error.
        app.setupFirebase({ ready = true }, {})
        waitUntil("the remote config defaults") { ready }

        // The expected title resource for each tab name the remote list may contain.
        val titles = mapOf(
            "Scan" to R.string.scan, "Goals" to R.string.goals, "History" to R.string.history,
            "FutureMe" to R.string.future_me, "Model" to R.string.model, "Settings" to R.string.settings,
            "Shop" to R.string.shop, "Measurements" to R.string.measurements, "Profile" to R.string.profile,
            "Connect" to R.string.connect
        )
        // Several names share one tab: "FutureMe" and "Model" both give FUTURE_ME, "Settings" and
        // "Profile" both give SETTINGS, and "Connect" gives STYLIST.
        val keys = mapOf(
            "Scan" to HomeTabs.Tab.SCAN, "Goals" to HomeTabs.Tab.GOALS, "History" to HomeTabs.Tab.HISTORY,
            "FutureMe" to HomeTabs.Tab.FUTURE_ME, "Model" to HomeTabs.Tab.FUTURE_ME,
            "Settings" to HomeTabs.Tab.SETTINGS, "Shop" to HomeTabs.Tab.SHOP,
            "Measurements" to HomeTabs.Tab.MEASUREMENTS, "Profile" to HomeTabs.Tab.SETTINGS,
            "Connect" to HomeTabs.Tab.STYLIST
        )
        // The list comes from the Remote Config defaults applied above, so it must not be empty.
        val names = FeatureManager.getEnabledTabs()
        assertTrue(names.isNotEmpty())
        // Unknown names are left out, the rest keep the order of the remote list.
        assertEquals(names.mapNotNull { keys[it] }, HomeTabs.tabs.map { it.first })
        // Titles are checked separately from keys, so a tab built with the right key but the wrong
        // title still fails.
        assertEquals(names.mapNotNull { titles[it] }, HomeTabs.tabs.map { it.second.nameResId })
    }

    @Test
    fun tilesShowTheSignedDifferenceFromThePreviousScan() {
        val measurements = DiComponentManager.appComponent.provideMeasurementsManager()
        // Metric is switched on, so the tile values below are compared in the units they were
        // stored in.
        DiComponentManager.appComponent.provideSettingsManager().isMetric = true
        offMain { measurements.emptyTables() }
        // The enabled order here (waist, chest, seat) differs from the expected tile order (chest,
        // waist, seat), so tile order does not come from this list.
        MeasureTypeManager.INSTANCE.setEnabledTypes(listOf(MeasureType.WAIST, MeasureType.CHEST, MeasureType.SEAT))
        offMain {
            // Two scans at times 1000 and 2000; the later one supplies the values and the earlier
            // one the baseline for the differences.
            repository(measurements).setBodyTypes(
                listOf(
                    BodyType(1_000L, 1_000L, listOf(measurement(MeasureType.CHEST, 100f), measurement(MeasureType.WAIST, 80f), measurement(MeasureType.SEAT, 95f))),
                    BodyType(2_000L, 2_000L, listOf(measurement(MeasureType.CHEST, 102f), measurement(MeasureType.WAIST, 78.5f), measurement(MeasureType.SEAT, 95f)))
                )
            )
        }
        val viewModel = MeasurementsViewModel()
        // Fills the view model's injected dependencies from the home component before onStart uses
        // them.
        DaggerHomeComponent.builder().appComponent(DiComponentManager.appComponent).build().inject(viewModel)

        viewModel.onStart()
        // The wait also requires the pair's first flag to be true, which the next test shows is
        // false while no scan exists.
        val tiles = await(viewModel.displayMeasureTypeWithDiffLiveData) { it.first && it.second.size == 3 }.second

        // Enabled types only, in display order, with the newest values.
        assertEquals(listOf(MeasureType.CHEST, MeasureType.WAIST, MeasureType.SEAT), tiles.map { it.displayMeasureTypeModel.type })
        // Worked example: chest 100 to 102 gives +2, waist 80 to 78.5 gives -1.5, and seat 95 to
        // 95 gives 0.
        assertEquals(listOf("102.0", "78.5", "95.0"), tiles.map { it.valueStr })
        // A gain carries "+", a loss its minus sign, no change no sign.
        assertEquals(
            listOf("+" + MeasurementsUtils.roundValueToString(2f), MeasurementsUtils.roundValueToString(-1.5f), MeasurementsUtils.roundValueToString(0f)),
            tiles.map { it.diff }
        )
    }

    @Test
    fun aSingleScanShowsTilesWithoutDifferences() {
        val measurements = DiComponentManager.appComponent.provideMeasurementsManager()
        offMain { measurements.emptyTables() }
        // Only the waist is enabled, matching the single measurement seeded below.
        MeasureTypeManager.INSTANCE.setEnabledTypes(listOf(MeasureType.WAIST))
        val viewModel = MeasurementsViewModel()
        DaggerHomeComponent.builder().appComponent(DiComponentManager.appComponent).build().inject(viewModel)

        viewModel.onStart()
        // No scans at all: nothing to show.
        assertTrue(await(viewModel.displayMeasureTypeWithDiffLiveData) { true }.second.isEmpty())
        assertFalse(viewModel.displayMeasureTypeWithDiffLiveData.value!!.first)

        // The scan is written after onStart, and the wait below only passes if the view model
        // picks it up without a second onStart.
        offMain { repository(measurements).setBodyTypes(listOf(BodyType(1_000L, 1_000L, listOf(measurement(MeasureType.WAIST, 80f))))) }
        val tiles = await(viewModel.displayMeasureTypeWithDiffLiveData) { it.first }.second
        // With one scan there is no earlier value to subtract, so the diff is an empty string
        // rather than a zero.
        assertEquals(listOf(""), tiles.map { it.diff })
    }

    @Test
    fun goalProgressIsTheShareOfTheWayCoveredAndStaysWithinBounds() {
        val measurements = DiComponentManager.appComponent.provideMeasurementsManager()
        offMain { measurements.emptyTables() }
        // The goals repository is read the same way as the measurements one, from the goals
        // manager's private field.
        val goals = repository(DiComponentManager.appComponent.provideGoalsManager())
        offMain { goals.clearGoals() }
        // Waist from 80 towards 70, chest from 100 towards 110.
        offMain {
            // Each goal holds a start and a target in centimetres and in inches; the inch values
            // come from UnitLocale so both stay consistent.
            goals.setGoal(Goal(MeasureType.WAIST, 80f, UnitLocale.getInches(80f), 70f, UnitLocale.getInches(70f), true), true)
            goals.setGoal(Goal(MeasureType.CHEST, 100f, UnitLocale.getInches(100f), 110f, UnitLocale.getInches(110f), true), true)
        }
        offMain {
            // Waist moves from 80 to 75 and chest from 100 to 95 between the two scans.
            repository(measurements).setBodyTypes(
                listOf(
                    BodyType(1_000L, 1_000L, listOf(measurement(MeasureType.WAIST, 80f), measurement(MeasureType.CHEST, 100f))),
                    BodyType(2_000L, 2_000L, listOf(measurement(MeasureType.WAIST, 75f), measurement(MeasureType.CHEST, 95f)))
                )
            )
        }
        val viewModel = GoalsFragmentViewModel()
        DaggerHomeComponent.builder().appComponent(DiComponentManager.appComponent).build().inject(viewModel)

        // updateProgress is private and takes a Boolean, so it is looked up with the primitive
        // type and invoked by reflection with true.
        GoalsFragmentViewModel::class.java.getDeclaredMethod("updateProgress", Boolean::class.javaPrimitiveType)
            .apply { isAccessible = true }.invoke(viewModel, true)
        // Goals are keyed by type, so the assertions do not depend on the order in which they are
        // listed.
        val installed = await(viewModel.installedGoals) { it.size == 2 }.associateBy { it.type }

        // Half way down for the waist; the chest went the wrong way and shows 0, not a negative.
        assertEquals(50, installed.getValue(MeasureType.WAIST).progress)
        assertEquals(0, installed.getValue(MeasureType.CHEST).progress)
        // The actual value is the newest reading, rounded, followed by the metric unit label for
        // the type.
        assertEquals("${MeasurementsUtils.roundValueToString(75f)} ${UnitLocale.getMetricTxt(MeasureType.WAIST, true)}",
            installed.getValue(MeasureType.WAIST).actualValue)
    }

    @Test
    fun manageTilesEnablesAndDisablesATile() {
        val measurements = DiComponentManager.appComponent.provideMeasurementsManager()
        offMain { measurements.emptyTables() }
        // Waist and chest are enabled and seat is not, while the scan below contains waist and
        // seat but no chest.
        MeasureTypeManager.INSTANCE.setEnabledTypes(listOf(MeasureType.WAIST, MeasureType.CHEST))
        offMain {
            repository(measurements).setBodyTypes(
                listOf(BodyType(1_000L, 1_000L, listOf(measurement(MeasureType.WAIST, 80f, "Natural waist"), measurement(MeasureType.SEAT, 95f, "Hips"))))
            )
        }
        val viewModel = ManageTilesActivityViewModel()
        // onCreate starts loading the list, which arrives asynchronously, so it is awaited by the
        // scan name.
        viewModel.onCreate()

        // The tiles carry the names of the latest scan.
        val shown = await(viewModel.enabledTypesList) { list -> list.any { it.third == "Natural waist" } }
        assertTrue(shown.contains(Triple(MeasureType.WAIST, true, "Natural waist")))
        // Seat is listed although it is disabled, because the latest scan has a value for it.
        assertTrue(shown.contains(Triple(MeasureType.SEAT, false, "Hips")))

        viewModel.updateTypeEnabled(MeasureType.WAIST, false)
        // Both toggles are written asynchronously, so each result is polled from
        // MeasureTypeManager.
        waitUntil("waist disabled") { !MeasureTypeManager.INSTANCE.getEnabledTypes().contains(MeasureType.WAIST) }
        viewModel.updateTypeEnabled(MeasureType.SEAT, true)
        waitUntil("seat enabled") { MeasureTypeManager.INSTANCE.getEnabledTypes().contains(MeasureType.SEAT) }
        // Changing waist and seat leaves chest enabled.
        assertTrue(MeasureTypeManager.INSTANCE.getEnabledTypes().contains(MeasureType.CHEST))
    }

    @Test
    fun switchingUnitsConvertsTheStoredHeightAndWeight() {
        val settings = DiComponentManager.appComponent.provideSettingsManager()
        // Starting values are 180 cm and 80 kg.
        settings.isMetric = true
        settings.height = 180f
        settings.weight = 80f
        val viewModel = SettingsViewModel()
        DaggerSettingsComponent.builder().appComponent(DiComponentManager.appComponent).build().inject(viewModel)

        viewModel.onUsUnitsSelected()
        // Idling lets isMetricUnitsLiveData receive the change before it is read.
        idle()
        assertFalse(settings.isMetric)
        assertEquals(false, viewModel.isMetricUnitsLiveData.value)
        // Worked example: 180 / 2.54 ≈ 70.87 in and 80 × 2.2046 ≈ 176.37 lb.
        assertEquals(70.87f, settings.height!!, 0.05f)
        assertEquals(176.37f, settings.weight!!, 0.05f)

        // Choosing the units already in use converts nothing.
        viewModel.onUsUnitsSelected()
        assertEquals(70.87f, settings.height!!, 0.05f)

        // Switching back must restore 180 and 80 within 0.05, so a round trip does not drift.
        viewModel.onEuUnitsSelected()
        assertTrue(settings.isMetric)
        assertEquals(180f, settings.height!!, 0.05f)
        assertEquals(80f, settings.weight!!, 0.05f)
    }

    @Test
    fun aFailedAccountDeletionShowsAnErrorAndKeepsTheUser() {
        val viewModel = SettingsViewModel()
        DaggerSettingsComponent.builder().appComponent(DiComponentManager.appComponent).build().inject(viewModel)
        // The profile is written straight into the LiveData instead of being loaded.
        viewModel.profileLiveData.value =
            AmplifyProfile("no-such-user", null, "ann@example.com", Gender.FEMALE, null, null, "Ann", null, "Lee", "", "")

        // The first click only asks for confirmation; nothing is deleted until the dialog's action
        // runs.
        viewModel.onDeleteAccountClicked()
        val confirm = dialog(viewModel.alertDialogLiveData)
        assertEquals(AlertDialogText.from(R.string.delete_account_confirmation), confirm.message)
        // Delete is the second action; cancel, the first, deletes nothing.
        assertEquals(AlertDialogText.from(R.string.delete), confirm.negativeAction!!.text)

        // Running the delete action starts the deletion; its failure arrives later as an error
        // dialog, so the result is polled.
        confirm.negativeAction!!.callback()
        val error = await(viewModel.alertDialogLiveData) { it.peekContent().message == AlertDialogText.from(R.string.error_deleting_account) }
        assertTrue(error.peekContent().isShown)
    }

    @Test
    fun loggingOutWithScansWaitingToUploadAsksAgain() {
        val viewModel = SettingsViewModel()
        DaggerSettingsComponent.builder().appComponent(DiComponentManager.appComponent).build().inject(viewModel)
        // Local scans waiting to upload are what make the second warning appear after the first
        // confirmation.
        viewModel.hasLocalScans = true

        viewModel.onLogoutClicked()
        val ask = dialog(viewModel.alertDialogLiveData)
        assertEquals(AlertDialogText.from(R.string.log_out_confirmation), ask.message)

        // Confirming the first dialog opens the warning instead of logging out straight away.
        ask.positiveAction!!.callback()
        val warning = dialog(viewModel.alertDialogLiveData)
        // The warning text is compared as a literal string rather than a string resource.
        assertEquals("You have scans waiting to upload that will be lost, are you sure?", warning.message.text)
        assertEquals(AlertDialogText.from(android.R.string.cancel), warning.negativeAction!!.text)
    }

    @Test
    fun changeNameChecksBothNamesAndTheConnection() {
        val viewModel = UpdateNameViewModel()
        DaggerChangeProfileComponent.builder().appComponent(DiComponentManager.appComponent).build().inject(viewModel)
        val errors = mutableListOf<Pair<UpdateNameViewModel.InputErrorType, Int>>()
        // Every input error the view model reports is collected here as a field type and message
        // resource pair.
        viewModel.inputErrorConsumer = Consumer { errors.add(it) }

        viewModel.firstName = ""
        viewModel.lastName = "Lee"
        // The list is cleared before each click, so only that click's errors are compared.
        errors.clear()
        viewModel.onUpdateNameClicked()
        assertEquals(listOf(UpdateNameViewModel.InputErrorType.FIRST_NAME to R.string.update_name_not_valid), errors)

        viewModel.firstName = "Ann"
        viewModel.lastName = ""
        errors.clear()
        viewModel.onUpdateNameClicked()
        assertEquals(listOf(UpdateNameViewModel.InputErrorType.LAST_NAME to R.string.update_name_not_valid), errors)

        // Offline nothing is checked or sent; the user is told to connect.
        goOffline()
        // The last name is still empty here, so the empty error list shows the connection check
        // comes before the name checks.
        errors.clear()
        viewModel.onUpdateNameClicked()
        assertTrue(errors.isEmpty())
        assertEquals(AlertDialogText.from(R.string.check_internet_connection_try_again), dialog(viewModel.alertDialogLiveData).message)
    }

    @Test
    fun changePasswordChecksTheThreeFieldsInOrder() {
        val viewModel = ChangePasswordViewModel()
        DaggerChangeProfileComponent.builder().appComponent(DiComponentManager.appComponent).build().inject(viewModel)
        val errors = mutableListOf<Pair<ChangePasswordViewModel.InputErrorType, Int>>()
        viewModel.inputErrorConsumer = Consumer { errors.add(it) }

        // Sets all three fields, clicks once and requires exactly one reported error; single()
        // throws if there are none or several.
        fun check(current: String, new: String, again: String): Pair<ChangePasswordViewModel.InputErrorType, Int> {
            viewModel.currPassword = current
            viewModel.newPassword = new
            viewModel.newPwdAgain = again
            errors.clear()
            viewModel.onChangePasswordClicked()
            return errors.single()
        }

        // An empty current password is the only error reported even though the new passwords are
        // also invalid, so the first failing field wins.
        assertEquals(ChangePasswordViewModel.InputErrorType.CURR_PWD to R.string.invalid_password, check("", "short", "other"))
        // The current password passes and both new fields match, so only the rule on the new
        // password is left to fail.
        assertEquals(ChangePasswordViewModel.InputErrorType.NEW_PWD to R.string.password_is_not_valid, check("Current1", "short", "short"))
        // Both new passwords pass the rule but differ, which leaves only the mismatch.
        assertEquals(ChangePasswordViewModel.InputErrorType.BOTH_NEW_PWDS to R.string.passwords_dont_match, check("Current1", "Abcdefg1", "Abcdefg2"))

        goOffline()
        // The fields still hold the mismatching pair from the last check, yet offline the click
        // shows the connection dialog.
        viewModel.onChangePasswordClicked()
        assertEquals(AlertDialogText.from(R.string.check_internet_connection_try_again), dialog(viewModel.alertDialogLiveData).message)
    }
}
