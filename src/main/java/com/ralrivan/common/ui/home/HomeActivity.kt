/*
 * Home screen host that turns navigation events from its view model into screen changes and
 * launches the record and upload activities. It calls them with startActivityForResult and sorts
 * their results by request code. Record launches put the current gender, the scan options and the
 * unit system into the intent extras. The record callback they store is invoked when the result
 * comes back. A successful scan marks the user journey, refreshes the has-scans state and switches
 * to the History tab. The GPP dialog is held back while the screen is not resumed and shown on the
 * next onResume.
 */
package com.ralrivan.common.ui.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.common.extensions.lifecycle.postEvent
import com.common.models.EventObserver
import com.ralrivan.common.CommonApp
import com.ralrivan.common.R
import com.ralrivan.common.UPDATE_WEIGHT_FOR_SCAN_RESULT
import com.ralrivan.common.databinding.ActivityHomeBinding
import com.ralrivan.common.models.HomeTabs
import com.ralrivan.common.models.UserJourney
import com.ralrivan.common.ui.BaseAuthorizedActivity
import com.ralrivan.common.ui.home.measurements.RecordCallback
import com.ralrivan.common.utils.ColorUtils
import timber.log.Timber

/**
 * Home screen activity that resolves navigation events and launches the record and upload flows
 */
class HomeActivity :
    BaseAuthorizedActivity<HomeActivityViewModel, ActivityHomeBinding>(),
    TutorialDialogFragment.SkipTutorialListener {
    /**
     * Set by showGppDataSentDialog when it could not show the dialog, and read in onResume to show
     * it then.
     */
    private var needToShowGppDialog = false
    /**
     * Last value from viewModel.genderData; it stays null until the LiveData emits, and a null is
     * then passed as the "gender" extra.
     */
    private var gender: String? = null
    /**
     * Holds one callback at a time: each startRecordProcess call replaces it, and onActivityResult
     * calls whichever one was stored last.
     */
    private var recordCallback: RecordCallback? = null

    /**
     * Notified with the scan id when a GPP flow ends; GppFlowListener shows the data-sent dialog
     * only when that id matches its record id.
     */
    interface GppListener {
        fun onGppFlowFinished(scanId: String)
    }

    override fun getViewModelClass(): Class<HomeActivityViewModel> {
        return HomeActivityViewModel::class.java
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_home
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        // Publishes this instance through the companion so that code without an activity reference
        // can reach the home screen.
        homeActivity = this
        updateStatusBarColor(ColorUtils.resolveStatusBarColorResIdFromAttr(this))
        // EventObserver is used so that each navigation event is resolved once, even when LiveData
        // re-delivers the last value after a configuration change.
        viewModel.navigateLiveData.observe(
            this,
            EventObserver { navigation -> viewModel.navigationResolver.resolve(this, navigation) })
        setSupportActionBar(binding.toolbar?.toolbar)
        // Caches gender so that the record launch methods can add it to their intents without
        // reading the LiveData.
        viewModel.genderData.observe(this, Observer { value -> gender = value })
    }

    override fun onResume() {
        super.onResume()
        Timber.i("[okhttp|gpp] onResume() -> need to show GPP dialog: $needToShowGppDialog")
        // Passing true makes showGppDataSentDialog show the dialog even if the lifecycle state
        // check does not yet report RESUMED inside this callback.
        if (needToShowGppDialog) {
            showGppDataSentDialog(true)
        }
    }

    fun openShare(code: String) {
        viewModel.onShareSelected(code)
    }

    /**
     * Delegates the share code check to the view model
     */
    fun checkForShareCode() {
        viewModel.checkForShareCode()
    }

    val homeComponent: HomeComponent
        get() = viewModel.homeComponent

    /**
     * Use this method to start a record process with tutorial and scan kit options
     *
     * @param showTutorial             flag to control if so called tutorial should be shown or not
     * @param showScanKitQuestion      flag to control if so called scan kit question dialog should be shown or not
     * @param showTutorialQuestion     flag to control if the tutorial question should be shown or not
     * @param recordCallback           parsed callback be loaded after record process concluded
     * @param intent                   activity to be launched to start record process
     */
    fun startRecordProcess(
        showTutorial: Boolean,
        showScanKitQuestion: Boolean,
        showTutorialQuestion: Boolean,
        recordCallback: RecordCallback?,
        intent: Intent
    ) {
        // Stored before launching so that onActivityResult can hand the returned intent to this
        // callback.
        this.recordCallback = recordCallback
        intent.putExtra("gender", gender)
        // This overload always turns the carte-blanch style off; the mode-selection overload never
        // sets the extra.
        intent.putExtra(KEY_CARTE_BLANCH_STYLE, false)
        intent.putExtra(KEY_ASK_SHOW_TUTORIAL, showTutorialQuestion)
        intent.putExtra(KEY_ASK_ABOUT_SCAN_KIT, showScanKitQuestion)
        intent.putExtra(KEY_SHOW_TUTORIAL, showTutorial)
        startActivityForResult(intent, RECORD_REQUEST_CODE)
    }

    /**
     * Use this method to start a record process that supports scan mode selection
     *
     * @param scanModeSelectEnabled flag to control if user can choose the scan mode
     * @param useSelfScanMode       flag to control what mode should be used by default
     * @param recordCallback        parsed callback be loaded after record process concluded
     * @param intent                activity to be launched to start record process
     */
    fun startRecordProcess(
        scanModeSelectEnabled: Boolean,
        useSelfScanMode: Boolean,
        recordCallback: RecordCallback?,
        intent: Intent
    ) {
        this.recordCallback = recordCallback
        intent.putExtra("gender", gender)
        intent.putExtra(KEY_ALLOW_MODE_SELECTION, scanModeSelectEnabled)
        // The record screen gets its unit system from the application rather than from the caller.
        intent.putExtra(KEY_IS_METRIC, getApp().isMetric())
        intent.putExtra(KEY_USE_SELF_SCAN_MODE, useSelfScanMode)
        startActivityForResult(intent, RECORD_REQUEST_CODE)
    }

    /**
     * Use this method to start an upload process with given upload intent
     *
     * @param intent predefined and parameter filled intent to launch
     */
    fun startUploadProcess(intent: Intent) {
        startActivityForResult(intent, UPLOAD_REQUEST_CODE)
    }

    /**
     * The request code picks the branch; within the record branch each result code is tested
     * separately. For example, RECORD_REQUEST_CODE with UPLOAD_LATER (13) marks the scan finished
     * and opens History but skips the GPP check.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == RECORD_REQUEST_CODE) {
            // Runs for every record result code, including cancel, and gets data even when it is
            // null.
            recordCallback?.onRecord(data)
            if (resultCode == Activity.RESULT_OK) {
                UserJourney.setHasFinishedScan(true)
                UserJourney.hasRecentlyFinishedScan = true
                checkGppFlow(data)
                viewModel.updateHasScans(true)
                // Opening the tab needs the CommonApp application type; tabsFragment may be null,
                // and then nothing opens.
                if (application is CommonApp) {
                    (application as CommonApp).tabsFragment?.openTab(HomeTabs.Tab.HISTORY)
                }
            }
            if (resultCode == UPLOAD_LATER) {
                UserJourney.setHasFinishedScan(true)
                UserJourney.hasRecentlyFinishedScan = true
                viewModel.updateHasScans(true)
                if (application is CommonApp) {
                    (application as CommonApp).tabsFragment?.openTab(HomeTabs.Tab.HISTORY)
                }
            }
            // This result means the user chose to buy a scan kit, so the scan kit screen opens
            // through the normal navigation path.
            if (resultCode == Companion.BUY_SCAN_KIT_SELECTED) {
                postEvent(viewModel.navigateLiveData, OpenScanKitNavigation)
            }
        }
        // On success this starts a new measurement with the tutorial flag false and a callback
        // that ignores the result.
        if (requestCode == UPDATE_WEIGHT_FOR_SCAN_RESULT) {
            if (resultCode == Activity.RESULT_OK) {
                postEvent(
                    viewModel.navigateLiveData,
                    TakeNewMeasurementsNavigation(false, object : RecordCallback {
                        override fun onRecord(intent: Intent?) {
                        }
                    })
                )
            }
        }
        // A successful upload refreshes the has-scans state but, unlike a record result, does not
        // change UserJourney or the tab.
        if (requestCode == UPLOAD_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // check if we could start a GPP flow
            checkGppFlow(data)
            viewModel.updateHasScans(true)
        }
        // Always called last, so that fragments that started activities still receive their
        // results.
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun checkGppFlow(data: Intent?) {
        Timber.i("GPP Config is null or GPP flow is disabled")
    }

    /**
     * Shows a non-cancelable dialog with a single dismiss button. GppFlowListener calls it from
     * the UI thread with the default false.
     */
    internal fun showGppDataSentDialog(
        isResumeCallbackOccured: Boolean = false
    ) {
        Timber.i("[okhttp|gpp] trying to show GPP dialog")
        // Example: called while paused with false gives no dialog and sets the flag to true, so
        // the next onResume shows it. Called from onResume with true shows it and clears the flag.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) || isResumeCallbackOccured) {
            val builder = AlertDialog.Builder(this, R.style.DialogTheme)
            builder.setTitle(R.string.gpp_title)
                .setMessage(R.string.gpp_message)
                .setCancelable(false)
                .setPositiveButton(R.string.alert_dialog_default_positive) { dialog, id ->
                    dialog.dismiss()
                }
            builder.show()
        }
        // When the dialog could not be shown yet it is shown on the next resume
        needToShowGppDialog = !lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) && !isResumeCallbackOccured
        Timber.i("[okhttp|gpp] need to show GPP dialog: $needToShowGppDialog")
    }

    /**
     * The tutorial fragment reports back through onFinishTutorialDialog, because this class is its
     * SkipTutorialListener.
     */
    fun displayTutorialDialog() {
        val tutorialDialogFragment = TutorialDialogFragment()
        tutorialDialogFragment.show(supportFragmentManager, "MY DIALOG")
    }

    /**
     * Once the tutorial is done, the view model records that state and a new measurement starts
     * with the tutorial flag true.
     */
    override fun onFinishTutorialDialog() {
        val handleAcquisition = MutableLiveData<Intent>()
        viewModel.setNeedToShowTutorial()
        postEvent(
            viewModel.navigateLiveData,
            TakeNewMeasurementsNavigation(true, object : RecordCallback {
                override fun onRecord(intent: Intent?) {
                   handleAcquisition.postValue(intent)
                }
            })
        )

    }

    /**
     * Uses the injected factory when one is set and otherwise the default ViewModelProvider
     * factory; either way the view model is scoped to this activity.
     */
    fun initHomeViewModel() {
        if (getViewModelFactory() != null) {
            viewModel =
                ViewModelProvider(
                    this,
                    getViewModelFactory()!!
                ).get(getViewModelClass())
        } else {
            viewModel = ViewModelProvider(this).get(getViewModelClass())
        }
    }

    /**
     * Unlike onActivityResult, this casts the application to CommonApp without checking its type.
     */
    fun leaveScanTab(){
        (application as CommonApp).tabsFragment.openTab(HomeTabs.Tab.HISTORY)
    }

    fun returnToAuthorization() {
        viewModel.returnToSignIn()
    }

    /**
     * Request and result codes shared with the record and upload activities; the result codes must
     * match what those activities pass to setResult.
     */
    companion object {
        var homeActivity: HomeActivity? = null
        var BUY_SCAN_KIT_SELECTED = 780
        val RECORD_REQUEST_CODE = 11
        val UPLOAD_REQUEST_CODE = 12
        val UPLOAD_LATER = 13
        val UPLOAD_CANCELLED = 17
        val PROCESSING_FAILED = 19

        /**
         * Key for the record id, used for intent extras.
         */
        val RECORD_ID = "recordId"
    }

    override fun onDestroy() {
        if (homeActivity === this) {
            homeActivity = null
        }
        super.onDestroy()
    }

    // Back presses are ignored on this screen
    override fun onBackPressed() {

    }
}
