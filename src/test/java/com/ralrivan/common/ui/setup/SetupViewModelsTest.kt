/*
 * Tests of the profile-setup view models: the order in which SetupActivityViewModel picks the next
 * missing step, the age checks on the date of birth, and how height and weight are validated and
 * stored. setupWith puts the activity view model in a known state by setting its private profile
 * and ageResult fields by reflection and marking steps as remaining before onCreate.
 * resolveNextStep then calls the private resolver, and complete pushes a finished step into
 * setupCompletedEmitter; both read the latest navigation event after idling the looper. The height
 * and weight tests inject from a DaggerSetupComponent, share its setup-completed emitter, and read
 * the saved values back through the use cases on an IO thread with a ten-second timeout. Tests
 * that read the minimum or default age apply the Remote Config defaults first.
 */
package com.ralrivan.common.ui.setup

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.common.models.Event
import com.common.models.Result
import com.common.mvvm.Navigation
import com.google.common.base.Optional
import com.google.firebase.FirebaseApp
import com.ralrivan.common.CommonApp
import com.ralrivan.common.DiComponentManager
import com.ralrivan.common.R
import com.ralrivan.common.managers.FeatureManager
import com.ralrivan.common.models.AmplifyProfile
import com.ralrivan.common.models.Gender
import com.ralrivan.common.ui.setup.SetupActivityViewModel.SetupSteps
import com.ralrivan.frontsideapp.FrontSideApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * The rules of profile setup: the order in which the next missing step is picked, the age limits
 * of the date of birth, and height and weight in both unit systems.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = FrontSideApp::class)
class SetupViewModelsTest {

    /**
     * Read on every access, so it always returns the application Robolectric built from
     * FrontSideApp for the current test.
     */
    private val app: CommonApp get() = CommonApp.getInstance()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Idles first so a navigation or dialog posted to the main thread is delivered; returns null
     * when no event has been set, and otherwise the content of the last one.
     */
    private fun <T> MutableLiveData<Event<T>>.latest(): T? {
        idle()
        return value?.peekContent()
    }

    /**
     * subscribeOn moves a blocking source off the test thread, the timeout turns a hang into a
     * TimeoutException, and blockingFirst throws if the stream completes without an item.
     */
    private fun <T : Any> Observable<T>.await(): T =
        subscribeOn(Schedulers.io()).timeout(10, TimeUnit.SECONDS).blockingFirst()

    private fun waitUntil(what: String, condition: () -> Boolean) {
        // Polls for up to ten seconds in 10 ms steps, idling the looper each time; the final
        // assertTrue re-checks the condition so the message names what never happened.
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            idle()
            Thread.sleep(10)
        }
        assertTrue(what, condition())
    }

    /** What the splash screen does before anything reads a flag: Remote Config gets its defaults. */
    private fun applyRemoteConfigDefaults() {
        // Firebase is initialised before setupFirebase runs, and separate flags let a reported
        // failure be told apart from a timeout.
        FirebaseApp.initializeApp(app)
        var done = false
        var failed = false
        app.setupFirebase({ done = true }) { failed = true }
        waitUntil("Remote Config defaults were not applied") { done || failed }
        assertTrue("Remote Config defaults were not applied", done)
    }

    private fun setupComponent() =
        DaggerSetupComponent.builder().appComponent(DiComponentManager.appComponent).build()

    /**
     * The current moment shifted back by whole years, in epoch milliseconds.
     */
    private fun yearsAgo(years: Int) = Calendar.getInstance().apply { add(Calendar.YEAR, -years) }.timeInMillis

    /**
     * The setup view model as the end of its check chain leaves it: the profile that
     * observeProfile stored, the steps that were found missing, and the date-of-birth result that
     * checkProfileAge kept.
     */
    private fun setupWith(dateOfBirth: Long?, vararg missing: SetupSteps): SetupActivityViewModel {
        val vm = SetupActivityViewModel(null)
        val profile = AmplifyProfile("user-1", null, "ann@example.com", Gender.FEMALE, null, dateOfBirth,
            "Ann", null, "Lee", "", "")
        // The private profile field is set directly, so these tests do not need stored user data.
        SetupActivityViewModel::class.java.getDeclaredField("profile")
            .apply { isAccessible = true }
            .set(vm, profile)
        // The age check's result is a success wrapping the date of birth, or an absent Optional
        // when it is null.
        val ageResult: Result<Optional<Long>> = Result.Success(Optional.fromNullable(dateOfBirth))
        SetupActivityViewModel::class.java.getDeclaredField("ageResult")
            .apply { isAccessible = true }
            .set(vm, ageResult)
        // Steps are marked as remaining before onCreate, so the view model starts with exactly
        // this set missing.
        missing.forEach { vm.markStepAsRemaining(it, null) }
        vm.onCreate()
        return vm
    }

    /** The check chain ends by resolving the next step. */
    private fun SetupActivityViewModel.resolveNextStep(): Navigation? {
        // resolveNextSetupStep is private, so it is invoked by reflection as the end of the check
        // chain would call it.
        SetupActivityViewModel::class.java.getDeclaredMethod("resolveNextSetupStep")
            .apply { isAccessible = true }
            .invoke(this)
        return navigation.latest()
    }

    /** A step screen reports that its step is done. */
    private fun SetupActivityViewModel.complete(step: SetupSteps): Navigation? {
        // Emits on the same subject the step screens use to report completion.
        setupCompletedEmitter.onNext(step)
        return navigation.latest()
    }

    @Test
    fun setupWalksTheMissingStepsInPriorityOrder() {
        // Only the weight, the terms and the single-person confirmation were found missing.
        val vm = setupWith(null, SetupSteps.WEIGHT, SetupSteps.TERMS_AND_CONDITIONS, SetupSteps.PROFILE_CONFIRMATION)

        // Terms come first and the progress bar shows, since profile steps are missing too.
        assertSame(AgreeToTermsNavigation, vm.resolveNextStep())
        assertTrue(vm.isSetupProgressBarVisibleLiveData.value!!)
        // Worked example: the steps walked below are terms, gender, age, height, weight and
        // confirmation, six in all, though only three were marked missing.
        assertEquals(6, vm.displayedSetupStepsCountLiveData.value)

        // One missing profile step sends the user through all of them again, gender first.
        assertSame(SelectGenderNavigation, vm.complete(SetupSteps.TERMS_AND_CONDITIONS))
        // Once terms are done and gender is shown, the completed count reads 2.
        assertEquals(2, vm.completedStepsLiveData.value)
        assertSame(SelectDateOfBirthNavigation, vm.complete(SetupSteps.GENDER))
        assertSame(SelectHeightNavigation, vm.complete(SetupSteps.AGE))
        assertSame(SelectWeightNavigation, vm.complete(SetupSteps.HEIGHT))
        assertSame(ProfileConfirmationNavigation, vm.complete(SetupSteps.WEIGHT))
    }

    @Test
    fun missingTermsAloneShowNoProgressBar() {
        // A date of birth thirty years back and only terms missing.
        val vm = setupWith(yearsAgo(30), SetupSteps.TERMS_AND_CONDITIONS)

        assertSame(AgreeToTermsNavigation, vm.resolveNextStep())
        assertFalse(vm.isSetupProgressBarVisibleLiveData.value!!)
    }

    @Test
    fun aBirthDateUnderTheMinimumAgeIsQuestionedBeforeItCanBeChanged() {
        applyRemoteConfigDefaults()
        // The minimum age comes from the Remote Config defaults applied above, so it must be
        // positive for the checks below to mean anything.
        val minimumAge = FeatureManager.minimumAge
        assertTrue(minimumAge > 0)

        // One year younger than the minimum, with only the age step marked missing.
        val young = setupWith(yearsAgo(minimumAge - 1), SetupSteps.AGE)
        assertSame(SelectGenderNavigation, young.resolveNextStep())
        // The date stays, but the user is warned first; only the warning's button opens the
        // date-of-birth screen.
        assertSame(SelectGenderNavigation, young.complete(SetupSteps.GENDER))
        val warning = young.alertDialogLiveData.value!!
        assertTrue(warning.isShown)
        assertEquals(R.string.error_you_must_be_18_years_old, warning.message.resId)
        // Running the warning's positive action is what posts the date-of-birth navigation.
        warning.positiveAction!!.callback()
        assertSame(SelectDateOfBirthNavigation, young.navigation.latest())

        // One year older than the minimum: finishing gender goes straight to the date-of-birth
        // screen and no warning is shown.
        val oldEnough = setupWith(yearsAgo(minimumAge + 1), SetupSteps.AGE)
        oldEnough.resolveNextStep()
        assertSame(SelectDateOfBirthNavigation, oldEnough.complete(SetupSteps.GENDER))
        // The dialog LiveData still holds a model, but its isShown flag is false.
        assertFalse(oldEnough.alertDialogLiveData.value!!.isShown)
    }

    @Test
    fun theDatePickerEndsAtTheMinimumAgeAndStartsAtTheDefaultAge() {
        applyRemoteConfigDefaults()
        var start: Calendar? = null
        var latest = 0L
        var pick: ((Int, Int, Int) -> Unit)? = null
        // The presenter stub only records the picker's start date, latest date and callback, so
        // the test can check them and then pick a date itself.
        val vm = SelectDateOfBirthFragmentViewModel(null, object : SelectDateOfBirthFragmentViewModel.Presenter {
            override fun showDatePicker(startCal: Calendar?, maxDate: Long, callback: (year: Int, month: Int, day: Int) -> Unit) {
                start = startCal
                latest = maxDate
                pick = callback
            }
        })
        // Before any date is chosen, the button reads as the date-picking action.
        assertEquals(R.string.select_age_pick_date_btn_text, vm.bottomButtonStringResId.value)

        // With no date yet, the button opens the picker.
        vm.onButtonClicked()
        val thisYear = Calendar.getInstance().get(Calendar.YEAR)
        val maxDate = Calendar.getInstance().apply { timeInMillis = latest }
        // The latest selectable date falls in the current year minus the minimum age, and the
        // picker opens at the current year minus the default age.
        assertEquals(thisYear - FeatureManager.minimumAge, maxDate.get(Calendar.YEAR))
        assertEquals(thisYear - FeatureManager.defaultAge, start!!.get(Calendar.YEAR))

        // Months follow java.util.Calendar and are zero-based, so Calendar.MAY is passed rather
        // than 5.
        pick!!(1990, Calendar.MAY, 17)
        idle()
        assertTrue(vm.hasDateSelected())
        assertEquals("17", vm.dayOfBirth.value)
        assertEquals("1990", vm.yearOfBirth.value)
        // Once a date is chosen, the button text changes to next.
        assertEquals(R.string.next, vm.bottomButtonStringResId.value)
    }

    @Test
    fun heightIsCheckedAndSavedInFeetAndInchesAndInCentimetres() {
        val component = setupComponent()
        val vm = SelectHeightViewModel(null)
        component.inject(vm)
        // The view model's emitter is replaced with the component's shared one, and the test
        // observer below subscribes before any click.
        vm.setupCompletedEmitter = component.provideSetupCompletedEmitterPubSub()
        val completed = vm.setupCompletedEmitter.test()

        vm.onImperialChosen()
        // The change of units arrives asynchronously, so the LiveData is polled.
        waitUntil("imperial units were not chosen") { vm.isMetricSelected.value == false }

        // 5 ft 10 in
        vm.onHeightPrimaryUnitsEntered(5)
        vm.onHeightSecondaryUnitsEntered(10)
        assertTrue(vm.performValidation())

        // Twelve inches make another foot.
        vm.onHeightSecondaryUnitsEntered(12)
        assertFalse(vm.performValidation())
        // An inch error leaves the main error empty, sets only the additional one and disables the
        // next button.
        assertNull(vm.heightMainErrorMessage.value)
        assertEquals(R.string.height_inches_error, vm.heightAdditionalErrorMessage.value)
        assertFalse(vm.nextButtonEnabled.value!!)

        // 8 ft is above the range.
        vm.onHeightSecondaryUnitsEntered(0)
        // Worked example: 8 ft is 96 in, which the validation rejects as out of range.
        vm.onHeightPrimaryUnitsEntered(8)
        assertFalse(vm.performValidation())
        assertEquals(R.string.height_invalid_error, vm.heightMainErrorMessage.value)

        vm.onHeightPrimaryUnitsEntered(5)
        vm.onHeightSecondaryUnitsEntered(10)
        vm.onDoneButtonClicked()
        assertTrue(completed.awaitCount(1).values().contains(SetupSteps.HEIGHT))
        // The stored height is read back through the use case and unwrapped from its Optional.
        val imperial = vm.getHeightUseCase.observable(Unit).await().get()
        assertEquals(70f, imperial.imperialValue, 0.01f)
        assertEquals(177.8f, imperial.metricValue, 0.1f)

        vm.onMetricChosen()
        waitUntil("metric units were not chosen") { vm.isMetricSelected.value == true }
        // Switching to metric resets the main field to 0 instead of converting what was entered.
        assertEquals(0, vm.heightMainValue.value)

        // 99 and 251 are rejected and 170 is accepted, so the centimetre bounds lie between those
        // values.
        vm.onHeightPrimaryUnitsEntered(99)
        assertFalse(vm.performValidation())
        vm.onHeightPrimaryUnitsEntered(251)
        assertFalse(vm.performValidation())
        vm.onHeightPrimaryUnitsEntered(170)
        // Inches do not count in centimetres.
        vm.onHeightSecondaryUnitsEntered(12)
        assertTrue(vm.performValidation())

        vm.onDoneButtonClicked()
        completed.awaitCount(2)
        val metric = vm.getHeightUseCase.observable(Unit).await().get()
        assertEquals(170f, metric.metricValue, 0.01f)
        // Worked example: 170 / 2.54 ≈ 66.93 in.
        assertEquals(66.93f, metric.imperialValue, 0.05f)
    }

    @Test
    fun weightIsCheckedAndSavedInPoundsAndInKilograms() {
        val component = setupComponent()
        val vm = SelectWeightViewModel(null)
        component.inject(vm)
        vm.setupCompletedEmitter = component.provideSetupCompletedEmitterPubSub()
        val completed = vm.setupCompletedEmitter.test()

        vm.onImperialChosen()
        waitUntil("imperial units were not chosen") { vm.isMetricSelected.value == false }

        // With nothing entered the empty-weight message is shown, not the out-of-range one.
        assertFalse(vm.performValidation())
        assertEquals(R.string.weight_empty_error, vm.weightErrorMessage.value)

        // 60 lb is rejected as out of range.
        vm.onWeightEntered(60f)
        assertFalse(vm.performValidation())
        assertEquals(R.string.weight_invalid_error, vm.weightErrorMessage.value)

        // Worked example: 176.4 lb / 2.2046 ≈ 80 kg, which is what is stored as the metric value.
        vm.onWeightEntered(176.4f)
        assertTrue(vm.performValidation())
        vm.onDoneButtonClicked()
        assertTrue(completed.awaitCount(1).values().contains(SetupSteps.WEIGHT))
        val pounds = vm.getWeightUseCase.observable(Unit).await().get()
        assertEquals(176.4f, pounds.imperialValue, 0.01f)
        assertEquals(80f, pounds.metricValue, 0.05f)

        vm.onMetricChosen()
        waitUntil("metric units were not chosen") { vm.isMetricSelected.value == true }

        // 25 kg is rejected as out of range.
        vm.onWeightEntered(25f)
        assertFalse(vm.performValidation())
        assertEquals(R.string.weight_invalid_error, vm.weightErrorMessage.value)

        // Zero counts as no weight at all.
        vm.onWeightEntered(0f)
        assertFalse(vm.performValidation())
        assertEquals(R.string.weight_empty_error, vm.weightErrorMessage.value)

        vm.onWeightEntered(80f)
        assertTrue(vm.performValidation())
        vm.onDoneButtonClicked()
        completed.awaitCount(2)
        val kilograms = vm.getWeightUseCase.observable(Unit).await().get()
        assertEquals(80f, kilograms.metricValue, 0.01f)
        // Worked example: 80 × 2.2046 ≈ 176.37 lb.
        assertEquals(176.37f, kilograms.imperialValue, 0.05f)
    }
}
