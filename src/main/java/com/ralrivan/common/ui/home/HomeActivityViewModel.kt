/*
 * Drives the home screen: on resume it subscribes to the user's profile, the cloud and local scan
 * lists and the latest scan, and turns them into toolbar state, gender text, journey flags and
 * navigation events. All dependencies are injected when the homeComponent property initialises,
 * and this must happen before the init block posts the first HomeNavigation. Every subscription
 * joins a CompositeDisposable that onResume creates and onPause disposes. Helpers that add to it
 * therefore need onResume to have run first. The profile emission starts the schedule for the
 * user's id, and onDestroy stops it.
 */
package com.ralrivan.common.ui.home

import androidx.lifecycle.MutableLiveData
import com.common.extensions.lifecycle.postEvent
import com.common.extensions.rx.ExtConsumer
import com.common.extensions.rx.subscribe
import com.common.models.Event
import com.common.models.getData
import com.common.models.getError
import com.common.models.isError
import com.common.models.isSuccess
import com.common.mvvm.BaseNavigation
import com.common.mvvm.NavigationResolver
import com.google.common.base.Optional
import com.ralrivan.common.CommonApp
import com.ralrivan.common.DiComponentManager
import com.ralrivan.common.domain.GetGppNotificationsUseCase
import com.ralrivan.common.domain.GetLastBodyTypeUseCase
import com.ralrivan.common.domain.GetShareCodeUseCase
import com.ralrivan.common.domain.ObserveAllScanDataModelsUseCase
import com.ralrivan.common.domain.ObserveLastBodyTypeModelUseCase
import com.ralrivan.common.domain.ObserveLatestScanDataModelUseCase
import com.ralrivan.common.domain.ObserveLocalSessionsAsScanDataModelsUseCase
import com.ralrivan.common.domain.SetHasLocalScansUseCase
import com.ralrivan.common.domain.SetNeedToShowTutorialUseCase
import com.ralrivan.common.domain.amplify.AmplifyObserveProfileUseCase
import com.ralrivan.common.managers.FeatureManager
import com.ralrivan.common.managers.GppManager
import com.ralrivan.common.managers.MeasurementsManager
import com.ralrivan.common.managers.ScheduleManager
import com.ralrivan.common.models.AmplifyProfile
import com.ralrivan.common.models.AmplifyScanDataModel
import com.ralrivan.common.models.AmplifyScanStatusModel
import com.ralrivan.common.models.Gender
import com.ralrivan.common.models.ToolbarModel
import com.ralrivan.common.models.UserJourney
import com.ralrivan.common.ui.BaseAuthorizedActivityViewModel
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import javax.inject.Inject
import timber.log.Timber

class HomeActivityViewModel : BaseAuthorizedActivityViewModel() {
    @Inject
    lateinit var amplifyObserveProfileUseCase: AmplifyObserveProfileUseCase

    @Inject
    internal lateinit var getShareCodeUseCase: GetShareCodeUseCase

    @Inject
    lateinit var getLastBodyTypeUseCase: GetLastBodyTypeUseCase

    @Inject
    lateinit var observeLastBodyTypeUseCase: ObserveLastBodyTypeModelUseCase

    @Inject
    lateinit var commonApp: CommonApp

    @Inject
    internal lateinit var gppManager: GppManager

    @Inject
    lateinit var navigateLiveData: MutableLiveData<Event<BaseNavigation>>

    @Inject
    lateinit var measurementsManager: MeasurementsManager

    @Inject
    lateinit var navigationResolver: NavigationResolver<HomeActivityViewModel>

    @Inject
    lateinit var observeLatestScanDataModelUseCase: ObserveLatestScanDataModelUseCase

    @Inject
    lateinit var observeAllScanDataModelsUseCase: ObserveAllScanDataModelsUseCase

    @Inject
    lateinit var setNeedToShowTutorialUseCase: SetNeedToShowTutorialUseCase

    @Inject
    lateinit var observeLocalSessionsAsScanDataModelsUseCase: ObserveLocalSessionsAsScanDataModelsUseCase

    @Inject
    lateinit var setHasLocalScansUseCase: SetHasLocalScansUseCase

    @Inject
    lateinit var getGppNotificationsUseCase: GetGppNotificationsUseCase

    /**
     * This set is recreated on every onResume and disposed in onPause. It is lateinit, so adding
     * to it before the first onResume throws.
     */
    private lateinit var compositeDisposable: CompositeDisposable

    val genderData = MutableLiveData<String>()

    private var scheduleManager = ScheduleManager

    private var usingSampleData = true

    private var profileName = ""

    private var isHaveMeasurementsHandled = false

    private var gppFlowStarted = false

    /**
     * The model is seeded at construction, so later code can read value without it being null.
     * Taps on settings and share call back into this view model.
     */
    val toolbarModelLiveData = MutableLiveData<ToolbarModel>().also {
        it.value = ToolbarModel(
            showSettingsButton = FeatureManager.showSettingsIconInToolbar(),
            showShareButton = true,
            onBackClicked = { launchSettingsActivity() },
            onShareClicked = { onShareSelected(null) }
        )
    }

    val homeComponent = DaggerHomeComponent.builder()
        .appComponent(DiComponentManager.appComponent)
        .build()
        .also { it.inject(this) }

    /**
     * This runs after homeComponent, so navigateLiveData is already injected when the first event
     * is posted.
     */
    init {
        navigateLiveData.postEvent(HomeNavigation(null))
    }

    override fun onResume() {
        compositeDisposable = CompositeDisposable()

        subscribe(
            amplifyObserveProfileUseCase
                .observable(Unit)
                .subscribeOn(Schedulers.io()),
            ExtConsumer {
                if (it.isError()) {
                    Timber.e("observeAmplifyProfileUseCase: failed: ${it.getError()}")
                }
                if (it.isSuccess()) {
                    // An absent profile leaves the scheduler, the toolbar title and the gender
                    // text unchanged.
                    if (it.getData<Optional<AmplifyProfile>>().isPresent()) {
                        it.getData<Optional<AmplifyProfile>>().get().apply {
                            startScheduler(userId = userId)
                            // Null names become empty strings. A profile with only the last name
                            // Smith gives " Smith", which setToolbarTitle keeps with its leading
                            // space.
                            profileName = "${firstName ?: ""} ${lastName ?: ""}"
                            setToolbarTitle()

                            // Gender.NONE maps to an empty string rather than to its text.
                            val userGender =
                                if (this.gender != Gender.NONE) gender.text else ""

                            genderData.postValue(userGender)
                        }
                    }
                }
            }
        ).also { compositeDisposable.add(it) }

        // combineLatest emits only after both sources have produced a list, and then again
        // whenever either list changes.
        Observable.combineLatest(
            observeAllScanDataModelsUseCase.observable(Unit),
            observeLocalSessionsAsScanDataModelsUseCase.observable(Unit),
            BiFunction<List<AmplifyScanDataModel>,
                    List<AmplifyScanDataModel>, Boolean> { cloudSessions, localSessions ->
                cloudSessions.filter { it.status == AmplifyScanStatusModel.SUCCESSFUL || it.status == AmplifyScanStatusModel.FAILED }
                    .apply {
                        if (isEmpty()) UserJourney.setHasProcessedScan(false)
                        else {
                            UserJourney.setHasProcessedScan(true)
                            UserJourney.setHasFinishedScan(true)
                        }
                    }
                // A non-empty local list is persisted as having local scans. hasFinishedScan is
                // cleared only when both the local and the cloud lists are empty.
                localSessions.apply {
                    updateHasLocalScans(hasLocalScans = isNotEmpty())
                    if (isNotEmpty()) updateHasLocalScans(true)
                    else if (cloudSessions.isEmpty()) UserJourney.setHasFinishedScan(false)
                }
                // This is true only when both unfiltered lists are empty. Cloud scans in any
                // status therefore count here.
                return@BiFunction cloudSessions.isEmpty() && localSessions.isEmpty()
            }
        )
            .subscribeOn(Schedulers.io())
            .run {
                subscribe(
                    this,
                    ExtConsumer {
                        // Only a successful true result, meaning no scans exist anywhere, sends
                        // the user back to the scan-now screen.
                        if (it.isSuccess() && it.getData<Boolean>()) {
                            navigateLiveData.postEvent(ReturnToScanNowNavigation)
                        }
                    }
                ).also { compositeDisposable.add(it) }
            }

        subscribe(
            observeLatestScanDataModelUseCase.observable(Unit).subscribeOn(Schedulers.io()),
            ExtConsumer {
                if (it.isSuccess()) {
                    // When there is no latest scan, the toolbar date is set to an empty string.
                    var time = ""
                    if (it.getData<Optional<AmplifyScanDataModel>>().isPresent) {
                        time = it.getData<Optional<AmplifyScanDataModel>>().get().getFormattedDate(true)
                    }
                    Timber.i("ObserveLatestScanDataModelUseCase: time =  $time")
                    // The existing model is changed in place and posted again, so the title and
                    // callbacks set elsewhere are kept.
                    toolbarModelLiveData.value!!.apply {
                        lastDate = time
                    }.also { model ->
                        toolbarModelLiveData.postValue(model)
                    }
                }
            }
        ).also { compositeDisposable.add(it) }
    }

    /**
     * Stores false for the tutorial flag on the io scheduler. The work is cancelled if onPause
     * disposes the set first.
     */
    fun setNeedToShowTutorial() {
        subscribe(
            setNeedToShowTutorialUseCase.observable(false).subscribeOn(Schedulers.io()),
            ExtConsumer {
                if (it.isError()) Timber.e("setNeedToShowTutorialUseCase: failed=${it.getError().message}")
            }
        ).also { compositeDisposable.add(it) }
    }

    /**
     * Persists the local-scan flag off the main thread. Failures are only logged.
     */
    private fun updateHasLocalScans(hasLocalScans: Boolean) {
        subscribe(
            setHasLocalScansUseCase.observable(hasLocalScans)
                .subscribeOn(Schedulers.io()),
            ExtConsumer {
                if (it.isError()) Timber.e("setHasLocalScansUseCase failed: ${it.getError()}")
            }
        ).also { compositeDisposable.add(it) }
    }

    /**
     * Checks for a stored share code and opens sharing when one is present.
     */
    fun checkForShareCode() {
        // take(1) ends the stream after its first value. An empty code opens nothing, and an error
        // is only logged.
        getShareCodeUseCase
            .observable(Unit)
            .subscribeOn(Schedulers.io())
            .take(1)
            .run {
                subscribe(
                    this,
                    ExtConsumer {
                        if (it.isSuccess() && it.getData<String>().isNotEmpty()) {
                            Timber.i("Share code present ${it.getData<String>()}")
                            onShareSelected(it.getData())
                        } else if (it.isError()) Timber.e("getShareCodeUseCase fail = ${it.getError()}")
                    }
                )
            }
    }

    /**
     * Opens sharing; the toolbar's share icon calls this without a code.
     * @param code share code to open, or null
     */
    fun onShareSelected(code: String?) {
        // A non-empty code opens sharing with that code, and null opens sharing without one. An
        // empty string posts nothing, because apply returns its non-null receiver and so the elvis
        // branch is skipped.
        code?.apply {
            if (isNotEmpty()) navigateLiveData.postEvent(ShareNavigation(code))
        } ?: navigateLiveData.postEvent(ShareNavigation(null))
    }

    /**
     * Inits GPP scan check
     * @param scanId - scan id to check
     * @param listener - listener to invoke callbacks on status change
     */
    fun runGppGlow(scanId: String, listener: HomeActivity.GppListener) =
        gppManager.trackGppData(scanId, listener)

    /**
     * Each space-separated word is lower-cased and then capitalised, so "jOHN SMITH" becomes "John
     * Smith". The current model takes the title and is posted again.
     */
    private fun setToolbarTitle() {
        profileName.split(" ")
            .map { it.toLowerCase(Locale.getDefault()) }
            .map(String::capitalize)
            .joinToString(" ")
            .apply {
                toolbarModelLiveData.value.also {
                    it?.title = this
                }.also {
                    toolbarModelLiveData.postValue(it)
                }
            }
    }

    private fun launchSettingsActivity() {
        navigateLiveData.postEvent(SettingsNavigation)
    }

    fun updateHasScans(hasScans: Boolean) {
        // This writes the journey flag directly. The next combined scan emission can overwrite it.
        UserJourney.setHasFinishedScan(hasScans)
    }

    override fun onPause() {
        compositeDisposable.dispose()
    }

    override fun onDestroy() {
        // The scheduler is stopped before the base class tears down.
        terminateScheduler()
        super.onDestroy()
    }

    fun returnToSignIn() {
        navigateLiveData.postEvent(AuthNavigation)
    }


    private fun startScheduler() {
        this.scheduleManager.startScheduler(measurementsManager)
    }

    /**
     * Starts the shared schedule with the measurements manager, tied to the user id from the
     * profile.
     */
    private fun startScheduler(userId: String) {
        this.scheduleManager.startScheduler(measurementsManager, userId)
    }

    private fun terminateScheduler() {
        scheduleManager.stopScheduler()
    }
}
