/*
 * Backs a settings screen that can be hosted by either HomeActivity or SettingsActivity. onAttach
 * injects dependencies from the host and subscribes to the unit, display-averages, profile and
 * local-scan streams, copying their results into LiveData fields the view observes. Every
 * subscription is registered through addDisposable. User actions do one of three things: post
 * navigation events to navigationLiveData, write preferences through the set use cases, or run
 * profile changes bracketed by progress-dialog events. Name changes and account deletion read
 * profileLiveData.value!!, so the profile stream must have emitted before they are called.
 */
package com.ralrivan.common.ui.home

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.common.extensions.lifecycle.postEvent
import com.common.extensions.rx.ExtConsumer
import com.common.extensions.rx.subscribe
import com.common.models.AlertDialogActionModel
import com.common.models.AlertDialogText
import com.common.models.Event
import com.common.models.LoadingModel
import com.common.models.data
import com.common.models.error
import com.common.models.getData
import com.common.models.getError
import com.common.models.isError
import com.common.models.isSuccess
import com.common.mvvm.BaseFragmentViewModel
import com.common.mvvm.BaseNavigation
import com.ralrivan.common.BuildConfig
import com.ralrivan.common.CommonApp
import com.ralrivan.common.R
import com.ralrivan.common.domain.GetHasLocalScansUseCase
import com.ralrivan.common.domain.ObserveDisplayAveragesUseCase
import com.ralrivan.common.domain.ObserveIsMetricUseCase
import com.ralrivan.common.domain.SetDisplayAveragesUseCase
import com.ralrivan.common.domain.SetIsMetricUseCase
import com.ralrivan.common.domain.UpdateCognitoNameUseCase
import com.ralrivan.common.domain.amplify.AmplifyDeleteProfileUseCase
import com.ralrivan.common.domain.amplify.AmplifyLogoutUseCase
import com.ralrivan.common.domain.amplify.AmplifyObserveProfileUseCase
import com.ralrivan.common.domain.amplify.AmplifySetProfileNameUseCase
import com.ralrivan.common.managers.FeatureManager
import com.ralrivan.common.managers.ModelManager
import com.ralrivan.common.models.AmplifyProfile
import com.ralrivan.common.models.Gender
import com.ralrivan.common.ui.changeProfile.ChangeNameNavigation
import com.ralrivan.common.ui.changeProfile.ChangePasswordNavigation
import com.ralrivan.common.ui.settings.SettingsActivity
import com.ralrivan.common.ui.setup.SelectDateOfBirthNavigationWithBackstack
import com.ralrivan.common.ui.setup.UpdateGenderNavigation
import com.ralrivan.common.ui.setup.UpdateHeightNavigation
import com.ralrivan.common.ui.setup.UpdateWeightNavigation
import com.ralrivan.common.utils.AnalyticsUtils
import com.ralrivan.common.utils.StringUtils
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

/**
 * All injected fields are lateinit and are filled only in onAttach, so no other method may run
 * before onAttach has completed for a supported host.
 */
class SettingsViewModel : BaseFragmentViewModel() {

    /**
     * Holds the latest successful result of getHasLocalScansUseCase and stays false until that
     * stream succeeds. onLogoutClicked reads it to decide whether to show the extra warning about
     * unsent scans.
     */
    var hasLocalScans: Boolean = false

    @Inject
    internal lateinit var app: CommonApp

    @Inject
    internal lateinit var observeIsMetricUseCase: ObserveIsMetricUseCase

    @Inject
    internal lateinit var setIsMetricUseCase: SetIsMetricUseCase

    @Inject
    internal lateinit var observeDisplayAveragesUseCase: ObserveDisplayAveragesUseCase

    @Inject
    internal lateinit var setDisplayAveragesUseCase: SetDisplayAveragesUseCase

    /**
     * Injected rather than created here, so navigation events reach whoever observes the instance
     * the host's injector provides.
     */
    @Inject
    internal lateinit var navigationLiveData: MutableLiveData<Event<BaseNavigation>>

    @Inject
    internal lateinit var amplifyObserveProfileUseCase: AmplifyObserveProfileUseCase

    @Inject
    internal lateinit var amplifySetProfileNameUseCase: AmplifySetProfileNameUseCase

    @Inject
    internal lateinit var amplifyDeleteProfileUseCase: AmplifyDeleteProfileUseCase

    @Inject
    internal lateinit var amplifyLogOutUseCase: AmplifyLogoutUseCase

    @Inject
    internal lateinit var updateCognitoNameUseCase: UpdateCognitoNameUseCase

    @Inject
    internal lateinit var getHasLocalScansUseCase: GetHasLocalScansUseCase

    @Inject
    internal lateinit var modelManager: ModelManager

    /**
     * Fed both by the stored preference observed in onAttach and immediately by setIsMetric, so
     * the toggle reflects a choice before it is persisted.
     */
    val isMetricUnitsLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val displayAveragesLiveData: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Latest profile from the profile stream. onChangeName and account deletion take userId from
     * it with !!, so they throw if it is still empty.
     */
    val profileLiveData: MutableLiveData<AmplifyProfile> = MutableLiveData()
    var buildNumberLiveData: MutableLiveData<String> = MutableLiveData()

    /**
     * Becomes false only when the host is SettingsActivity.
     */
    private var isTab = true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only these two hosts supply an injector. Any other context falls through to the
        // exception below, which keeps the lateinit fields from being used uninitialised.
        if (context is HomeActivity || context is SettingsActivity) {
            if (context is HomeActivity) {
                context.homeComponent.inject(this)
            }

            if (context is SettingsActivity) {
                isTab = false
                context.injector().inject(this)
            }

            // listen for is metric
            addDisposable(subscribe(
                observeIsMetricUseCase.observable(Unit), ExtConsumer {
                    if (it.isSuccess) {
                        Timber.i("observeIsMetricUseCase: isMetric=" + it.data)
                        // A success result is assumed to carry data, so the !! turns a missing
                        // value into a crash rather than a silent skip.
                        isMetricUnitsLiveData.postValue(it.data!!)
                    } else if (it.isError) {
                        Timber.e("observeIsMetricUseCase: failed=" + it.error!!.message)
                    }
                }
            ))

            // listen for display averages
            addDisposable(subscribe(
                observeDisplayAveragesUseCase.observable(Unit), ExtConsumer {
                    if (it.isSuccess) {
                        displayAveragesLiveData.postValue(it.data!!)
                    } else if (it.isError) {
                        Timber.e("observeDisplayAveragesUseCase: failed" + it.error!!.message)
                    }
                }
            ))

            // listen for new profiles
            addDisposable(subscribe(
                amplifyObserveProfileUseCase.observable(Unit).subscribeOn(Schedulers.io()), ExtConsumer {
                    if (it.isSuccess) {
                        Timber.i("Posting Profile = " + it.data.get())
                        profileLiveData.postValue(it.data.get())
                    }
                }
            ))

            // Posted once per attach; the version name does not change while the screen is shown.
            buildNumberLiveData.postValue(app.getBuildVersionName())

            addDisposable(subscribe(
                getHasLocalScansUseCase.observable(Unit).subscribeOn(Schedulers.io()), ExtConsumer {
                    if (it.isSuccess) {
                        // Failed emissions are ignored, so the previous value, initially false, is
                        // kept.
                        hasLocalScans = it.data!!
                    }
                }
            ))


        } else {
            throw UnsupportedOperationException("Unsupported context type: " + context.javaClass.simpleName)
        }
    }

    /**
     * Returns false only when validation fails, after showing an error dialog. True means the
     * request was started, not that it succeeded. On success the Cognito name is updated next, and
     * the progress dialog stays up until that step finishes. On a first-step error the dialog is
     * hidden immediately.
     */
    fun onChangeName(name: String): Boolean {
        Timber.i("onChangeName: name=$name")

        if(!StringUtils.validateName(name)) {
            showAlertDialog(AlertDialogText.from(R.string.error), AlertDialogText.from(R.string.name_is_not_valid))
            return false
        }

        // Produces the pair of name parts that both the profile request and updateCognitoName
        // expect.
        val names = AmplifyProfile.formatNameForRequest(name)

        postEvent(progressDialogLiveData, LoadingModel(app.getString(R.string.please_wait)))

        addDisposable(subscribe(
            amplifySetProfileNameUseCase.disposable(profileLiveData.value!!.userId, names), ExtConsumer {
                if (it.isSuccess) {
                    // The progress dialog is not cleared here; updateCognitoName clears it when
                    // the second request completes.
                    updateCognitoName(names)
                } else if (it.isError) {
                    postEvent(progressDialogLiveData, LoadingModel.DEFAULT)
                    Timber.e("changeProfileNameUseCase: failed=" + it.error!!.message)
                }
            }
        ))

        return true
    }

    /**
     * Hides the progress dialog on any outcome, which closes the dialog opened in onChangeName
     * whether this request succeeds or fails.
     */
    private fun updateCognitoName(names: kotlin.Pair<String, String>) {
        addDisposable(subscribe(
            updateCognitoNameUseCase.disposable(names), ExtConsumer {
                postEvent(progressDialogLiveData, LoadingModel.DEFAULT)
                if (it.isError) {
                    Timber.e("updateCognitoNameUseCase: failed=" + it.error!!.message)
                }
            }
        ))
    }

    fun onChangeNameClicked() {
        Timber.i("onChangeNameClicked")
        postEvent(navigationLiveData, ChangeNameNavigation)
    }

    fun onChangePwdClicked() {
        Timber.i("onChangePwdClicked")
        postEvent(navigationLiveData, ChangePasswordNavigation)
    }

    /**
     * The EU choice stores metric as true; the US choice below stores false.
     */
    fun onEuUnitsSelected() {
        Timber.i("onEuUnitsSelected")
        setIsMetric(true)
    }

    fun onUsUnitsSelected() {
        Timber.i("onUsUnitsSelected")
        setIsMetric(false)
    }

    /**
     * Gender can be changed only when the build has no fixed gender target (NONE).
     */
    fun isGenderSelectionAvailable(): Boolean {
        return Gender.NONE == BuildConfig.APP_GENDER_TARGET
    }

    fun onChangeGenderSelected() {
        Timber.i("onChangeGenderSelected")
        postEvent(navigationLiveData, UpdateGenderNavigation)
    }

    fun onChangeAgeSelected() {
        Timber.i("onChangeAgeSelected")
        postEvent(navigationLiveData, SelectDateOfBirthNavigationWithBackstack)
    }

    fun onChangeHeightSelected() {
        Timber.i("onChangeHeightSelected")
        postEvent(navigationLiveData, UpdateHeightNavigation)
    }

    fun onChangeWeightSelected() {
        Timber.i("onChangeWeightSelected")
        postEvent(navigationLiveData, UpdateWeightNavigation)
    }

    fun onWatchTutorialClicked() {
        // The analytics event is logged before navigating, so it is recorded even if the
        // navigation is not handled.
        AnalyticsUtils.logEventWithName("event_visit_support")
        postEvent(navigationLiveData, TutorialNavigation(null))
    }

    fun onFAQPressed() {
        // The !! throws if the feature configuration has no value for this key; the same applies
        // to the other two URL handlers.
        val webUrl = FeatureManager.getStringValueForKey("url_faq")!!
        postEvent(navigationLiveData, OpenWebBrowserNavigation(webUrl))
    }

    fun onPrivacyPolicyClicked() {
        val webUrl = FeatureManager.getStringValueForKey("url_privacy_policy")!!
        postEvent(navigationLiveData, OpenWebBrowserNavigation(webUrl))
    }

    fun onSupportPressed() {
        val webUrl = FeatureManager.getStringValueForKey("url_support")!!
        postEvent(navigationLiveData, OpenWebBrowserNavigation(webUrl))
    }

    /**
     * Asks for confirmation first. If local scans are pending, a second confirmation warns that
     * they will be lost. Only after confirming does clearing and logout start.
     */
    fun onLogoutClicked() {
        Timber.i("onLogoutClicked")

        showAlertDialog(
            AlertDialogText.DEFAULT,
            AlertDialogText.from(R.string.log_out_confirmation),
            AlertDialogActionModel(
                AlertDialogText.from(android.R.string.yes)
            ) {
                // Uses the value last recorded in onAttach, not a fresh query.
                if (hasLocalScans) {
                    showAlertDialog(
                        AlertDialogText.DEFAULT,
                        AlertDialogText.from("You have scans waiting to upload that will be lost, are you sure?"),
                        AlertDialogActionModel(AlertDialogText.from(android.R.string.yes)) {
                            // clear local sessions then logout
                            clearLocalSessions()
                        },
                        AlertDialogActionModel(
                            AlertDialogText.from(android.R.string.cancel)
                        )
                    )
                } else {

                    // clear local sessions then logout
                    clearLocalSessions()
                }
            }, AlertDialogActionModel(
                AlertDialogText.from(android.R.string.cancel)
            )
        )
    }

    fun onDeleteAccountClicked() {
        Timber.i("onDeleteAccountClicked")
        // Cancel is passed as the first action and Delete as the second. Only Delete starts the
        // request.
        showAlertDialog(
            AlertDialogText.from(R.string.are_you_sure),
            AlertDialogText.from(R.string.delete_account_confirmation),
            AlertDialogActionModel(
                AlertDialogText.from(android.R.string.cancel)
            ), AlertDialogActionModel(
                AlertDialogText.from(R.string.delete)
            ) {

                val dialogText = app.getString(R.string.please_wait)
                postEvent(progressDialogLiveData, LoadingModel(dialogText))

                addDisposable(subscribe(
                    amplifyDeleteProfileUseCase.disposable(profileLiveData.value!!.userId), ExtConsumer {
                        postEvent(progressDialogLiveData, LoadingModel.DEFAULT)
                        // Deletion counts as successful only when the call succeeded and returned
                        // true. A false result takes the error branch and is logged as "false"
                        // because there is no error message.
                        if (it.isSuccess && it.data) {
                            // Clearing local sessions ends in logout via the callback, so the
                            // deleted account's session is also closed.
                            clearLocalSessions()
                        } else {
                            Timber.e("deleteProfileUseCase: failed=" + (if (it.isError) it.error!!.message else "false"))
                            showAlertDialog(
                                AlertDialogText.from(R.string.error),
                                AlertDialogText.from(R.string.error_deleting_account)
                            )
                        }
                    }
                ))
            },
            true
        )
    }

    fun onBuyScanKitClicked() {
        postEvent(navigationLiveData, OpenScanKitNavigation)
    }

    /**
     * Logout is deferred until the app reports that local sessions are cleared, so clearing always
     * finishes before logout starts.
     */
    internal fun clearLocalSessions() {
        performClear(object : LocalSessionsClearedCallback {
            override fun onLocalSessionsCleared() {
                doLogout()
            }
        })
    }

    private fun performClear(callback: LocalSessionsClearedCallback) {
        app.clearLocalSessions(callback)
    }

    fun onChangeDisplayAverages(isChecked: Boolean) {
        // The chosen value is captured so the success log reports what was requested.
        val thisValue = isChecked
        addDisposable(subscribe(
            setDisplayAveragesUseCase.observable(thisValue), ExtConsumer {
                if (it.isSuccess) {
                    Timber.i("setDisplayAveragesUseCase: set to $thisValue")
                } else if (it.isError) {
                    Timber.e("setDisplayAveragesUseCase: failed=" + it.error!!.message)
                }
            }
        ))
    }

    internal fun doLogout() {
        // A failure is only logged; the subscription is registered with addDisposable like the
        // other subscriptions.
        val disposable = amplifyLogOutUseCase.completable().subscribe({}, { Timber.e(it) })
        addDisposable(disposable)
    }

    private fun setIsMetric(isMetric: Boolean) {
        // Posted before the write so the UI updates at once. If the write fails, only a log entry
        // results, and the observed preference stream determines what is shown later.
        isMetricUnitsLiveData.postValue(isMetric)
        addDisposable(subscribe(
            setIsMetricUseCase.observable(isMetric), ExtConsumer {
                if (it.isSuccess) {
                    Timber.i("setIsMetricUseCase: set to $isMetric")
                } else if (it.isError) {
                    Timber.e("setIsMetricUseCase: failed=" + it.error!!.message)
                }
            }
        ))
    }

}
