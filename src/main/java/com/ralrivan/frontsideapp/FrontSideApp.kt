/*
 * Wires a front-side scanning variant into the shared app base. It sets up dependency injection,
 * then analytics and Firebase Remote Config, and reads a raw GPP config file. It also supplies
 * navigation resolvers for the home and setup screens. These resolvers catch scan, upload and
 * status navigations, build intents for this variant's own capture and mode-select activities, and
 * pass every other navigation to the base class's resolver.
 */
package com.ralrivan.frontsideapp

import android.content.Intent
import com.welrivel.frontsideacquisition.ibv.IbvStorage
import com.common.mvvm.BaseMvvmActivity
import com.common.mvvm.BaseNavigationResolver
import com.common.mvvm.Navigation
import com.common.mvvm.NavigationResolver
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.ralrivan.common.CommonApp
import com.ralrivan.common.DiComponentManager
import com.ralrivan.common.managers.FeatureManager
import com.ralrivan.common.ui.home.HomeActivity
import com.ralrivan.common.ui.home.HomeActivityViewModel
import com.ralrivan.common.ui.home.ProcessingScanNavigation
import com.ralrivan.common.ui.home.ScanFailedWhileClosedNavigation
import com.ralrivan.common.ui.home.TakeNewMeasurementsNavigation
import com.ralrivan.common.ui.home.UploadLocalSessionNavigation
import com.ralrivan.common.ui.setup.ScanNowViewModel
import com.ralrivan.common.ui.setup.SetupActivity
import com.ralrivan.common.ui.setup.SetupActivityViewModel
import com.ralrivan.common.utils.AnalyticsUtils

class FrontSideApp : CommonApp() {

    /**
     * Set only while the home resolver handles TakeNewMeasurementsNavigation, and cleared once that
     * call returns; it is null otherwise.
     */
    private var homeActivity : HomeActivity? = null

    /**
     * The DI component is created and injected into this app before super.onCreate runs, so the
     * base startup that follows sees an initialised component.
     */
    override fun onCreate() {
        DiComponentManager.init(this)
        DiComponentManager.appComponent.inject(this)
        super.onCreate()
    }

    /**
     * Runs two Remote Config tasks in sequence, with defaults applied only after the settings task
     * succeeds. onSuccess is invoked only when both succeed; a failure at either step invokes
     * onFailure, and the defaults step is then never started. No fetch or activate is issued here.
     */
    override fun setupFirebase(onSuccess : () -> Unit, onFailure : () -> Unit) {
        AnalyticsUtils.setupAnalyticsWithID("FrontSideApp", this)
        val firebaseRemoteConfig = Firebase.remoteConfig
        val configSettings = remoteConfigSettings {
            minimumFetchIntervalInSeconds = 3600 // Fetch at most once an hour
        }
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings)
            .addOnSuccessListener(object : OnSuccessListener<Void?> {
                override fun onSuccess(v: Void?) {
                    // Defaults come from the bundled XML resource, so config reads have values
                    // before any fetch completes.
                    firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
                        .addOnSuccessListener(object: OnSuccessListener<Void?> {
                            override fun onSuccess(v: Void?) {
                                onSuccess.invoke()
                            }
                        }).addOnFailureListener(
                            object: OnFailureListener {
                                override fun onFailure(it: Exception) {
                                    onFailure.invoke()
                                }
                            }
                        )
                }
            })
            .addOnFailureListener(
                object : OnFailureListener {
                    override fun onFailure(it: Exception) {
                        onFailure.invoke()
                    }
                }
            )
    }

    override fun readGppConfig(): String {
        // Reads the whole raw resource as text; `use` closes the reader even if reading throws.
        return this@FrontSideApp.resources.openRawResource(R.raw.gpp_config).bufferedReader().use { it.readText() }
    }

    /**
     * Wraps the base resolver. It handles two navigation types and returns true for them, and
     * returns the base resolver's result for everything else.
     */
    override fun getHomeNavigationResolver(): NavigationResolver<HomeActivityViewModel> {
        val superResolver = super.getHomeNavigationResolver()
        return object : NavigationResolver<HomeActivityViewModel> {

            override fun resolve(
                activity: BaseMvvmActivity<HomeActivityViewModel>,
                navigation: Navigation
            ): Boolean {
                when (navigation) {
                    is TakeNewMeasurementsNavigation -> {
                        // The weight-updated flag is cleared before a new recording starts.
                        ScanNowViewModel.weightUpdated = false
                        // The unchecked cast throws ClassCastException if this resolver is
                        // attached to an activity other than HomeActivity.
                        homeActivity = activity as HomeActivity
                        val fsaSelectModeIntent = Intent(activity, FsaSelectModeActivity::class.java)
                        // Unlike the setup path, the first argument here is a fixed false rather
                        // than the feature flag, and no allowSkippingGuide value is passed.
                        homeActivity?.startRecordProcess(
                            false,
                            true,
                            navigation.recordCallback,
                            fsaSelectModeIntent
                        )
                        homeActivity = null
                    }
                    is UploadLocalSessionNavigation -> {
                        val fsaCaptureActivity = Intent(activity, FsaCaptureActivity::class.java)
                        // Extras are copied only when the navigation carries a bundle; with a null
                        // bundle the intent starts with no extras.
                        navigation.bundle?.apply {
                            fsaCaptureActivity.putExtras(this)
                        }
                        (activity as HomeActivity).startUploadProcess(fsaCaptureActivity)
                    }
                    else -> return superResolver.resolve(activity, navigation)
                }

                return true
            }
        }
    }

    override fun getSetupNavigationResolver(): NavigationResolver<SetupActivityViewModel> {
        val superResolver = super.getSetupNavigationResolver()
        // Built on BaseNavigationResolver, unlike the home resolver, which implements the
        // interface directly; anything not matched below still goes to the base setup resolver.
        return object : BaseNavigationResolver<SetupActivityViewModel>() {

            override fun resolve(
                activity: BaseMvvmActivity<SetupActivityViewModel>,
                navigation: Navigation
            ): Boolean {
                when (navigation) {
                    is TakeNewMeasurementsNavigation -> {
                        ScanNowViewModel.weightUpdated = false
                        val setupActivity = activity as SetupActivity
                        // Reads the remote feature flag on each navigation, so a changed config
                        // value affects the next recording start.
                        val selectMode = FeatureManager.getBoolValueForKey("feature_enable_scan_mode_selection")
                        val fsaSelectModeIntent = Intent(activity, FsaSelectModeActivity::class.java)
                        setupActivity.startRecordProcess(
                            selectMode,
                            true,
                            navigation.recordCallback,
                            navigation.allowSkippingGuide,
                            fsaSelectModeIntent)
                    }

                    is UploadLocalSessionNavigation -> {
                        val fsaCaptureActivity = Intent(activity, FsaCaptureActivity::class.java)
                        navigation.bundle?.apply {
                            fsaCaptureActivity.putExtras(this)
                        }
                        (activity as SetupActivity).startUploadProcess(fsaCaptureActivity, navigation.recordCallback)
                    }

                    is ScanFailedWhileClosedNavigation -> {
                        // Same intent-and-extras pattern as the upload case, but routed to the
                        // scan-failed screen with the navigation's record callback.
                        val fsaCaptureActivity = Intent(activity, FsaCaptureActivity::class.java)
                        navigation.bundle?.apply {
                            fsaCaptureActivity.putExtras(this)
                        }
                        (activity as SetupActivity).showScanFailedWhileClosed(fsaCaptureActivity, navigation.recordCallback)
                    }

                    is ProcessingScanNavigation -> {
                        // Same pattern again, routed to the processing-in-progress screen.
                        val fsaCaptureActivity = Intent(activity, FsaCaptureActivity::class.java)
                        navigation.bundle?.apply {
                            fsaCaptureActivity.putExtras(this)
                        }
                        (activity as SetupActivity).showProcessingInProgress(fsaCaptureActivity, navigation.recordCallback)
                    }

                    else -> return superResolver.resolve(activity, navigation)
                }

                return true
            }
        }
    }

    /**
     * The base class clears its data first, and then this variant's IBV storage is cleared as
     * well.
     */
    override fun clearIbvData() {
        super.clearIbvData()
        IbvStorage(this).clearData()
    }

    override fun getBuildVersionCode(): Int = 1594921240

    /**
     * The name embeds the same number that getBuildVersionCode returns.
     */
    override fun getBuildVersionName(): String = "3.1.0 (1594921240)"
}
