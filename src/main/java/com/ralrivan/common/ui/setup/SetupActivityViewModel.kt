/*
 * Runs the first-run profile setup flow. After it confirms a signed-in Amplify session, it loads
 * the profile once and then runs a chain of checks: goals and preferences, date of birth, and app
 * agreements against the ones the user has signed. Through checkGenderIsSetup the chain also
 * covers gender, height, weight and profile confirmation, and each check records its step as
 * completed or remaining. resolveNextSetupStep takes the first remaining step in a fixed priority
 * order and posts its navigation event, and screens report finished steps through
 * setupCompletedEmitter, which leads back into resolveNextSetupStep. When nothing remains it loads
 * notifications and measurements, then routes to home or to a new scan; a bundle with "type_arg"
 * instead jumps straight to one screen, and the activity finishes once that step reports done.
 */
package com.ralrivan.common.ui.setup

import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.amplifyframework.rx.RxAmplify
import com.common.extensions.lifecycle.postEvent
import com.common.extensions.rx.subscribe
import com.common.models.AlertDialogActionModel
import com.common.models.AlertDialogText
import com.common.models.Event
import com.common.models.HandleErrorModel
import com.common.models.LoadingModel
import com.common.models.Result
import com.common.models.data
import com.common.models.error
import com.common.models.getData
import com.common.models.getError
import com.common.models.isError
import com.common.models.isSuccess
import com.common.mvvm.Navigation
import com.common.mvvm.NavigationResolver
import com.common.mvvm.SelfFinishNavigation
import com.google.common.base.Optional
import com.google.gson.Gson
import com.ralrivan.common.BuildConfig
import com.ralrivan.common.CommonApp
import com.ralrivan.common.DiComponentManager
import com.ralrivan.common.R
import com.ralrivan.common.domain.GetAgreementsForAppUseCase
import com.ralrivan.common.domain.GetAgreementsForUserIdUseCase
import com.ralrivan.common.domain.GetGenderUseCase
import com.ralrivan.common.domain.GetHasConfirmedSinglePersonAccountUseCase
import com.ralrivan.common.domain.GetHeightUseCase
import com.ralrivan.common.domain.GetProfileDateOfBirthUseCase
import com.ralrivan.common.domain.GetShareCodeUseCase
import com.ralrivan.common.domain.GetWeightUseCase
import com.ralrivan.common.domain.LoadNotifiedFailuresUseCase
import com.ralrivan.common.domain.ObserveAllScanDataModelsUseCase
import com.ralrivan.common.domain.amplify.AmplifyLoadMeasurementsUseCase
import com.ralrivan.common.domain.amplify.AmplifyLoadNotificationsUseCase
import com.ralrivan.common.domain.amplify.AmplifyLogoutUseCase
import com.ralrivan.common.domain.amplify.AmplifyObserveProfileUseCase
import com.ralrivan.common.domain.amplify.AmplifySetProfileGenderUseCase
import com.ralrivan.common.domain.amplify.AmplifySignMultipleAgreementsUseCase
import com.ralrivan.common.managers.GoalsManager
import com.ralrivan.common.models.AgreementModel
import com.ralrivan.common.models.AmplifyProfile
import com.ralrivan.common.models.AmplifyScanDataModel
import com.ralrivan.common.models.AmplifyScanStatusModel
import com.ralrivan.common.models.Gender
import com.ralrivan.common.models.UserJourney
import com.ralrivan.common.ui.BaseAuthorizedActivityViewModel
import com.ralrivan.common.ui.home.AuthNavigation
import com.ralrivan.common.ui.home.HomeNavigation
import com.ralrivan.common.ui.home.ProcessingScanNavigation
import com.ralrivan.common.ui.home.ScanFailedWhileClosedNavigation
import com.ralrivan.common.ui.home.ShareNavigation
import com.ralrivan.common.ui.home.UploadLocalSessionNavigation
import com.ralrivan.common.utils.DateUtils

import io.reactivex.disposables.Disposable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

import timber.log.Timber

/**
 * bundle holds the launch arguments. Its "type_arg" key chooses between the full setup walk and a
 * direct jump to one screen. The init block injects all dependencies, so every lateinit field
 * below is set before onCreate runs.
 */
class SetupActivityViewModel(val bundle: Bundle?) : BaseAuthorizedActivityViewModel() {

    /**
     * Navigation channel for this class. Every screen change, the auth redirect and the
     * self-finish request are posted here as one-shot Event values.
     */
    @Inject
    lateinit var navigation: MutableLiveData<Event<Navigation>>

    @Inject
    lateinit var amplifyObserveProfile: AmplifyObserveProfileUseCase

    @Inject
    lateinit var setGenderUseCase: AmplifySetProfileGenderUseCase

    @Inject
    lateinit var getGenderUseCase: GetGenderUseCase

    @Inject
    lateinit var getHeightUseCase: GetHeightUseCase

    @Inject
    lateinit var getWeightUseCase: GetWeightUseCase

    @Inject
    lateinit var getAgreementsForAppUseCase: GetAgreementsForAppUseCase

    @Inject
    lateinit var getAgreementsForUserIdUseCase: GetAgreementsForUserIdUseCase

    @Inject
    lateinit var signMultipleAgreementsUseCase: AmplifySignMultipleAgreementsUseCase

    @Inject
    lateinit var getProfileDateOfBirthUseCase: GetProfileDateOfBirthUseCase

    @Inject
    lateinit var navigationResolver: NavigationResolver<SetupActivityViewModel>

    @Inject
    lateinit var loadNotifiedFailuresUseCase: LoadNotifiedFailuresUseCase

    @Inject
    lateinit var amplifyLoadNotificationsUseCase: AmplifyLoadNotificationsUseCase

    @Inject
    lateinit var amplifyLoadMeasurementsUseCase: AmplifyLoadMeasurementsUseCase

    @Inject
    internal lateinit var amplifyLogoutUseCase: AmplifyLogoutUseCase

    @Inject
    internal lateinit var getShareCodeUseCase: GetShareCodeUseCase

    @Inject
    internal lateinit var getHasConfirmedSinglePersonAccountUseCase: GetHasConfirmedSinglePersonAccountUseCase

    @Inject
    lateinit var observeAllScanDataModelsUseCase: ObserveAllScanDataModelsUseCase

    @Inject
    lateinit var app: CommonApp

    @Inject
    lateinit var goalsManager: GoalsManager

    /**
     * Built at construction from DiComponentManager.appComponent and returned by
     * getSetupComponent. The init block injects this ViewModel from it.
     */
    private val setupComponent = DaggerSetupComponent
        .builder()
        .appComponent(DiComponentManager.appComponent)
        .build()!!

    fun getSetupComponent() = setupComponent

    /**
     * Stream of finished steps. onCreate subscribes to it, and each step it emits either moves the
     * walk on or, for a direct-jump launch, finishes the activity.
     */
    @Inject
    internal lateinit var setupCompletedEmitter: PublishSubject<SetupSteps>

    /**
     * Date-of-birth result kept from checkProfileAge. resolveNextSetupStep reads it when it
     * re-marks or resolves AGE, so it must be assigned before that method reaches those branches;
     * checkProfileAge assigns it before it starts the agreements lookup.
     */
    private lateinit var ageResult: Result<Optional<Long>>
    /**
     * Becomes true when the first present profile arrives. It makes resolveNavigation and
     * observeProfile start the check chain only once, and checkGenderIsSetup moves on to
     * checkHeight only while it is true.
     */
    private var profileAlreadyLoaded = false
    /**
     * Makes the first-pass bookkeeping in resolveNextSetupStep run once per ViewModel.
     */
    private var checksDone = false
    /**
     * Agreements the app requires, stored by getAppAgreements. It stays null until then, and
     * signAgreementsWithoutUser asserts that it is non-null.
     */
    internal var necessaryAppAgreements: List<AgreementModel>? = null
    /**
     * Set to true only when the activity is launched with UpdateWeightForScanNavigation's type.
     */
    internal var updatingForScan = false
    /**
     * Assigned in observeProfile before the chain reaches any method that reads profile.userId.
     */
    private lateinit var profile: AmplifyProfile
    private var profileDisposable: Disposable? = null

    var scanDataSubscription: Disposable? = null

    private var setupCompletedDisposable: Disposable? = null
    private var loadProfileOnly = false

    /**
     * Step whose screen hides its back button: the first profile step of a full walk. That is
     * GENDER when the app has no fixed gender, because GENDER comes before AGE in
     * resolveNextSetupStep, and AGE otherwise. onCreate sets it again from the bundle.
     */
    internal var hideBackButtonForStep: SetupSteps? = if (BuildConfig.APP_GENDER_TARGET != Gender.NONE) {
        SetupSteps.AGE
    } else {
        SetupSteps.GENDER
    }

    /**
     * Keys of remainingSetupSteps and the values that screens emit. resolveNextSetupStep handles
     * them in the order TERMS_AND_CONDITIONS, GENDER, AGE, HEIGHT, WEIGHT, PROFILE_CONFIRMATION,
     * which is not the declaration order. SCAN_NOW is never one of necessarySetupSteps.
     */
    enum class SetupSteps {
        TERMS_AND_CONDITIONS,
        AGE,
        GENDER,
        HEIGHT,
        WEIGHT,
        PROFILE_CONFIRMATION,
        SCAN_NOW
    }

    init {

        // Init blocks and property initializers run in textual order, so the lists and LiveData
        // declared further down are built after this injection.
        setupComponent.inject(this)
    }


    override fun onCreate() {
        super.onCreate()
        if (bundle?.containsKey("skipped_login") == true) {
            profileAlreadyLoaded = false
        } else if (bundle?.containsKey("profile_not_set") == true) {
            profileAlreadyLoaded = false
        }
        // A direct-jump launch shows a single screen, so no step hides its back button.
        hideBackButtonForStep = if (bundle?.containsKey("type_arg") == true) {
            null
        } else if (BuildConfig.APP_GENDER_TARGET != Gender.NONE) {
            SetupSteps.AGE
        } else {
            SetupSteps.GENDER
        }

        // A full walk is a launch with no bundle, no "type_arg", or "type_arg" equal to
        // "SCAN_NOW"; it records the step and continues. Any other "type_arg" opened one screen
        // for one edit, so finishing that screen closes the activity.
        setupCompletedDisposable = setupCompletedEmitter.subscribe { stepCompleted ->
            if (null == bundle
                || false == bundle.containsKey("type_arg")
                || bundle.getString("type_arg") == "SCAN_NOW"
            ) {
                // Order matters here. The step must leave remainingSetupSteps before
                // resolveNextSetupStep looks for the first remaining key, or the same screen would
                // be posted again.
                markStepAsCompleted(stepCompleted)
                resolveNextSetupStep()
            } else {
                loadProfileOnly = true
                Timber.i("setupCompletedEmitter: finish self due started activity with direct navigation")
                navigation.postEvent(SelfFinishNavigation)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        Timber.i("onResume = ${bundle?.getString("type_arg")}")
        // The Amplify session is checked on every resume. A failed fetch or a signed-out session
        // sends the user to auth.
        subscribe(
            RxAmplify.Auth.fetchAuthSession()
        ) {
            if (it.isSuccess && it.data.isSignedIn) {
                //resume to specific step

                when {
                    // With "type_arg" the matching navigation is posted directly and the profile
                    // chain is not started. An unknown value falls back to resolveNavigation.
                    bundle?.containsKey("type_arg") == true -> {
                        when (bundle?.getString("type_arg")) {
                            SelectGenderNavigation.type -> {
                                Timber.i("onResume: navigate direct to select gender screen")
                                navigation.postEvent(SelectGenderNavigation)
                            }
                            SelectDateOfBirthNavigation.type -> {
                                Timber.i("onResume: navigate direct to select date of birth")
                                navigation.postEvent(SelectDateOfBirthNavigation)
                            }

                            SelectDateOfBirthNavigationWithBackstack.type -> {
                                Timber.i("onResume: navigate direct to select date of birth with backstack")
                                navigation.postEvent(SelectDateOfBirthNavigationWithBackstack)
                            }
                            SelectHeightNavigation.type -> {
                                Timber.i("onResume: navigate direct to select height screen")
                                navigation.postEvent(SelectHeightNavigation)
                            }
                            UpdateHeightNavigation.type -> {
                                Timber.i("onResume: navigate direct to update height screen")
                                navigation.postEvent(UpdateHeightNavigation)
                            }
                            UpdateGenderNavigation.type -> {
                                Timber.i("onResume: navigate direct to update gender screen")
                                navigation.postEvent(UpdateGenderNavigation)
                            }
                            SelectWeightNavigation.type -> {
                                Timber.i("onResume: navigate direct to select weight screen")
                                navigation.postEvent(SelectWeightNavigation)
                            }
                            UpdateWeightForScanNavigation.type -> {
                                Timber.i("onResume: navigate direct to update weight screen for scan")
                                // Set before the event is posted, so it is already true when the
                                // weight screen handles the navigation.
                                updatingForScan = true
                                navigation.postEvent(UpdateWeightForScanNavigation)
                            }
                            UpdateWeightNavigation.type -> {
                                Timber.i("onResume: navigate direct to update weight screen")
                                navigation.postEvent(UpdateWeightNavigation)
                            }
                            ProfileConfirmationNavigation.type -> {
                                Timber.i("onResume: navigate direct to confirm profile screen")
                                navigation.postEvent(ProfileConfirmationNavigation)
                            }
                            ScanNowNavigation.type -> {
                                Timber.i("onResume: navigate direct to scan now screen")
                                navigation.postEvent(ScanNowNavigation)
                            }
                            AgreeToTermsNavigation.type -> {
                                Timber.i("onResume navigate direct to AgreeToTermsNavigation")
                                navigation.postEvent(AgreeToTermsNavigation)

                            }
                            else -> {
                                resolveNavigation()
                            }
                        }
                    }
                    else -> {
                        // Cheap on repeated resumes: once the profile has loaded,
                        // resolveNavigation does nothing.
                        resolveNavigation()
                    }
                }


            } else {
                returnToAuth()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the profile stream and the step listener, so neither posts navigation after the
        // activity is destroyed.
        profileDisposable?.dispose()
        setupCompletedDisposable?.dispose()
    }

    private fun resolveNavigation() {
        // Until a profile arrives, each call shows the loading dialog again and restarts the
        // stream, because observeProfile disposes the previous subscription first.
        if (false == profileAlreadyLoaded) {
            progressDialogLiveData.postEvent(LoadingModel("Loading Profile"))
            observeProfile()
        }
    }

    private fun observeProfile() {
        profileDisposable?.dispose()
        // The profile observable may emit many times. Only the first present profile stores
        // profile and starts loadGoalsAndPrefs. A success with an absent Optional does nothing,
        // and the subscription stays open for later emissions.
        profileDisposable = subscribe(amplifyObserveProfile.observable(Unit).subscribeOn(Schedulers.io())) {
            if (it.isSuccess && it.data.isPresent) {
                if (!profileAlreadyLoaded) {
                    profileAlreadyLoaded = true
                    profile = it.data.get()
                    loadGoalsAndPrefs()
                }
            } else if (it.isError) {
                // On error the loading dialog is cleared and the user is logged out, which also
                // posts AuthNavigation.
                progressDialogLiveData.postEvent(LoadingModel.DEFAULT)
                Timber.e("Failed to load Amplify profile ${it.error}")
                logout()
            }
        }
    }

    private fun loadGoalsAndPrefs() {
        // A failure here is only logged. checkProfileAge runs either way, so goals and preferences
        // never stop the setup chain.
        subscribe(goalsManager.loadGoalsAndPrefs().subscribeOn(Schedulers.io())) {
            if (it.isError) {
                Timber.e("loadGoalsAndPrefs failed: ${it.error}")
            }

            checkProfileAge()
        }
    }

    /**
     * Unwraps the Optional<Long> date of birth carried in a result. An absent Optional gives null,
     * which resolveProfileAge treats as no date entered.
     */
    private fun getDateOfBirthMillisIfPresent(result: Result<*>?): Long? {
        return (result?.data as Optional<*>).orNull() as Long?
    }

    /**
     * Progress value: necessary steps, minus those still remaining, minus those not displayed,
     * plus one. With no fixed gender and GENDER, AGE, HEIGHT and WEIGHT remaining, 6 − 4 − 1
     * leaves TERMS_AND_CONDITIONS, so the value is 1 + 1 = 2.
     */
    private fun markStepAsCompleted(setupStep: SetupSteps) {
        remainingSetupSteps.remove(setupStep)
        _completedStepsLiveData.postValue((necessarySetupSteps - remainingSetupSteps.keys - notDisplayedSetupSteps).size + 1)
    }

    /**
     * Stores the result that found the step missing, or null, and recomputes progress the same
     * way. Marking a step that is already remaining only replaces its stored result.
     */
    internal fun markStepAsRemaining(setupStep: SetupSteps, result: Result<*>?) {
        remainingSetupSteps[setupStep] = result
        _completedStepsLiveData.postValue((necessarySetupSteps - remainingSetupSteps.keys - notDisplayedSetupSteps).size + 1)

    }

    /**
     * Steps counted toward progress. With no fixed app gender the list holds six steps including
     * GENDER; with a fixed gender it holds five.
     */
    private val necessarySetupSteps =
        listOf(
            SetupSteps.AGE,
            SetupSteps.TERMS_AND_CONDITIONS) + (
                if (Gender.NONE == BuildConfig.APP_GENDER_TARGET) {
                    listOf(SetupSteps.GENDER)
                } else listOf()) + listOf(
            SetupSteps.HEIGHT,
            SetupSteps.WEIGHT,
            SetupSteps.PROFILE_CONFIRMATION
        )
    /**
     * Steps that are required but get no progress slot. skipAgreements adds TERMS_AND_CONDITIONS
     * here.
     */
    private val notDisplayedSetupSteps = mutableListOf(SetupSteps.PROFILE_CONFIRMATION)
    /**
     * Steps still to do, each mapped to the result that found it missing. The key set drives both
     * navigation and the progress count.
     */
    private val remainingSetupSteps = mutableMapOf<SetupSteps, Result<*>?>()

    /**
     * Total shown by the progress bar. With no fixed gender it is 6 − 1 + 1 = 6; with a fixed
     * gender it is 5 − 1 + 1 = 5.
     */
    private val _displayedSetupStepsCountLiveData = MutableLiveData((necessarySetupSteps - notDisplayedSetupSteps).size + 1)

    val displayedSetupStepsCountLiveData: LiveData<Int> = _displayedSetupStepsCountLiveData

    /**
     * Starts at 1, matching the formula with nothing completed.
     */
    private val _completedStepsLiveData = MutableLiveData(1)

    val completedStepsLiveData: LiveData<Int> = _completedStepsLiveData

    /**
     * On its first pass, once every check has reported, this either hides the progress bar or
     * marks every profile step remaining. After that it posts the first remaining step. When
     * nothing remains, it stops listening for completions and loads scan data.
     */
    private fun resolveNextSetupStep() {
        var displayedFullTermsAndConditions = false
        if (false == checksDone) {
            checksDone = true
            // True only on the first pass, when terms are the only missing step. Only the
            // agreement screen will show, so the progress bar stays hidden.
            displayedFullTermsAndConditions = remainingSetupSteps.containsKey(SetupSteps.TERMS_AND_CONDITIONS) && remainingSetupSteps.size == 1
            if (remainingSetupSteps.isEmpty() || displayedFullTermsAndConditions) {
                hideProgressBar()
            } else {
                // Once any profile step is missing, all profile steps are walked through again
                if (!remainingSetupSteps.containsKey(SetupSteps.GENDER) && Gender.NONE == BuildConfig.APP_GENDER_TARGET) {
                    markStepAsRemaining(SetupSteps.GENDER, null)
                }
                if (!remainingSetupSteps.containsKey(SetupSteps.AGE)) {
                    // AGE keeps the stored date-of-birth result. resolveProfileAge can then tell
                    // an absent date from one that fails the age check.
                    markStepAsRemaining(SetupSteps.AGE, ageResult)
                }

                if (!remainingSetupSteps.containsKey(SetupSteps.WEIGHT)) {
                    markStepAsRemaining(SetupSteps.WEIGHT, null)
                }

                if (!remainingSetupSteps.containsKey(SetupSteps.HEIGHT)) {
                    markStepAsRemaining(SetupSteps.HEIGHT, null)
                }

            }
        }
        Timber.i("Resolve next setup step")
        // Clears any loading dialog before the next screen is posted.
        progressDialogLiveData.postEvent(LoadingModel.DEFAULT)
        // On later passes displayedFullTermsAndConditions is false, so the bar is shown whenever
        // any step remains.
        if (!remainingSetupSteps.isEmpty() && !displayedFullTermsAndConditions) {
            _isSetupProgressBarVisibleLiveData.postValue(true)
        }

        when {
            // Terms always come first, so agreements are handled before any profile screen. For
            // example, if TERMS_AND_CONDITIONS and HEIGHT both remain, the terms screen is posted.
            remainingSetupSteps.containsKey(SetupSteps.TERMS_AND_CONDITIONS) -> {
                resolveTermsAndConditions()
            }
            remainingSetupSteps.containsKey(SetupSteps.GENDER) -> {
                navigation.postEvent(SelectGenderNavigation)
            }
            remainingSetupSteps.containsKey(SetupSteps.AGE) -> {
                resolveProfileAge(getDateOfBirthMillisIfPresent(ageResult))
            }
            remainingSetupSteps.containsKey(SetupSteps.HEIGHT) -> {
                navigation.postEvent(SelectHeightNavigation)
            }
            remainingSetupSteps.containsKey(SetupSteps.WEIGHT) -> {
                navigation.postEvent(SelectWeightNavigation)
            }
            remainingSetupSteps.containsKey(SetupSteps.PROFILE_CONFIRMATION) -> {
                navigation.postEvent(ProfileConfirmationNavigation)
            }
            else -> {
                // Disposed before scan data loads, so a late step emission cannot restart the
                // walk. Only the weight that Scan Now asks to confirm still reports: it leads
                // back to Scan Now, which then starts the capture.
                setupCompletedDisposable?.dispose()
                setupCompletedDisposable = setupCompletedEmitter.filter { it == SetupSteps.WEIGHT }
                    .subscribe { navigation.postEvent(ScanNowNavigation) }
                loadScanData()
            }
        }
    }

    private val _isSetupProgressBarVisibleLiveData = MutableLiveData(false)

    val isSetupProgressBarVisibleLiveData: LiveData<Boolean> = _isSetupProgressBarVisibleLiveData

    private fun checkProfileAge() {
        Timber.i("Check profile age")
        // Records AGE as completed only when a date is present and passes
        // DateUtils.isAgeAccessibleToUseApp. A missing date and a failing date both mark it
        // remaining with the result.
        subscribe(getProfileDateOfBirthUseCase.observable(Unit).subscribeOn(Schedulers.io())) { result: Result<Optional<Long>> ->
            if (result.isSuccess) {
                if (result.data.isPresent) {
                    Timber.i("getProfileDateOfBirthUseCase: date of birth =${DateUtils.getFormattedDeleteLastMeasurementDate(result.data.get())}")
                    if (DateUtils.isAgeAccessibleToUseApp(result.data.get())) {
                        markStepAsCompleted(SetupSteps.AGE)

                    } else {
                        markStepAsRemaining(SetupSteps.AGE, result)
                    }
                } else {
                    markStepAsRemaining(SetupSteps.AGE, result)
                }
                // Stored in every success case, including a passing date, before the agreements
                // lookup that leads on to resolveNextSetupStep.
                ageResult = result
                getAppAgreements()
            } else if (result.isError) {
                // On error the chain stops here. The loading dialog is cleared and no further step
                // is resolved.
                progressDialogLiveData.postEvent(LoadingModel.DEFAULT)
                Timber.e("getProfileDateOfBirthUseCase: failed=${result.error.message}")
            }
        }
    }

    /**
     * Every path ends at SelectDateOfBirthNavigation. A null date or a passing date navigates at
     * once. A stored date that fails the age check first shows a warning dialog, and navigation
     * happens only from that dialog's positive action.
     */
    private fun resolveProfileAge(dateOfBirth: Long?) {
        dateOfBirth?.let {
            Timber.i("Date of birth = ${profile.dateOfBirth}")
            if (DateUtils.isAgeAccessibleToUseApp(it)) {
                navigation.postEvent(SelectDateOfBirthNavigation)
            } else {
                showAlertDialog(
                    AlertDialogText.from(R.string.warning),
                    AlertDialogText.from(R.string.error_you_must_be_18_years_old),
                    AlertDialogActionModel(
                        text = AlertDialogText.from(R.string.alert_dialog_default_positive),
                        callback = {
                            navigation.postEvent(SelectDateOfBirthNavigation)
                        })
                )
            }
        } ?: run {
            Timber.i("Age was null")
            navigation.postEvent(SelectDateOfBirthNavigation)
        }
    }

    private fun getAppAgreements() {
        Timber.i("Get App Agreements")
        // The app's required agreements are kept for the terms screen and for signing, then
        // compared with what this user has signed.
        compositeDisposable.add(subscribe(getAgreementsForAppUseCase.disposable()) { result ->
            handleResult(
                result = result,
                loadingModel = null,
                onErrorMessageResId = null,
                handleErrorModel = null
            ) {
                necessaryAppAgreements = result.data
                compareAgainstSignedAgreements(result.data)
            }
        })
    }

    internal fun compareAgainstSignedAgreements(appAgreements: List<AgreementModel>) {
        Timber.i("Compare Against Signed Agreements")
        compositeDisposable.add(subscribe(getAgreementsForUserIdUseCase.disposable(profile.userId)) { result ->
            handleResult(
                result = result,
                loadingModel = null,
                onErrorMessageResId = null,
                handleErrorModel = null
            ) {

                Timber.i("compareAgainstSignedAgreements: ${appAgreements.map { it.name }}")
                // Keeps the user's signed agreements whose id is among the app's ids, then
                // compares counts. For example, app [a, b] and signed [a, c] give [a]; 1 ≠ 2, so
                // TERMS_AND_CONDITIONS stays remaining. An empty app list with nothing signed
                // gives 0 = 0, so the step is completed.
                val requiredAgreements = result.data.filter { appAgreements.map { it.id }.contains(it.id) }
                if (requiredAgreements.size == appAgreements.size) {
                    markStepAsCompleted(SetupSteps.TERMS_AND_CONDITIONS)
                } else {
                    markStepAsRemaining(SetupSteps.TERMS_AND_CONDITIONS, result)
                }
                // The gender check follows (then height, weight and profile confirmation), which
                // resolves the next step at the end of the profile-load chain.
                checkGenderIsSetup()
            }
        })
    }

    internal fun signAgreementsWithoutUser() {
        // Signs every necessary agreement for the loaded profile. The error dialog offers retry,
        // which clears loading and calls this method again, or log out. On success the step is
        // marked and the walk continues.
        subscribe(signMultipleAgreementsUseCase.disposable(profile, necessaryAppAgreements!!)) { result ->
            handleResult(
                result = result,
                loadingModel = LoadingModel(app.getString(R.string.term_loading_message)),
                onErrorMessageResId = R.string.term_sign_error,
                handleErrorModel = HandleErrorModel(
                    app.getString(R.string.warning),
                    app.getString(R.string.term_warning_message, result.error.localizedMessage),
                    app.getString(R.string.general_try_again),
                    app.getString(R.string.term_log_out),
                    {
                        progressDialogLiveData.postEvent(LoadingModel.DEFAULT)
                        signAgreementsWithoutUser()
                    }
                ) {
                    logout()
                }
            ) {
                Timber.i("signMultipleAgrementsUseCase:$result")
                markStepAsCompleted(SetupSteps.TERMS_AND_CONDITIONS)
                resolveNextSetupStep()
            }
        }
    }

    /**
     * Takes terms out of the progress display and marks them completed, but does not resolve the
     * next step itself.
     */
    internal fun skipAgreements() {
        if (!notDisplayedSetupSteps.contains(SetupSteps.TERMS_AND_CONDITIONS)) {
            notDisplayedSetupSteps.add(SetupSteps.TERMS_AND_CONDITIONS)
        }
        // postValue keeps only the latest pending value. If nothing dispatches in between, the
        // completed count that observers receive is the one recomputed by markStepAsCompleted,
        // which already leaves out TERMS_AND_CONDITIONS.
        _completedStepsLiveData.postValue(_completedStepsLiveData.value?.minus(1))
        _displayedSetupStepsCountLiveData.postValue(_displayedSetupStepsCountLiveData.value?.minus(1))
        markStepAsCompleted(SetupSteps.TERMS_AND_CONDITIONS)
    }

    private fun resolveTermsAndConditions() {
        val navModel = AgreeToTermsNavigation
        // AgreeToTermsNavigation is a single object, so its bundle is overwritten with the current
        // agreements as JSON under "agreements" each time. A null bundle skips the put.
        navModel.bundle?.putString("agreements", Gson().toJson(necessaryAppAgreements))
        navigation.postEvent(navModel)
    }

    /**
     * The load result is not inspected. The loading dialog is cleared and checkSuccessfulScans
     * runs either way.
     */
    private fun loadMeasurements() {
        progressDialogLiveData.postEvent(LoadingModel(app.getString(R.string.loading_measurements)))

        compositeDisposable.add(subscribe(amplifyLoadMeasurementsUseCase.disposable()) { result ->
            progressDialogLiveData.postEvent(LoadingModel.DEFAULT)
            checkSuccessfulScans()
        })
    }

    /**
     * Final stage of setup: notifications load first, then measurements, then scan routing.
     * Neither load's outcome changes the path.
     */
    fun loadScanData() {
        progressDialogLiveData.postEvent(LoadingModel(app.getString(R.string.loading_history)))
        //load scan data from amplify
        compositeDisposable.add(subscribe(amplifyLoadNotificationsUseCase.disposable()) { result ->
            progressDialogLiveData.postEvent(LoadingModel.DEFAULT)
            loadMeasurements()
        })
    }

    /**
     * Text of the profile's gender. It is set only when the app has no fixed gender and the stored
     * gender is not NONE.
     */
    var gender: String? = null
        private set

    /**
     * With no fixed app gender, it reads the stored gender and marks GENDER. With a fixed MALE or
     * FEMALE target, it writes that gender to the profile instead. Either way it continues to
     * checkHeight only after the profile has loaded, and failures clear loading and stop the
     * chain.
     */
    internal fun checkGenderIsSetup() {
        Timber.i("Check Gender is Setup")
        if (Gender.NONE == BuildConfig.APP_GENDER_TARGET) {
            subscribe(getGenderUseCase.observable(Unit).subscribeOn(Schedulers.io())) { result ->
                if (result.isSuccess) {
                    if (Gender.NONE != result.data) {
                        gender = result.data.text
                        markStepAsCompleted(SetupSteps.GENDER)
                    } else {
                        markStepAsRemaining(SetupSteps.GENDER, result)
                    }
                    if (profileAlreadyLoaded) {
                        checkHeight()
                    }
                } else if (result.isError) {
                    progressDialogLiveData.postEvent(LoadingModel.DEFAULT)
                    Timber.e("hasGenderUseCase: failed=${result.error.message}")
                }
            }
        } else if (BuildConfig.APP_GENDER_TARGET == Gender.FEMALE || BuildConfig.APP_GENDER_TARGET == Gender.MALE) {
            subscribe(setGenderUseCase.disposable(profile.userId, if (BuildConfig.APP_GENDER_TARGET == Gender.MALE) Gender.MALE else Gender.FEMALE)) { result ->
                if (result.isSuccess) {
                    if (profileAlreadyLoaded) {
                        checkHeight()
                    }
                } else if (result.isError) {
                    progressDialogLiveData.postEvent(LoadingModel.DEFAULT)
                    Timber.e("setGenderUseCase: failed = ${result.error.message}")
                }
            }
        }
    }

    internal fun logout() {
        // The logout completable runs fire-and-forget. AuthNavigation is posted at once, without
        // waiting for it to finish.
        amplifyLogoutUseCase.completable().subscribe({}, { Timber.e("amplifyLogoutUseCase failed: $it") })
        returnToAuth()
    }

    private fun returnToAuth() {
        navigation.postEvent(AuthNavigation)
    }

    private fun checkHeight() {
        Timber.i("Check Height")
        // Marks HEIGHT by whether a stored height is present, then checks weight. An error stops
        // the chain after clearing loading.
        subscribe(getHeightUseCase.observable(Unit).subscribeOn(Schedulers.io())) { result ->
            if (result.isSuccess) {
                if (result.data.isPresent) {
                    markStepAsCompleted(SetupSteps.HEIGHT)
                } else {
                    markStepAsRemaining(SetupSteps.HEIGHT, result)
                }
                checkWeight()
            } else if (result.isError) {
                progressDialogLiveData.postEvent(LoadingModel.DEFAULT)
                Timber.e("getMeasurementByTypeUseCase(height): failed=${result.error.message}")
            }
        }
    }

    private fun checkWeight() {
        Timber.i("Check Weight")
        // Marks WEIGHT by whether a stored weight is present, then checks profile confirmation. An
        // error stops the chain after clearing loading.
        subscribe(getWeightUseCase.observable(Unit).subscribeOn(Schedulers.io())) { result ->
            if (result.isSuccess) {
                if (result.data.isPresent) {
                    markStepAsCompleted(SetupSteps.WEIGHT)

                } else {
                    markStepAsRemaining(SetupSteps.WEIGHT, result)
                }
                checkIfConfirmProfileScreenIsNeeded()
            } else if (result.isError) {
                progressDialogLiveData.postEvent(LoadingModel.DEFAULT)
                Timber.e("getMeasurementByTypeUseCase(weight): failed=${result.error.message}")
            }
        }
    }

    private fun checkIfConfirmProfileScreenIsNeeded() {
        // A true result means the account was already confirmed, so PROFILE_CONFIRMATION is
        // completed. False marks it remaining. On error the failure is logged, the step is marked
        // remaining, and the next step is resolved.
        subscribe(getHasConfirmedSinglePersonAccountUseCase.observable(Unit).subscribeOn(Schedulers.io())) { result ->
            if (result.isSuccess) {
                Timber.i("Confirm prof")
                if (result.data) {
                    markStepAsCompleted(SetupSteps.PROFILE_CONFIRMATION)
                } else {
                    markStepAsRemaining(SetupSteps.PROFILE_CONFIRMATION, null)
                }
                resolveNextSetupStep()
            } else if (result.isError) {
                Timber.e("getHasConfirmedSinglePersonAccountUseCase failed: ${result.error}")
                markStepAsRemaining(SetupSteps.PROFILE_CONFIRMATION, null)
                resolveNextSetupStep()
            }
        }
    }

    /**
     * Does nothing when the count is already 1. Because postValue applies later,
     * _completedStepsLiveData.value still holds the shown count, so a count of 3 becomes 2 no
     * matter what markStepAsRemaining posted.
     */
    fun setProgressBackOneStep(step: SetupSteps) {
        if ((_completedStepsLiveData.value ?: 1) > 1) {
            if (!remainingSetupSteps.containsKey(step)) {
                markStepAsRemaining(step, null)
            }
            _completedStepsLiveData.postValue(_completedStepsLiveData.value?.minus(1))
        }
    }

    fun checkSuccessfulScans() {
        // The local sessions are combined with the first emission of stored scan models.
        // blockingFirst blocks the thread running the getLocalSessions callback until that first
        // emission arrives.
        app.getLocalSessions {
            goToHomeIfSuccessfulScansPresentOtherwiseStartScan(
                it + observeAllScanDataModelsUseCase.observable(Unit).blockingFirst()
            )
        }
    }

    internal fun goToHomeIfSuccessfulScansPresentOtherwiseStartScan(allScans: List<AmplifyScanDataModel>) {
        // Goes home if a scan was just finished or any scan has moved past WAITING_FOR_DATA. For
        // example, scans [WAITING_FOR_DATA, FAILED] go home, while an empty list or only waiting
        // scans lead to ScanNowNavigation.
        if (UserJourney.hasRecentlyFinishedScan || allScans.any { scan -> scan.status != AmplifyScanStatusModel.WAITING_FOR_DATA }) {
            navigation.postEvent(HomeNavigation(null))
        } else {
            navigation.postEvent(ScanNowNavigation)
        }
    }

    private fun startApparelStartupFlow(allScans: List<AmplifyScanDataModel>) {
        val mostRecentScan = allScans.maxByOrNull { it.dateAsLong }
        when (mostRecentScan?.status) {
            AmplifyScanStatusModel.WAITING_FOR_DATA -> {
                navigation.postEvent(ScanNowNavigation)
            }
            AmplifyScanStatusModel.FAILED -> {
                checkIfNotifiedOfFailure(mostRecentScan.id, allScans)
            }
            AmplifyScanStatusModel.NOT_UPLOADED -> {
                navigation.postEvent(
                    UploadLocalSessionNavigation(
                        mostRecentScan.id,
                        mostRecentScan.sessionPath!!,
                        isUploadLater = true
                    )
                )
            }
            AmplifyScanStatusModel.UPLOADED, AmplifyScanStatusModel.PROCESSING -> {
                navigation.postEvent(
                    ProcessingScanNavigation(
                        mostRecentScan.id
                    )
                )
            }
            AmplifyScanStatusModel.SUCCESSFUL -> {
                navigation.postEvent(
                    HomeNavigation(null)
                )
            }
            null -> {
                navigation.postEvent(ScanNowNavigation)
            }
        }
    }

    /**
     * If the failed scan was already notified, it goes home when any scan succeeded and to a new
     * scan otherwise. If the failure was never notified, it shows the failure screen; an error
     * result posts nothing.
     */
    private fun checkIfNotifiedOfFailure(scanId: String, allScans: List<AmplifyScanDataModel>) {
        subscribe(loadNotifiedFailuresUseCase.observable(Unit).subscribeOn(Schedulers.io())) { result ->
            if (result.isSuccess) {
                if (result.data.contains(scanId)) {
                    if (allScans.firstOrNull { scan -> scan.status == AmplifyScanStatusModel.SUCCESSFUL } != null) {
                        navigation.postEvent(HomeNavigation(null))
                    } else {
                        navigation.postEvent(ScanNowNavigation)
                    }
                } else {
                    navigation.postEvent(ScanFailedWhileClosedNavigation())
                }
            }
        }
    }

    fun hideProgressBar() {
        _isSetupProgressBarVisibleLiveData.postValue(false)
    }

    fun checkForShareCode() {
        // take(1) makes this a one-shot read, so later changes to the share code do not navigate
        // again.
        subscribe(
            getShareCodeUseCase.observable(Unit).subscribeOn(Schedulers.io()).take(1)
        ) {
            if (it.isSuccess) {
                // An empty code is ignored, so only a real code reaches onShareSelected.
                if (it.data.isNotEmpty()) {
                    Timber.i("Share code present ${it.data}")
                    onShareSelected(it.data)
                }
            } else if (it.isError) {
                Timber.e("getShareCodeUseCase fail = ${it.error}")
            }
        }

    }

    /**
     * A null code opens sharing with no code, an empty code does nothing, and any other code opens
     * sharing with that code.
     */
    fun onShareSelected(code: String?) {
        if (code != null) {
            if (code.isNotEmpty()) {
                navigation.postEvent(ShareNavigation(code))
            }
        } else {
            navigation.postEvent(ShareNavigation(null))
        }
    }


    /**
     * Collects the agreement and scan-loading subscriptions. It is declared last, so it is built
     * after the init-block injection but before any method can run.
     */
    val compositeDisposable = CompositeDisposable()
}
