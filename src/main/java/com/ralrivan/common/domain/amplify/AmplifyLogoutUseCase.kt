/*
 * Runs the logout sequence, in which the authorization manager signs out first and local cleanup
 * runs only after that Completable completes. The cleanup resets stored IBV data, prompts, flags,
 * models, measure types, profiles, measurement tables and the network adapter's user id. It then
 * finishes settings, disconnects Google Fit, stops the scheduler and sends the splash or home
 * activity back toward authentication. If sign-out fails, none of the cleanup runs.
 */
package com.ralrivan.common.domain.amplify

import com.ralrivan.common.CommonApp
import com.ralrivan.common.managers.AuthorizationManager
import com.ralrivan.common.managers.GoogleFitManager
import com.ralrivan.common.managers.MeasureTypeManager
import com.ralrivan.common.managers.MeasurementsManager
import com.ralrivan.common.managers.ModelManager
import com.ralrivan.common.managers.ProfileManager
import com.ralrivan.common.managers.ScheduleManager
import com.ralrivan.common.managers.SettingsManager
import com.ralrivan.common.models.UserJourney
import com.ralrivan.common.networking.AmplifyNetworkAdapterImpl
import com.ralrivan.common.ui.home.HomeActivity
import com.ralrivan.common.ui.settings.SettingsActivity
import com.ralrivan.common.ui.splash.SplashActivity

import io.reactivex.rxjava3.core.Completable

import javax.inject.Inject

/** Use Case Amplify Logout sequence */
@JvmSuppressWildcards
class AmplifyLogoutUseCase @Inject constructor(
    private val authManager: AuthorizationManager,
    private val profileManager: ProfileManager,
    private val settingsManager: SettingsManager,
    private val modelManager: ModelManager,
    private val commonApp: CommonApp,
    private val measureTypeManager: MeasureTypeManager,
    private val measurementsManager: MeasurementsManager
) {

    fun completable(preserveShareUri: Boolean = false): Completable =
        authManager.amplifyLogout(preserveShareUri).doOnComplete {
            commonApp.clearIbvData()
            settingsManager.askedAboutScanKit = false
            UserJourney.reset()
            profileManager.showSampleData = false
            profileManager.askedAboutGoogleFit = false
            modelManager.deleteAllObjects()
            measureTypeManager.reset()
            profileManager.clearProfiles()
            measurementsManager.emptyTables()
            // Clearing the user id matches the observe-profile use case, which also clears it
            // whenever no profile is present.
            AmplifyNetworkAdapterImpl.userId = null
            SettingsActivity.settingsActivity?.finish()
            GoogleFitManager.disconnectGoogleFit(commonApp)
            ScheduleManager.stopScheduler()
            // The static activity references are null-checked, so only activities that are
            // currently referenced get redirected.
            SplashActivity.splashActivity?.continueToAuth()
            HomeActivity.homeActivity?.returnToAuthorization()
        }
}
