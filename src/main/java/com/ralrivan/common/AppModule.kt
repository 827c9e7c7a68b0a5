/*
 * Supplies the app-level bindings for AppComponent from a single CommonApp instance handed in at
 * construction. Navigation resolvers are read from that app object, and the managers are created
 * with plain constructors. The error handler gets its two messages from string resources. Every
 * method is @AppScope, so Dagger calls each one at most once per component and then reuses the
 * result, which makes the managers, the session subject and the selected-tab LiveData shared
 * app-wide.
 */
package com.ralrivan.common

import android.app.Application
import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.common.mvvm.NavigationResolver
import com.common.network.AmazonNetworkErrorHandler
import com.common.network.NetworkErrorHandler
import com.ralrivan.common.managers.AuthorizationManager
import com.ralrivan.common.managers.GoalsManager
import com.ralrivan.common.managers.GppManager
import com.ralrivan.common.managers.MeasureTypeManager
import com.ralrivan.common.managers.MeasurementsManager
import com.ralrivan.common.managers.ModelManager
import com.ralrivan.common.managers.ProfileManager
import com.ralrivan.common.managers.SettingsManager
import com.ralrivan.common.managers.Share3didManager
import com.ralrivan.common.models.HomeTabs
import com.ralrivan.common.networking.UserSessionEvent
import com.ralrivan.common.ui.addGoals.AddGoalsActivityViewModel
import com.ralrivan.common.ui.authorization.AuthActivityViewModel
import com.ralrivan.common.ui.home.HomeActivityViewModel
import com.ralrivan.common.ui.settings.SettingsActivityViewModel
import com.ralrivan.common.ui.setup.SetupActivityViewModel
import com.ralrivan.common.upload.UploadManager

import dagger.Module
import dagger.Provides

import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

@Module
class AppModule(private val app: CommonApp) {
    /**
     * CommonApp and Application below resolve to the same object, so code asking for either type
     * gets the one app instance.
     */
    @AppScope
    @Provides
    fun provideApp(): CommonApp = app

    /**
     * The resolver is read from the app on first request and then cached, so a later change to
     * that field on the app is not seen through the graph.
     */
    @AppScope
    @Provides
    fun provideAuthNavigationResolver(): NavigationResolver<AuthActivityViewModel> = app.getAuthNavigationResolver()

    @AppScope
    @Provides
    fun provideHomeNavigationResolver(): NavigationResolver<HomeActivityViewModel> = app.getHomeNavigationResolver()

    @AppScope
    @Provides
    fun provideAddGoalsNavigationResolver(): NavigationResolver<AddGoalsActivityViewModel> = app.getAddGoalsNavigationResolver()

    @AppScope
    @Provides
    fun provideSetupNavigationResolver(): NavigationResolver<SetupActivityViewModel> = app.getSetupNavigationResolver()

    @AppScope
    @Provides
    fun provideSettingsNavigationResolver(): NavigationResolver<SettingsActivityViewModel> = app.getSettingsNavigationResolver()

    @AppScope
    @Provides
    fun provideApplication(): Application = app

    @AppScope
    @Provides
    fun provideAuthorizationManager(): AuthorizationManager {
        return AuthorizationManager()
    }

    @AppScope
    @Provides
    fun provideUploadManagerResolver(): UploadManager {
        // Takes the Application as its Context, which lives as long as the process, so this scoped
        // singleton holds no reference to an Activity.
        return UploadManager(app as Context)
    }

    @AppScope
    @Provides
    fun provideProfileManager(): ProfileManager {
        return ProfileManager()
    }

    @AppScope
    @Provides
    fun provideSettingsManager(): SettingsManager {
        return SettingsManager()
    }

    @AppScope
    @Provides
    fun provideMeasurementsManager(): MeasurementsManager {
        return MeasurementsManager()
    }

    @AppScope
    @Provides
    fun provideGppManager(): GppManager {
        return GppManager()
    }

    @AppScope
    @Provides
    fun provideModelManager(): ModelManager {
        return ModelManager()
    }

    @AppScope
    @Provides
    fun provideGoalsManager(): GoalsManager {
        return GoalsManager()
    }

    @AppScope
    @Provides
    fun provideShare3didManager(): Share3didManager {
        return Share3didManager()
    }

    @AppScope
    @Provides
    fun provideMeasureTypeManager(): MeasureTypeManager {
        return MeasureTypeManager()
    }

    /**
     * Both strings are resolved once, on first provision, and then kept by the scope. If the
     * locale changes later, this handler keeps returning the messages in the earlier language.
     */
    @AppScope
    @Provides
    fun provideNetworkErrorHandler(): NetworkErrorHandler {
        val somethingWentWrongMsg = app.getString(R.string.something_went_wrong_on_server)
        val noInternetConnectionMsg = app.getString(R.string.no_internet_connection)
        return AmazonNetworkErrorHandler(somethingWentWrongMsg, noInternetConnectionMsg)
    }

    @AppScope
    @Provides
    fun provideUserSessionSubject(): Subject<UserSessionEvent> {
        return PublishSubject.create<UserSessionEvent>()
    }

    @AppScope
    @Provides
    fun provideSelectedTab(): MutableLiveData<HomeTabs.Tab> {
        return MutableLiveData()
    }
}
