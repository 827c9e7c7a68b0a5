package com.ralrivan.common.ui.setup

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.common.extensions.lifecycle.postEvent
import com.common.models.EventObserver
import com.common.mvvm.Navigation
import com.ralrivan.common.R
import com.ralrivan.common.databinding.ActivitySetupBinding
import com.ralrivan.common.models.UserJourney
import com.ralrivan.common.ui.BaseAuthorizedActivity
import com.ralrivan.common.ui.home.HomeActivity
import com.ralrivan.common.ui.home.HomeNavigation
import com.ralrivan.common.ui.home.OpenScanKitNavigation
import com.ralrivan.common.ui.home.TabsViewModel
import com.ralrivan.common.ui.home.measurements.RecordCallback
import timber.log.Timber

/**
 * Hosts the setup flow. It binds its view model to the layout and turns the view model's
 * navigation events into screen changes. It also launches record and upload screens for results,
 * then routes each result back into the shared journey flags, the stored callback and the view
 * model.
 */
class SetupActivity : BaseAuthorizedActivity<SetupActivityViewModel, ActivitySetupBinding>() {
    /**
     * Holds the callback from the latest start or show call, so each call replaces the previous
     * one; onActivityResult invokes it only for finished or deferred recordings.
     */
    private var recordCallback: RecordCallback? = null

    override fun getViewModelClass(): Class<SetupActivityViewModel> {
        return SetupActivityViewModel::class.java
    }

    override fun getViewModelFactory(): SetupActivityViewModelFactory {
        // Reads the Bundle that createIntent stored under "bundle", which is null when the
        // activity was started without one.
        return SetupActivityViewModelFactory(intent.getBundleExtra("bundle"))
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_setup
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        updateStatusBarColor(R.color.color_toolbar_dark)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        // Publishes this instance in the companion so other code can reach the running setup
        // activity.
        setupActivity = this

        // Each navigation the view model posts, including those posted from onActivityResult, goes
        // to the view model's resolver with this activity as its context.
        viewModel.navigation.observe(this, EventObserver { nav: Navigation ->
            Timber.i("navigationLiveData: navigate to " + nav.javaClass.simpleName)
            viewModel.navigationResolver.resolve(this@SetupActivity, nav)
        })
    }

    val setupComponent: SetupComponent get() = viewModel.getSetupComponent()

    override fun onDestroy() {
        if (setupActivity === this) {
            setupActivity = null
        }
        super.onDestroy()
    }


    override fun onBackPressed() {
        // When setup was opened to update data before a scan, backing out clears the shared
        // weightUpdated flag and reports RESULT_CANCELED before the normal back handling runs.
        if (viewModel.updatingForScan) {
            ScanNowViewModel.weightUpdated = false
            setResult(RESULT_CANCELED)
        }
        super.onBackPressed()
    }

    @Suppress("DEPRECATION")
    fun startRecordProcess(
        scanModeSelectEnabled: Boolean,
        useSelfScanMode: Boolean,
        recordCallback: RecordCallback?,
        allowSkippingGuide: Boolean,
        intent: Intent
    ) {
        // Gender and units are copied into the extras so the record screen starts with the user's
        // settings; its result returns under RECORD_REQUEST_CODE.
        this.recordCallback = recordCallback
        intent.putExtra("gender", viewModel.gender)
        intent.putExtra("allow_mode_selection", scanModeSelectEnabled)
        intent.putExtra("is_metric", getApp().isMetric())
        intent.putExtra("use_self_scan_mode", useSelfScanMode)
        intent.putExtra("allow_guide_skipping", allowSkippingGuide)

        @Suppress("DEPRECATION")
        startActivityForResult(intent, HomeActivity.RECORD_REQUEST_CODE)
    }

    @Suppress("DEPRECATION")
    fun startUploadProcess(intent: Intent, recordCallback: RecordCallback?) {
        this.recordCallback = recordCallback
        @Suppress("DEPRECATION")
        startActivityForResult(intent, HomeActivity.UPLOAD_REQUEST_CODE)
    }

    @Suppress("DEPRECATION")
    fun showProcessingInProgress(intent: Intent, recordCallback: RecordCallback?) {
        this.recordCallback = recordCallback
        @Suppress("DEPRECATION")
        startActivityForResult(intent, HomeActivity.UPLOAD_REQUEST_CODE)
    }

    fun showScanFailedWhileClosed(intent: Intent, recordCallback: RecordCallback?) {
        this.recordCallback = recordCallback
        @Suppress("DEPRECATION")
        startActivityForResult(intent, HomeActivity.UPLOAD_REQUEST_CODE)
    }

    fun setProgressBackOnStep(step: SetupActivityViewModel.SetupSteps) {
        viewModel.setProgressBackOneStep(step)
    }

    fun hideProgressBar() {
        viewModel.hideProgressBar()
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // For a recording, RESULT_OK and UPLOAD_LATER are handled alike: mark the scan finished,
        // pass the data to the callback and post navigation home. BUY_SCAN_KIT_SELECTED opens the
        // scan kit screen, PROCESSING_FAILED or UPLOAD_CANCELLED rechecks successful scans, and
        // any other code does nothing.
        if (requestCode == HomeActivity.RECORD_REQUEST_CODE) {
            RESULT_OK.let {
                if (resultCode == it) {
                    UserJourney.hasFinishedScan = true
                    UserJourney.hasRecentlyFinishedScan = true
                    recordCallback?.onRecord(data)
                    // openToLanding is set before the home navigation is posted, so the tabs
                    // screen can read it when it opens.
                    TabsViewModel.openToLanding = true
                    viewModel.navigation.postEvent(HomeNavigation(null))
                }
            }
            HomeActivity.UPLOAD_LATER.let {
                if (resultCode == it) {
                    UserJourney.hasFinishedScan = true
                    UserJourney.hasRecentlyFinishedScan = true
                    recordCallback?.onRecord(data)
                    TabsViewModel.openToLanding = true
                    viewModel.navigation.postEvent(HomeNavigation(null))
                }
            }
            HomeActivity.BUY_SCAN_KIT_SELECTED.let {
                if (resultCode == it) {
                    viewModel.navigation.postEvent(OpenScanKitNavigation)
                }
            }
            HomeActivity.PROCESSING_FAILED.let {
                if (resultCode == it || resultCode == HomeActivity.UPLOAD_CANCELLED) {
                    viewModel.checkSuccessfulScans()
                }
            }
        }
        // Every upload-type result, whatever its code, rechecks successful scans.
        if (requestCode == HomeActivity.UPLOAD_REQUEST_CODE) {
            viewModel.checkSuccessfulScans()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    fun setBackgroundResource(resourceId: Int?) {
        // A null resource id removes the root background instead of setting one.
        resourceId?.let {
            binding.root.setBackgroundResource(it)
        } ?: run {
            binding.root.background = null
        }
    }

    fun needToHideBackButton(step: SetupActivityViewModel.SetupSteps): Boolean {
        // A null hideBackButtonForStep hides the back button on every step. Otherwise only the
        // matching step hides it: with the value set to step X, asking for X returns true and any
        // other step returns false.
        return viewModel.hideBackButtonForStep == step || viewModel.hideBackButtonForStep == null
    }

    fun checkForShareCode() = viewModel.checkForShareCode()
    fun setBlackStatusBar() {}

    companion object {
        /**
         * The bundle is attached only when it is non-null, which matches the nullable read in
         * getViewModelFactory.
         */
        fun createIntent(appCtx: Context, bundle: Bundle? = null): Intent {
            return Intent(appCtx, SetupActivity::class.java).apply {
                bundle?.let {
                    putExtra("bundle", it)
                }
            }
        }

        var setupActivity: SetupActivity? = null
    }
}
