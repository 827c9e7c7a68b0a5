/*
 * Holds the stylist tab's state by following two streams, one of all scans and one of the user
 * profile, which onAttach subscribes to on the IO scheduler and onDetach disposes. The scan stream
 * keeps the newest successful scan and raises a flag once that scan is older than the configured
 * limit. checkShopEligibility, called by the fragment on resume, turns that flag into a dialog
 * whose buttons either start a new measurement or switch to the history tab. connectUrl fills a
 * configured template from both streams' values. onAttach must run before the other members, since
 * it performs the injection they rely on.
 */
package com.ralrivan.common.ui.home.stylist

import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.common.extensions.lifecycle.postEvent
import com.common.extensions.rx.ExtConsumer
import com.common.extensions.rx.subscribe
import com.common.models.AlertDialogActionModel
import com.common.models.AlertDialogModel
import com.common.models.AlertDialogText
import com.common.models.Event
import com.common.models.data
import com.common.models.error
import com.common.models.isError
import com.common.models.isSuccess
import com.common.mvvm.BaseFragmentViewModel
import com.common.mvvm.BaseNavigation
import com.ralrivan.common.CommonApp
import com.ralrivan.common.R
import com.ralrivan.common.domain.ObserveAllScanDataModelsUseCase
import com.ralrivan.common.domain.amplify.AmplifyObserveProfileUseCase
import com.ralrivan.common.managers.FeatureManager
import com.ralrivan.common.managers.SettingsManager
import com.ralrivan.common.models.AmplifyProfile
import com.ralrivan.common.models.AmplifyScanDataModel
import com.ralrivan.common.models.AmplifyScanStatusModel
import com.ralrivan.common.models.HomeTabs
import com.ralrivan.common.ui.home.HomeActivity
import com.ralrivan.common.ui.home.TakeNewMeasurementsNavigation
import com.ralrivan.common.ui.home.measurements.RecordCallback
import com.ralrivan.common.utils.DateUtils
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import javax.inject.Inject

class StylistFragmentViewModel : BaseFragmentViewModel() {
    @Inject
    lateinit var commonApp: CommonApp

    @Inject
    lateinit var observeAllScanDataModelsUseCase: ObserveAllScanDataModelsUseCase


    @Inject
    lateinit var navigateLiveData: MutableLiveData<Event<BaseNavigation>>
    /**
     * Receives the intent handed back through the measurement flow's record callback.
     */
    private val handleAcquisition: MutableLiveData<Intent> = MutableLiveData()

    @Inject
    lateinit var observeAmplifyObserveProfileUseCase: AmplifyObserveProfileUseCase

    @Inject
    lateinit var settingsManager: SettingsManager

    /**
     * Created in onAttach and nulled in onDetach, so the subscriptions live only while the view
     * model is attached.
     */
    private var compositeDisposable: CompositeDisposable? = null

    /**
     * Filled by the profile stream's callback and read by connectUrl.
     */
    private var profile: AmplifyProfile? = null
    private var notification: AmplifyScanDataModel? = null
    /**
     * Stays false until a successful scan arrives, so no dialog is shown before the data does.
     */
    private var notEligibleToShop = false
    /**
     * Read once when the view model is built; a value of zero or less turns the age check off.
     */
    private val maxDays: Int = FeatureManager.getMaximumTimeForRecentScan()

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Injection uses the HomeActivity's component, so any other host throws at once; the home
        // view model is initialised before injecting.
        if (context is HomeActivity) {
            val homeActivity = context
            homeActivity.initHomeViewModel()
            homeActivity.homeComponent.inject(this)
        } else {
            throw UnsupportedOperationException("Unsupported context type: ${context::class.java.simpleName}")
        }
        compositeDisposable?.dispose()
        compositeDisposable = CompositeDisposable()

        compositeDisposable?.apply {
            add(
                observeAllScanDataModelsUseCase.observable(Unit)
                    .subscribeOn(Schedulers.io())
                    .subscribe(ExtConsumer { result ->
                        when {
                            result.isSuccess -> {
                                // Most recent successful scan
                                notification = result.data.filter {
                                    it.status == AmplifyScanStatusModel.SUCCESSFUL
                                }.maxByOrNull { it.dateAsLong }
                                // With maxDays 90 and a scan 100 days old, 100 > 90 sets the flag;
                                // a null scan clears it.
                                notEligibleToShop = notification?.let {
                                    DateUtils.getDaysBetween(
                                        it.dateAsLong,
                                        System.currentTimeMillis()
                                    ) > maxDays && maxDays > 0
                                } ?: false
                            }

                            result.isError -> Timber.e("observeAllScanDataModelsUseCase failed: ${result.error}")
                        }
                    })

            )
        }
        compositeDisposable?.apply {
            add(
                observeAmplifyObserveProfileUseCase.observable(Unit)
                    .subscribeOn(Schedulers.io())
                    .subscribe(ExtConsumer {
                        when {
                            it.isSuccess -> {
                                val optionl = it.data
                                // An empty Optional keeps the previously stored profile instead of
                                // clearing it.
                                if (optionl.isPresent) {
                                    profile = optionl.get()
                                }
                            }

                            it.isError -> Timber.e("observeAmplifyObserveProfileUseCase failed: ${it.error}")
                        }
                    })
            )
        }
    }

    fun checkShopEligibility() {
        if (notEligibleToShop) {
            // Limits over 30 days are shown in whole months by integer division: 90 gives "3
            // months", 45 gives "1 month", while 30 stays "30 days".
            val max = if (maxDays > 30) (maxDays / 30) else maxDays
            val time = if (maxDays > 30) if (max == 1) "month" else "months"
            else if (max == 1) "day" else "days"

            alertDialogLiveData.postEvent(
                AlertDialogModel(
                    true,
                    title = AlertDialogText.from("It's been $max $time since your last scan."),
                    message = AlertDialogText.from(R.string.must_have_up_to_date_measurements),
                    positiveAction =
                    AlertDialogActionModel(
                        AlertDialogText.from(R.string.scan_now),
                        {
                            // The scan button starts a new measurement and then leaves the tab;
                            // dismiss only leaves.
                            onTakeNewMeasurement()
                            leaveStylistTab()
                        }),

                    negativeAction = AlertDialogActionModel(AlertDialogText.from(R.string.dismiss), {
                        leaveStylistTab()
                    })
                )
            )
        }
    }

    val connectUrl: String?
        get() {
            // All three values and the configured template must be present, otherwise the fragment
            // gets null and shows its error toast.
            val id = notification?.id
            val email = profile?.email
            val profileId = profile?.userId
            val url = FeatureManager.getStringValueForKey("url_connect")
            if (id != null && email != null && profileId != null && url != null) {
                // Each placeholder in the template is swapped for the matching profile or scan
                // value.
                val result =
                    url.replace("{userId}", profileId)
                        .replace("{emailAddress}", email)
                        .replace("{scanId}", id)
                Timber.i("Formed URL = $result")
                return result
            } else {
                return null
            }
        }

    private fun leaveStylistTab() {
        // Switches the home tabs to history through the app-wide tabs fragment.
        commonApp.tabsFragment.openTab(HomeTabs.Tab.HISTORY)
    }

    private fun onTakeNewMeasurement() {
        navigateLiveData.postEvent(
            TakeNewMeasurementsNavigation(
                recordCallback = object :
                    RecordCallback {
                    // Forwards the measurement result, which may be null, into handleAcquisition.
                    override fun onRecord(intent: Intent?) {
                        handleAcquisition.postValue(intent)
                    }
                })
        )
    }

    override fun onDetach() {
        super.onDetach()
        // Disposing stops both stream subscriptions; nulling the field lets a later onAttach build
        // a fresh container.
        compositeDisposable?.dispose()
        compositeDisposable = null
    }
}
