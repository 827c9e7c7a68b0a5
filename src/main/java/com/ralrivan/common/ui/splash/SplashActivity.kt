/*
 * Acts as the app's entry screen: it records any deep link, waits for the Firebase setup call,
 * then either blocks on a required update or continues to the first real screen. Control runs
 * onStart, the Firebase callbacks, checkForUpdate, then either the update dialog or continueApp.
 * Navigation is driven by events the view model publishes on navigateLiveDate, each a pair of a
 * SplashNavigate target and an argument. The deep-link segment must be stored in onCreate before
 * continueApp calls handleDeepLinking.
 */
package com.ralrivan.common.ui.splash

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.common.models.AlertDialogActionModel
import com.common.models.AlertDialogModel
import com.common.models.AlertDialogText
import com.common.models.EventObserver
import com.common.mvvm.BaseActivity
import com.ralrivan.common.CommonApp
import com.ralrivan.common.R
import com.ralrivan.common.databinding.ActivitySplashBinding
import com.ralrivan.common.futureself.FutureSelfWrapper
import com.ralrivan.common.managers.FeatureManager
import com.ralrivan.common.ui.authorization.AuthorizationActivity
import com.ralrivan.common.ui.intro.IntroActivity
import com.ralrivan.common.ui.setup.SetupActivity
import com.ralrivan.common.utils.FileUtils
import com.ralrivan.common.utils.NetworkUtils

class SplashActivity : BaseActivity<SplashActivityViewModel, ActivitySplashBinding>() {

    companion object {
        /**
         * Holds the most recently created instance, assigned in onCreate and cleared in onDestroy.
         */
        var splashActivity: SplashActivity? = null
    }

    override fun getViewModelClass(): Class<SplashActivityViewModel> {
        return SplashActivityViewModel::class.java
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_splash
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SplashActivity.splashActivity = this
        // Only the last path segment of the launch URI is kept; with no data URI the view model
        // gets null.
        viewModel.deepLinkType = intent.data?.lastPathSegment
    }

    override fun onDestroy() {
        if (SplashActivity.splashActivity === this) {
            SplashActivity.splashActivity = null
        }
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        window.statusBarColor = ContextCompat.getColor(this, R.color.splash_screen_background)
        // The first callback leads to the version check and the second to the blocking error
        // dialog; this runs on every onStart, not only the first.
        CommonApp.getInstance().setupFirebase({ checkForUpdate() }) { displayFailure() }
    }

    /**
     * The dialog cannot be cancelled, so its OK button is the only way out and it closes the whole
     * task.
     */
    private fun displayFailure() {
        val builder = AlertDialog.Builder(this, R.style.DialogTheme)
        builder.setTitle(getString(R.string.error))
        builder.setMessage(getString(R.string.failed_to_apply_settings))
        builder.setCancelable(false)
        builder.setPositiveButton(R.string.ok) { dialog, _ ->
            dialog.dismiss()
            finishAffinity()
        }
        builder.show()
    }

    private fun checkForUpdate() {
        val latestVersionCode = FeatureManager.getProductionVersionCode()
        // For example, build 41 against a production code of 42 takes the update path; equal or
        // higher codes go straight to continueApp.
        if (CommonApp.getInstance().getBuildVersionCode() < latestVersionCode) {
            // The observer is attached before the dialog is shown, so navigation events the
            // dialog's actions publish reach it.
            viewModel.navigateLiveDate.observe(this, EventObserver { data ->
                when (data.first) {
                    SplashNavigate.PLAY_MARKET_AND_FINISH -> {
                        val intent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=$packageName")
                        )
                        // resolveActivity returns null when nothing handles the intent, and
                        // starting it anyway would throw ActivityNotFoundException.
                        if (intent.resolveActivity(packageManager) != null) {
                            startActivity(intent)
                            finishAffinity()
                        } else {
                            // No market app available, fall back to the web store page
                            val intent2 = Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                            )
                            // If neither the store app nor a browser can open the link, nothing is
                            // started and the app stays on this screen.
                            if (intent2.resolveActivity(packageManager) != null) {
                                startActivity(intent2)
                                finishAffinity()
                            }
                        }
                    }
                    SplashNavigate.FINISH -> {
                        finishAffinity()
                    }
                    else -> {
                    }
                }
            })
            viewModel.showUpdateAppDialog()
        } else {
            continueApp()
        }
    }

    /**
     * Starts navigation through the view model without the network check, deep-link handling or
     * Future Self setup done in continueApp.
     */
    fun continueToAuth() {
        viewModel.navigateToNextScreen(false)
    }

    private fun hasInternetConnection(): Boolean {
        return if (!NetworkUtils.isNetworkAvailable()) {
            // The dialog's OK action reruns the whole version check, not just the connectivity
            // test, so a retry also rechecks the production version code.
            viewModel.alertDialogLiveData.postValue(
                AlertDialogModel(
                    isShown = true,
                    title = AlertDialogText.from(R.string.not_connected),
                    message = AlertDialogText.from(R.string.check_internet_connection),
                    positiveAction = AlertDialogActionModel(
                        text = AlertDialogText.from(R.string.ok),
                        callback = { checkForUpdate() }
                    )
                )
            )
            false
        } else {
            true
        }
    }

    private fun continueApp() {
        if (hasInternetConnection()) {
            viewModel.handleDeepLinking(intent.data)
            viewModel.setupRemoteConfig(this.applicationContext)
            // Files are prepared before FutureSelfWrapper.initialize receives the avatar folder
            // path.
            FileUtils.prepareFutureSelfFiles(this)
            FutureSelfWrapper.initialize(FileUtils.getAvatarFolder(this).absolutePath)
            viewModel.navigateLiveDate.observe(this, EventObserver { data ->
                when (data.first) {
                    SplashNavigate.INTRO -> {
                        // Each target forwards the event's second value to the next screen and
                        // then finishes only this activity.
                        startActivity(IntroActivity.createIntent(this, data.second))
                        finish()
                    }
                    SplashNavigate.AUTHORIZATION -> {
                        startActivity(AuthorizationActivity.createIntent(this, data.second))
                        finish()
                    }
                    SplashNavigate.SETUP -> {
                        val args = Bundle()
                        // SetupActivity receives skipped_login set to true rather than the event's
                        // second value.
                        args.putBoolean("skipped_login", true)
                        startActivity(SetupActivity.createIntent(this, args))
                        finish()
                    }
                    SplashNavigate.FINISH -> {
                        finish()
                    }
                    else -> {
                    }
                }
            })
        }
    }
}
