/*
 * Provides app-wide wiring for the Android application. On start it sets up logging, applies the
 * environment selection and subscribes to Amplify auth hub events. It logs those events and runs
 * the logout use case when a session expires. A static reference to the running instance gives
 * other code access to the injected managers through getInstance(). Per-screen navigation
 * resolvers turn Navigation values into fragment replacements or activity launches, falling back
 * to BaseNavigationResolver. Local scan sessions held by UploadManager are fetched, observed,
 * updated, deleted or cleared on background coroutines and mapped to AmplifyScanDataModel items
 * whose status depends on the size of the stored file.
 */
package com.ralrivan.common

import android.app.Application
import android.content.Intent
import android.net.Uri
import com.amplifyframework.auth.AuthChannelEventName
import com.amplifyframework.core.InitializationStatus
import com.amplifyframework.hub.HubChannel
import com.amplifyframework.rx.RxAmplify
import com.common.logger.LoggerInitializer
import com.common.mvvm.BaseMvvmActivity
import com.common.mvvm.BaseNavigationResolver
import com.common.mvvm.CustomAnimations
import com.common.mvvm.Navigation
import com.common.mvvm.NavigationResolver
import com.ralrivan.common.domain.amplify.AmplifyLogoutUseCase
import com.ralrivan.common.managers.AWSEnvironmentManager
import com.ralrivan.common.managers.FeatureManager
import com.ralrivan.common.managers.GoogleFitManager
import com.ralrivan.common.managers.ProfileManager
import com.ralrivan.common.managers.SettingsManager
import com.ralrivan.common.models.AmplifyScanDataModel
import com.ralrivan.common.models.AmplifyScanStatusModel
import com.ralrivan.common.models.MeasureType
import com.ralrivan.common.persistance.prefs.IStorage
import com.ralrivan.common.ui.addGoals.AddGoalsActivity
import com.ralrivan.common.ui.addGoals.AddGoalsActivityViewModel
import com.ralrivan.common.ui.addGoals.NewGoalListFragment
import com.ralrivan.common.ui.addGoals.NewGoalsListNavigation
import com.ralrivan.common.ui.addGoals.SetupConcreteGoalFragment
import com.ralrivan.common.ui.addGoals.SetupConcreteGoalNavigation
import com.ralrivan.common.ui.authorization.AuthActivityViewModel
import com.ralrivan.common.ui.authorization.AuthorizationActivity
import com.ralrivan.common.ui.authorization.ConfirmationFragment
import com.ralrivan.common.ui.authorization.ConfirmationNavigation
import com.ralrivan.common.ui.authorization.EmailNavigation
import com.ralrivan.common.ui.authorization.LoginFragment
import com.ralrivan.common.ui.authorization.LoginNavigation
import com.ralrivan.common.ui.authorization.ResetPasswordFragment
import com.ralrivan.common.ui.authorization.ResetPwdNavigation
import com.ralrivan.common.ui.authorization.SetupNavigation
import com.ralrivan.common.ui.authorization.SignUpFragment
import com.ralrivan.common.ui.authorization.SignUpNavigation
import com.ralrivan.common.ui.changeProfile.ChangeEmailNavigation
import com.ralrivan.common.ui.changeProfile.ChangeNameNavigation
import com.ralrivan.common.ui.changeProfile.ChangePasswordNavigation
import com.ralrivan.common.ui.changeProfile.ChangeProfileActivity
import com.ralrivan.common.ui.changeProfile.ChangeProfileNavigation
import com.ralrivan.common.ui.compareScans.CompareScansActivity
import com.ralrivan.common.ui.googleFit.GoogleFitActivity
import com.ralrivan.common.ui.history.MeasureTypeHistoryActivity
import com.ralrivan.common.ui.home.AddNewGoalNavigation
import com.ralrivan.common.ui.home.AuthNavigation
import com.ralrivan.common.ui.home.CompareScansNavigation
import com.ralrivan.common.ui.home.HomeActivity
import com.ralrivan.common.ui.home.HomeActivityViewModel
import com.ralrivan.common.ui.home.HomeNavigation
import com.ralrivan.common.ui.home.IntroNavigation
import com.ralrivan.common.ui.home.LocalSessionDeleteCallback
import com.ralrivan.common.ui.home.LocalSessionUpdatedCallback
import com.ralrivan.common.ui.home.LocalSessionsCallback
import com.ralrivan.common.ui.home.LocalSessionsClearedCallback
import com.ralrivan.common.ui.home.ManageTilesNavigation
import com.ralrivan.common.ui.home.MeasureTypeNavigation
import com.ralrivan.common.ui.home.OpenScanKitNavigation
import com.ralrivan.common.ui.home.OpenWebBrowserNavigation
import com.ralrivan.common.ui.home.ReturnToScanNowNavigation
import com.ralrivan.common.ui.home.SendEmailNavigation
import com.ralrivan.common.ui.home.SettingsNavigation
import com.ralrivan.common.ui.home.ShareNavigation
import com.ralrivan.common.ui.home.ShowTutorialDialog
import com.ralrivan.common.ui.home.TabsFragment
import com.ralrivan.common.ui.home.TermsAndConditionsNavigation
import com.ralrivan.common.ui.home.TutorialNavigation
import com.ralrivan.common.ui.intro.IntroActivity
import com.ralrivan.common.ui.manageTiles.ManageTilesActivity
import com.ralrivan.common.ui.scanHistory.ScanHistoryActivity
import com.ralrivan.common.ui.scanHistory.ScanHistoryNavigation
import com.ralrivan.common.ui.settings.SettingsActivity
import com.ralrivan.common.ui.settings.SettingsActivityViewModel
import com.ralrivan.common.ui.setup.AgreeToTermsFragment
import com.ralrivan.common.ui.setup.AgreeToTermsNavigation
import com.ralrivan.common.ui.setup.FirstTimeTutorialNavigation
import com.ralrivan.common.ui.setup.ProfileConfirmationFragment
import com.ralrivan.common.ui.setup.ProfileConfirmationNavigation
import com.ralrivan.common.ui.setup.ScanNowFragment
import com.ralrivan.common.ui.setup.ScanNowNavigation
import com.ralrivan.common.ui.setup.SelectDateOfBirthFragment
import com.ralrivan.common.ui.setup.SelectDateOfBirthNavigation
import com.ralrivan.common.ui.setup.SelectDateOfBirthNavigationWithBackstack
import com.ralrivan.common.ui.setup.SelectGenderFragment
import com.ralrivan.common.ui.setup.SelectGenderNavigation
import com.ralrivan.common.ui.setup.SelectHeightFragment
import com.ralrivan.common.ui.setup.SelectHeightNavigation
import com.ralrivan.common.ui.setup.SelectWeightFragment
import com.ralrivan.common.ui.setup.SelectWeightNavigation
import com.ralrivan.common.ui.setup.SetupActivity
import com.ralrivan.common.ui.setup.SetupActivityViewModel
import com.ralrivan.common.ui.setup.SetupNavigationType
import com.ralrivan.common.ui.setup.UpdateGenderNavigation
import com.ralrivan.common.ui.setup.UpdateHeightNavigation
import com.ralrivan.common.ui.setup.UpdateWeightForScanNavigation
import com.ralrivan.common.ui.setup.UpdateWeightNavigation
import com.ralrivan.common.ui.share.ShareActivity
import com.ralrivan.common.ui.tutorials.TutorialVideoActivity
import com.ralrivan.common.upload.UploadManager
import com.ralrivan.common.upload.db.AmplifyProcessingSession
import com.ralrivan.common.utils.DateUtils
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import java.io.File
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Abstract base Application: subclasses supply build version data and configuration, and may
 * override the navigation resolvers, the hidden measure types and the no-op hooks at the end.
 */
abstract class CommonApp : Application() {
    /**
     * Runs when the Application object is constructed, before onCreate, so getInstance() returns
     * this object from then on.
     */
    init {
        // Keep a reference to the running application for getInstance()
        instance = this
    }

    /**
     * Created once with the app and reused by every HomeNavigation in the home resolver, so the
     * same fragment instance is passed to replaceToFragmentNew each time.
     */
    val tabsFragment = TabsFragment()

    /**
     * The injected fields are lateinit, so reading any of them before injection has run throws
     * UninitializedPropertyAccessException. This use case runs when the auth hub reports an
     * expired session.
     */
    @Inject
    internal lateinit var amplifyLogoutUseCase: AmplifyLogoutUseCase

    /**
     * Backs getIsMale().
     */
    @Inject
    internal lateinit var profileManager: ProfileManager

    /**
     * Backs isMetric() and supplies the stored weight update time read by isWeightUpdateNeeded().
     */
    @Inject
    internal lateinit var settingsManager: SettingsManager

    /**
     * Read by the setup resolver to decide whether the Google Fit screen comes before Home.
     */
    @Inject
    internal lateinit var storage: IStorage

    /**
     * Holds the stored processing sessions; every local-session method below delegates to it.
     */
    @Inject
    internal lateinit var uploadManager: UploadManager

    private val compositeDisposable = CompositeDisposable()

    companion object {
        // Null only until the init block runs, which assigns it once per Application object.
        private var instance: CommonApp? = null

        fun getInstance(): CommonApp {
            // The non-null assertion throws NullPointerException if this is called before the
            // Application object has been constructed.
            return instance!!
        }
    }

    override fun onCreate() {
        super.onCreate()
        // The logger starts before the environment selection; the auth hub subscription is made
        // inside the first callback of applyEnvironmentSelection, so no hub events are observed
        // before that callback runs. The trailing lambda is empty.
        LoggerInitializer.init()
        AWSEnvironmentManager.applyEnvironmentSelection(this, {
            // Each hub event is reduced to its name string. Initialization results arrive on the
            // same channel, so the names are first compared with InitializationStatus values and
            // only then treated as auth event names.
            RxAmplify.Hub.on(HubChannel.AUTH)
                .map {
                    it.name
                }
                .subscribe(Consumer {
                    if (it == InitializationStatus.SUCCEEDED.toString()) {
                        Timber.i("Auth successfully initialized")
                    } else if (it == InitializationStatus.FAILED.toString()) {
                        Timber.e("Auth failed to initialized")
                    } else {
                        // valueOf throws IllegalArgumentException for a name that is not an
                        // AuthChannelEventName constant; under RxJava an exception thrown by the
                        // onNext consumer ends the subscription and is passed to the error
                        // consumer below.
                        when (AuthChannelEventName.valueOf(it)) {
                            AuthChannelEventName.SIGNED_IN -> {
                                Timber.i("User Signed In")
                            }
                            AuthChannelEventName.SIGNED_OUT -> {
                                Timber.i("User Signed Out")
                            }
                            AuthChannelEventName.SESSION_EXPIRED -> {
                                Timber.i("User Session Expired (Doing logout)")
                                // The completable is subscribed with no handlers, so the logout
                                // runs fire-and-forget and its result is not observed here.
                                amplifyLogoutUseCase.completable().subscribe({}, { Timber.e(it) })
                            }
                            else -> {}
                        }
                    }
                }, Consumer {
                    // Only logs; nothing here subscribes to the hub again after an error.
                    Timber.e("Hub subscription failure")
                })
        }) {}
    }

    fun isMetric(): Boolean = settingsManager.isMetric

    fun getIsMale(): Boolean = profileManager.isMale

    /**
     * This and the next getters read straight from GoogleFitManager and FeatureManager on each
     * call; the app object caches nothing.
     */
    fun getWeight(): Float? = GoogleFitManager.userWeight

    fun getHeight(): Float? = GoogleFitManager.userHeight

    fun getLastGoogleWeightUpdate(): Long? = GoogleFitManager.lastGoogleFitUpdate

    fun getPoseDetectionSettings(): String? = FeatureManager.getPoseDetectionSettings()

    // The property form, under which the capture activity reads it
    val poseDetectionSettings: String @JvmName("poseDetectionSettings") get() = FeatureManager.getPoseDetectionSettings()

    abstract fun getBuildVersionName(): String

    abstract fun getBuildVersionCode(): Int

    /**
     * True when no update time has been stored, or when at least the configured number of days has
     * passed. Example: a period of 7 with the last update 10 days ago gives 7 <= 10, so an update
     * is needed; 6 days ago gives false.
     */
    fun isWeightUpdateNeeded(): Boolean {
        val weightUpdatePeriod = FeatureManager.getWeightUpdatePeriod()
        val weightUpdateTime = settingsManager.weightUpdateTime
        return weightUpdateTime == null || weightUpdatePeriod <= DateUtils.getDaysBetween(
            weightUpdateTime,
            System.currentTimeMillis()
        )
    }

    abstract fun readGppConfig(): String

    /**
     * Each call builds a new resolver object, so its currNavigation memory belongs to that single
     * resolver instance.
     */
    open fun getAuthNavigationResolver(): NavigationResolver<AuthActivityViewModel> {
        return object : BaseNavigationResolver<AuthActivityViewModel>() {

            /**
             * The last navigation this resolver accepted; it selects the slide animations, so
             * moves between the Login, SignUp and Confirmation screens animate according to the
             * screen being left.
             */
            private var currNavigation: Navigation? = null

            override fun resolve(
                activity: BaseMvvmActivity<AuthActivityViewModel>,
                navigation: Navigation
            ): Boolean {
                // The base resolver gets the first chance. Only navigations it declines reach the
                // when, and currNavigation is updated in both cases.
                if (!super.resolve(activity, navigation)) {
                    when (navigation) {
                        is LoginNavigation -> {
                            // Animations are used only when coming from SignUp. Any other previous
                            // screen, or none on the first resolve, replaces the fragment without
                            // custom animations.
                            val customAnimations =
                                if (currNavigation is SignUpNavigation) {
                                    CustomAnimations(
                                        R.anim.enter_from_left,
                                        R.anim.fade_out_fast,
                                        R.anim.enter_from_right,
                                        R.anim.fade_out_fast
                                    )
                                } else {
                                    null
                                }

                            val screen = LoginFragment.createInstance(navigation.bundle)
                            activity.replaceToFragmentAllowingStateLoss(
                                screen, customAnimations
                            )
                        }

                        is IntroNavigation -> {
                            activity.startActivity(
                                IntroActivity.createIntent(
                                    activity, null
                                )
                            )
                            // Finishing removes the auth activity, so pressing Back in Intro does
                            // not return here.
                            activity.finish()
                        }

                        is ConfirmationNavigation -> {
                            // Same rule as Login: only a move from SignUp animates.
                            val customAnimations =
                                if (currNavigation is SignUpNavigation) {
                                    CustomAnimations(
                                        R.anim.enter_from_left,
                                        R.anim.fade_out_fast,
                                        R.anim.enter_from_right,
                                        R.anim.fade_out_fast
                                    )
                                } else {
                                    null
                                }

                            val screen =
                                ConfirmationFragment.createInstance(navigation.bundle)
                            activity.replaceToFragmentAllowingStateLoss(
                                screen, customAnimations
                            )
                        }

                        is SignUpNavigation -> {
                            // Mirror of the Login case: when coming from Login, the enter
                            // resources are swapped so the motion runs the other way.
                            val customAnimations =
                                if (currNavigation is LoginNavigation) {
                                    CustomAnimations(
                                        R.anim.enter_from_right,
                                        R.anim.fade_out_fast,
                                        R.anim.enter_from_left,
                                        R.anim.fade_out_fast
                                    )
                                } else {
                                    null
                                }

                            val screen = SignUpFragment.createInstance(navigation.bundle)
                            activity.replaceToFragmentAllowingStateLoss(
                                screen, customAnimations
                            )
                        }

                        is ResetPwdNavigation -> {
                            // Reset password always replaces without custom animations, whatever
                            // the previous screen.
                            val screen = ResetPasswordFragment.createInstance(
                                navigation.bundle
                            )
                            activity.replaceToFragmentAllowingStateLoss(
                                screen
                            )
                        }

                        is SetupNavigation -> {
                            // Moving on to setup finishes the auth activity, so auth is not left
                            // on the back stack behind setup.
                            activity.startActivity(
                                SetupActivity.createIntent(
                                    activity,
                                    navigation.bundle
                                )
                            )
                            activity.finish()
                        }

                        is EmailNavigation -> {
                            // A main-selector intent opens the device's email app; the auth screen
                            // is then closed.
                            val intent = Intent.makeMainSelectorActivity(
                                Intent.ACTION_MAIN, Intent.CATEGORY_APP_EMAIL
                            )
                            activity.startActivity(intent)
                            activity.finish()
                        }

                        is OpenScanKitNavigation -> {
                            // The non-null assertion throws if the feature configuration has no
                            // url_kit_store value.
                            val url =
                                FeatureManager.getStringValueForKey("url_kit_store")!!
                            openLinkInBrowser(activity, url)
                        }

                        is OpenWebBrowserNavigation -> {
                            openLinkInBrowser(activity, navigation.url)
                        }

                        else -> {
                            // Returning false skips the currNavigation update, so a rejected
                            // navigation does not affect later animation choices.
                            Timber.e("unsupported navigation: " + navigation.javaClass.simpleName)
                            return false
                        }
                    }
                }
                currNavigation = navigation
                return true
            }
        }
    }

    /**
     * Unlike the auth resolver, this one keeps no history, so the navigations it handles leave no
     * state behind.
     */
    open fun getHomeNavigationResolver(): NavigationResolver<HomeActivityViewModel> {
        return object : BaseNavigationResolver<HomeActivityViewModel>() {

            override fun resolve(
                activity: BaseMvvmActivity<HomeActivityViewModel>,
                navigation: Navigation
            ): Boolean {
                if (!super.resolve(activity, navigation)) {
                    when (navigation) {
                        is HomeNavigation -> {
                            // Qualified with this@CommonApp to reach the app-wide fragment field
                            // rather than create a new fragment.
                            val tabsFragment = this@CommonApp.tabsFragment
                            activity.replaceToFragmentNew(tabsFragment)
                        }

                        is TutorialNavigation -> {
                            // The extras use literal string keys, so the receiving activity must
                            // read the same keys.
                            val intent = Intent(activity, TutorialVideoActivity::class.java)
                            intent.putExtra("openedByUser", true)
                            intent.putExtra("showVideoTutorial", true)
                            activity.startActivity(intent)
                        }

                        is IntroNavigation -> {
                            activity.startActivity(
                                IntroActivity.createIntent(
                                    activity, null
                                )
                            )
                            // finishAffinity closes every activity of this task, not just Home,
                            // leaving Intro as the only screen.
                            activity.finishAffinity()
                        }

                        is AuthNavigation -> {
                            activity.startActivity(
                                AuthorizationActivity.createIntent(
                                    activity, null
                                )
                            )
                            // Only Home is finished here, unlike the Intro case, which clears the
                            // whole task.
                            activity.finish()
                        }

                        is TermsAndConditionsNavigation -> {
                            openLinkInBrowser(
                                activity,
                                FeatureManager.getStringValueForKey("url_terms")!!
                            )
                        }

                        is MeasureTypeNavigation -> {
                            // Throws if the MeasureTypeNavigation carries no bundle.
                            val bundle = navigation.bundle!!
                            activity.startActivity(
                                MeasureTypeHistoryActivity.createIntent(
                                    activity, bundle
                                )
                            )
                        }

                        is ChangeNameNavigation,
                        is ChangeEmailNavigation,
                        is ChangePasswordNavigation -> {
                            // The cast relies on all three navigation types implementing
                            // ChangeProfileNavigation. One ChangeProfileActivity serves all three,
                            // and only the bundle passed to it differs.
                            activity.startActivity(
                                ChangeProfileActivity.createIntent(
                                    activity, (navigation as ChangeProfileNavigation).createBundle()
                                )
                            )
                        }

                        is AddNewGoalNavigation -> {
                            activity.startActivity(
                                AddGoalsActivity.createIntent(activity, navigation.bundle)
                            )
                        }

                        is ManageTilesNavigation -> {
                            activity.startActivity(
                                Intent(
                                    activity, ManageTilesActivity::class.java
                                )
                            )
                        }

                        is ReturnToScanNowNavigation -> {
                            // Restarts setup at the Scan Now step and clears the home task, so
                            // Back cannot return to it.
                            activity.startActivity(
                                SetupActivity.createIntent(activity, ScanNowNavigation.bundle)
                            )
                            activity.finishAffinity()
                        }

                        is SelectGenderNavigation -> {
                            // These setup navigations are singletons whose bundle is read
                            // on the object name; each one opens SetupActivity on top of Home with
                            // its own bundle.
                            activity.startActivity(
                                SetupActivity.createIntent(activity, SelectGenderNavigation.bundle)
                            )
                        }

                        is SelectDateOfBirthNavigation -> {
                            activity.startActivity(
                                SetupActivity.createIntent(activity, SelectDateOfBirthNavigation.bundle)
                            )
                        }

                        is SelectDateOfBirthNavigationWithBackstack -> {
                            activity.startActivity(
                                SetupActivity.createIntent(
                                    activity,
                                    SelectDateOfBirthNavigationWithBackstack.bundle
                                )
                            )
                        }

                        is SelectHeightNavigation -> {
                            activity.startActivity(
                                SetupActivity.createIntent(activity, SelectHeightNavigation.bundle)
                            )
                        }

                        is UpdateHeightNavigation -> {
                            activity.startActivity(
                                SetupActivity.createIntent(activity, UpdateHeightNavigation.bundle)
                            )
                        }

                        is UpdateWeightForScanNavigation -> {
                            // The only setup step started for a result: the result comes back to
                            // the home activity under request code 56546, while the other launches
                            // here report nothing back.
                            activity.startActivityForResult(
                                SetupActivity.createIntent(
                                    activity, UpdateWeightForScanNavigation.bundle
                                ), UPDATE_WEIGHT_FOR_SCAN_RESULT
                            )
                        }

                        is UpdateGenderNavigation -> {
                            activity.startActivity(
                                SetupActivity.createIntent(activity, UpdateGenderNavigation.bundle)
                            )
                        }

                        is SelectWeightNavigation -> {
                            activity.startActivity(
                                SetupActivity.createIntent(activity, SelectWeightNavigation.bundle)
                            )
                        }

                        is UpdateWeightNavigation -> {
                            activity.startActivity(
                                SetupActivity.createIntent(activity, UpdateWeightNavigation.bundle)
                            )
                        }

                        is ScanNowNavigation -> {
                            activity.startActivity(
                                SetupActivity.createIntent(activity, ScanNowNavigation.bundle)
                            )
                        }

                        is SendEmailNavigation -> {
                            // ACTION_SENDTO with a bare mailto: URI limits the choice to email
                            // apps. No recipient is set, only the subject and body.
                            val i = Intent(Intent.ACTION_SENDTO)
                            i.data = Uri.parse("mailto:")
                            i.putExtra(Intent.EXTRA_SUBJECT, navigation.subject)
                            i.putExtra(Intent.EXTRA_TEXT, navigation.body)
                            activity.startActivity(i)
                        }

                        is ShareNavigation -> {
                            // The share code is added only when it is non-null and non-empty;
                            // otherwise ShareActivity starts without a share_code extra.
                            val intent = Intent(activity, ShareActivity::class.java)
                            navigation.code?.let {
                                if (it.isNotEmpty()) {
                                    intent.putExtra("share_code", it)
                                }
                            }
                            activity.startActivity(intent)
                        }

                        is SettingsNavigation -> {
                            Timber.i("Launch Settings")
                            activity.startActivity(Intent(activity, SettingsActivity::class.java))
                        }

                        is ScanHistoryNavigation -> {
                            activity.startActivity(
                                ScanHistoryActivity.createIntent(
                                    activity, navigation.bundle
                                )
                            )
                        }

                        is ShowTutorialDialog -> {
                            (activity as HomeActivity).displayTutorialDialog()
                        }

                        is OpenScanKitNavigation -> {
                            // Same lookup as in the auth resolver: a missing url_kit_store value
                            // throws.
                            val url =
                                FeatureManager.getStringValueForKey("url_kit_store")!!
                            openLinkInBrowser(activity, url)
                        }

                        is OpenWebBrowserNavigation -> {
                            openLinkInBrowser(activity, navigation.url)
                        }

                        is CompareScansNavigation -> {
                            activity.startActivity(
                                CompareScansActivity.createIntent(
                                    activity,
                                    navigation.bundle
                                )
                            )
                        }

                        else -> {
                            // Returning false tells the caller that neither the base resolver nor
                            // this when handled the navigation.
                            Timber.e("unsupported navigation: " + navigation.javaClass.simpleName)
                            return false
                        }
                    }
                }
                return true
            }
        }
    }

    /**
     * Goal screens are fragments inside one AddGoalsActivity, and each navigation swaps the
     * current fragment.
     */
    open fun getAddGoalsNavigationResolver(): NavigationResolver<AddGoalsActivityViewModel> {
        return object : BaseNavigationResolver<AddGoalsActivityViewModel>() {

            override fun resolve(
                activity: BaseMvvmActivity<AddGoalsActivityViewModel>,
                navigation: Navigation
            ): Boolean {
                if (!super.resolve(activity, navigation)) {
                    when (navigation) {
                        is NewGoalsListNavigation -> {
                            // The list screen passes true as the extra argument to
                            // replaceToFragmentNew, while the concrete-goal screen uses the
                            // default.
                            activity.replaceToFragmentNew(NewGoalListFragment(), true)
                        }
                        is SetupConcreteGoalNavigation -> {
                            // Throws if a SetupConcreteGoalNavigation carries no bundle.
                            val bundle = navigation.bundle!!
                            val screen = SetupConcreteGoalFragment.createFragment(bundle)
                            activity.replaceToFragmentNew(screen)
                        }

                        else -> {
                            Timber.e("unsupported navigation: " + navigation.javaClass.simpleName)
                            return false
                        }
                    }
                }
                return true
            }
        }
    }

    /**
     * Unlike the other resolvers, this one checks its own cases before the base resolver and
     * delegates only in the else branch.
     */
    open fun getSetupNavigationResolver(): NavigationResolver<SetupActivityViewModel> {
        return object : BaseNavigationResolver<SetupActivityViewModel>() {

            override fun resolve(
                activity: BaseMvvmActivity<SetupActivityViewModel>,
                navigation: Navigation
            ): Boolean {
                when {
                    // Matched by equality with the singleton objects. The gender, date-of-birth,
                    // height and weight steps each share one fragment type between their Select
                    // and Update variants, with only the bundle passed in differing.
                    navigation == UpdateGenderNavigation || navigation == SelectGenderNavigation -> {
                        activity.replaceToFragmentNew(
                            SelectGenderFragment.createFragment((navigation as SetupNavigationType).bundle)
                        )
                    }

                    navigation == FirstTimeTutorialNavigation || navigation is HomeNavigation -> {
                        // The stored flag decides whether the Google Fit screen comes before Home;
                        // in either case the setup activity is finished, so it does not stay
                        // behind the next screen.
                        if (!storage.askedAboutGoogleFit()) {
                            activity.startActivity(Intent(activity, GoogleFitActivity::class.java))
                            activity.finish()
                        } else {
                            activity.startActivity(Intent(activity, HomeActivity::class.java))
                            activity.finish()
                        }
                    }

                    // The branches that open a browser, settings or share screen leave the setup
                    // activity running underneath.
                    navigation is OpenWebBrowserNavigation -> {
                        openLinkInBrowser(activity, navigation.url)
                    }

                    navigation == SettingsNavigation -> {
                        Timber.i("Launch Settings")
                        activity.startActivity(Intent(activity, SettingsActivity::class.java))

                    }

                    // Same share-code rule as the home resolver: the extra is set only for a
                    // non-empty code.
                    navigation is ShareNavigation -> {
                        val intent = Intent(activity, ShareActivity::class.java)
                        navigation.code?.let {
                            if (it.isNotEmpty()) {
                                intent.putExtra("share_code", it)
                            }
                        }
                        activity.startActivity(intent)
                    }

                    navigation == SelectDateOfBirthNavigation
                            || navigation == SelectDateOfBirthNavigationWithBackstack
                            -> {
                        activity.replaceToFragmentNew(
                            SelectDateOfBirthFragment.createFragment(
                                (navigation as SetupNavigationType).bundle
                            )
                        )
                    }

                    // The cast is to the object's own type, so AgreeToTermsNavigation takes its
                    // bundle from itself.
                    navigation == AgreeToTermsNavigation -> {
                        activity.replaceToFragmentNew(
                            AgreeToTermsFragment.createFragment(
                                (navigation as AgreeToTermsNavigation).bundle
                            )
                        )
                    }

                    // Setup hands off to auth by starting AuthorizationActivity without extras and
                    // closing itself.
                    navigation == AuthNavigation -> {
                        activity.startActivity(Intent(activity, AuthorizationActivity::class.java))
                        activity.finish()
                    }

                    navigation == UpdateHeightNavigation
                            || navigation == SelectHeightNavigation
                            -> {
                        activity.replaceToFragmentNew(
                            SelectHeightFragment.createFragment(
                                (navigation as SetupNavigationType).bundle
                            )
                        )
                    }

                    // Three weight navigations, including the one Home starts for a result, all
                    // reuse SelectWeightFragment.
                    navigation == UpdateWeightNavigation
                            || navigation == UpdateWeightForScanNavigation
                            || navigation == SelectWeightNavigation
                            -> {
                        activity.replaceToFragmentNew(
                            SelectWeightFragment.createFragment(
                                (navigation as SetupNavigationType).bundle
                            )
                        )
                    }

                    // The confirmation and Scan Now screens are created without a bundle.
                    navigation == ProfileConfirmationNavigation -> {
                        activity.replaceToFragmentNew(ProfileConfirmationFragment())
                    }

                    navigation == ScanNowNavigation -> {
                        activity.replaceToFragmentNew(ScanNowFragment())
                    }

                    else -> {
                        // The fallback's result is returned, so unhandled navigations report
                        // false.
                        return super.resolve(activity, navigation)
                    }
                }
                return true
            }
        }
    }

    /**
     * Settings edits profile values by launching SetupActivity or ChangeProfileActivity with a
     * bundle, not by replacing fragments in place.
     */
    open fun getSettingsNavigationResolver(): NavigationResolver<SettingsActivityViewModel> {
        return object : BaseNavigationResolver<SettingsActivityViewModel>() {
            override fun resolve(
                activity: BaseMvvmActivity<SettingsActivityViewModel>,
                navigation: Navigation
            ): Boolean {
                // The base resolver is consulted only in the else branch, after every case here
                // has been checked.
                when (navigation) {
                    is SelectGenderNavigation -> {
                        activity.startActivity(
                            SetupActivity.createIntent(
                                activity, SelectGenderNavigation.bundle
                            )
                        )
                    }

                    is SelectDateOfBirthNavigation -> {
                        activity.startActivity(
                            SetupActivity.createIntent(
                                activity, SelectDateOfBirthNavigation.bundle
                            )
                        )
                    }

                    is SelectDateOfBirthNavigationWithBackstack -> {
                        activity.startActivity(
                            SetupActivity.createIntent(
                                activity, SelectDateOfBirthNavigationWithBackstack.bundle
                            )
                        )
                    }

                    is SelectHeightNavigation -> {
                        activity.startActivity(
                            SetupActivity.createIntent(
                                activity, SelectHeightNavigation.bundle
                            )
                        )
                    }

                    is UpdateHeightNavigation -> {
                        activity.startActivity(
                            SetupActivity.createIntent(
                                activity, UpdateHeightNavigation.bundle
                            )
                        )
                    }

                    is UpdateGenderNavigation -> {
                        activity.startActivity(
                            SetupActivity.createIntent(
                                activity, UpdateGenderNavigation.bundle
                            )
                        )
                    }

                    is SelectWeightNavigation -> {
                        activity.startActivity(
                            SetupActivity.createIntent(
                                activity, SelectWeightNavigation.bundle
                            )
                        )
                    }

                    is UpdateWeightNavigation -> {
                        activity.startActivity(
                            SetupActivity.createIntent(
                                activity, UpdateWeightNavigation.bundle
                            )
                        )
                    }

                    is OpenWebBrowserNavigation -> {
                        // Browser links open the same way as in the other resolvers.
                        openLinkInBrowser(activity, navigation.url)
                    }

                    is ChangeNameNavigation,
                    is ChangeEmailNavigation,
                    is ChangePasswordNavigation -> {
                        activity.startActivity(
                            ChangeProfileActivity.createIntent(
                                activity, (navigation as ChangeProfileNavigation).createBundle()
                            )
                        )
                    }

                    is AddNewGoalNavigation -> {
                        activity.startActivity(
                            AddGoalsActivity.createIntent(activity, navigation.bundle)
                        )
                    }

                    else -> {
                        return super.resolve(activity, navigation)
                    }
                }
                // True on every path handled here; the fallback returns its own result.
                return true
            }
        }
    }

    /**
     * Lambda overload: wraps the function in a LocalSessionsCallback and delegates to the
     * interface version, so the function also runs on a Default-dispatcher thread.
     */
    fun getLocalSessions(callback: (localNotifications: ArrayList<AmplifyScanDataModel>) -> Unit) {
        return getLocalSessions(
            object : LocalSessionsCallback {
                override fun onLocalSessionsFetched(localNotifications: ArrayList<AmplifyScanDataModel>) {
                    callback(localNotifications)
                }
            }
        )
    }

    /**
     * Open so subclasses can hide a different set; by default these six measure types are hidden.
     */
    open fun getHiddenMeasureTypes(): Set<MeasureType> {
        return setOf(
            MeasureType.NECK,
            MeasureType.UNDERBUST,
            MeasureType.NONE,
            MeasureType.LAST,
            MeasureType.WEIGHT,
            MeasureType.HEIGHT
        )
    }

    /**
     * The delete runs on the Default dispatcher in GlobalScope, not tied to any screen's
     * lifecycle. The completion handler runs whether the delete finished normally or threw, on the
     * thread that completed the job, so callers must switch threads before touching views.
     */
    fun deleteLocalSessionById(
        id: String, callback: LocalSessionDeleteCallback
    ) {
        GlobalScope.launch(Dispatchers.Default) {
            uploadManager.deleteLocalSessionById(id)
        }.invokeOnCompletion {
            callback.onLocalSessionDeleted()
        }
    }

    /**
     * Every emission of stored sessions is converted again by parseAmplifySessionsToNotifications,
     * so file sizes are re-read on each change before the stream is exposed as an Observable.
     */
    fun observeAllLocalSessions(): Observable<List<AmplifyScanDataModel>> {
        return uploadManager.observeLocalSessions()
            .map { localSessions ->
                parseAmplifySessionsToNotifications(localSessions).toList()
            }.toObservable()
    }

    /**
     * The callback is called from inside the coroutine, only after the update returns; if the
     * update throws, the callback is never called. It receives the sessions uploadManager
     * returned, mapped to models.
     */
    fun updateAmplifyUploadedLocalSessions(
        scanModels: List<AmplifyScanDataModel>,
        callback: LocalSessionUpdatedCallback
    ) {
        GlobalScope.launch(Dispatchers.Default) {
            val local = uploadManager.updateAmplifyUploadedLocalSessions(scanModels)

            callback.onLocalSessionUpdated(
                parseAmplifySessionsToNotifications(local)
            )
        }
    }

    /**
     * As with delete, the completion handler signals the callback even if clearing threw, and it
     * runs off the main thread.
     */
    fun clearLocalSessions(callback: LocalSessionsClearedCallback) {
        GlobalScope.launch(Dispatchers.Default) {
            uploadManager.clearLocalSessions()
        }.invokeOnCompletion {
            callback.onLocalSessionsCleared()
        }
    }

    /**
     * The callback runs on a background thread and only when loading succeeds; with no stored
     * sessions it receives an empty list.
     */
    fun getLocalSessions(callback: LocalSessionsCallback) {
        GlobalScope.launch(Dispatchers.Default) {
            val local = uploadManager.getAllLocalSessions()
            callback.onLocalSessionsFetched(parseAmplifySessionsToNotifications(local))
        }
    }

    /**
     * Builds one model per session, in input order, and an empty input gives an empty list. The
     * two branches differ only in the status they set.
     */
    private fun parseAmplifySessionsToNotifications(
        sessions: List<AmplifyProcessingSession>,
    ): ArrayList<AmplifyScanDataModel> {
        val localNotifications = ArrayList<AmplifyScanDataModel>()
        sessions.forEach { localSession ->
            Timber.i("Amplify Processing Session = $localSession")
            // File.length() is 0 both for an empty file and for a file that no longer exists, so
            // either case counts as uploaded.
            val file = File(localSession.absolutePath)
            if (file.length() == 0L) { // Already uploaded
                getString(R.string.scan_uploaded)

                localNotifications.add(AmplifyScanDataModel(
                    null,
                    DateUtils.getFormattedRequestDate(localSession.date),
                    null,
                    localSession.claimIdentifier,
                    AmplifyScanStatusModel.UPLOADED,
                    null,
                    localSession.absolutePath,
                    null,
                    false
                ))
            } else {
                // Example: 1,572,864 bytes gives sizeKB 1536, which is above 1024, so the MB
                // string is used with 1536/1024 = 1.5 rounded to 2; 512,000 bytes gives 500 and
                // stays in KB.
                val sizeKB = file.length()/1024f
                var statusString = getString(R.string.tap_to_upload_kb, sizeKB.roundToInt())
                // The comparison is strictly greater, so exactly 1024 KB is still shown in KB.
                if (sizeKB > 1024) {
                    statusString = getString(
                        R.string.tap_to_upload_mb, (sizeKB/1024f).roundToInt()
                    )
                }

                localNotifications.add(AmplifyScanDataModel(
                    null,
                    DateUtils.getFormattedRequestDate(localSession.date),
                    null,
                    localSession.claimIdentifier,
                    AmplifyScanStatusModel.NOT_UPLOADED,
                    null,
                    localSession.absolutePath,
                    null,
                    false
                ))
            }
        }
        return localNotifications
    }

    /**
     * Subclasses override this; the base version does nothing and calls neither callback.
     */
    open fun setupFirebase(onSuccess: () -> Unit, onFailure: () -> Unit) {}

    /**
     * Does nothing by default; subclasses override it to clear their own data.
     */
    open fun clearIbvData() {}
}
