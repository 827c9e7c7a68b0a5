/*
 * Declares the app-wide Dagger graph built from AppModule, StorageModule and NetworkingModule, and
 * exposes it in two ways. Provision methods hand out graph objects such as managers, navigation
 * resolvers and the error handler to code that pulls them directly. Inject methods fill the
 * @Inject fields of objects created outside the graph. Objects bound with @AppScope are created
 * once per component instance, so every provision call and every injected field sees the same
 * manager, subject or LiveData.
 */
package com.ralrivan.common

import androidx.lifecycle.MutableLiveData

import com.common.mvvm.NavigationResolver
import com.common.network.NetworkErrorHandler
import com.ralrivan.common.domain.UseCaseComponent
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
import com.ralrivan.common.networking.NetworkingModule
import com.ralrivan.common.networking.ProxyAdapterImpl
import com.ralrivan.common.networking.api.RalriVanApiWrapper
import com.ralrivan.common.persistance.StorageModule
import com.ralrivan.common.ui.addGoals.AddGoalsActivityViewModel
import com.ralrivan.common.ui.authorization.AuthActivityViewModel
import com.ralrivan.common.ui.capturing.PersonalDataSource
import com.ralrivan.common.ui.compareScans.CompareScansActivityViewModel
import com.ralrivan.common.ui.googleFit.GoogleFitActivityViewModel
import com.ralrivan.common.ui.home.HomeActivityViewModel
import com.ralrivan.common.ui.scanHistory.ScanHistoryActivityViewModel
import com.ralrivan.common.ui.settings.SettingsActivityViewModel
import com.ralrivan.common.ui.setup.SetupActivityViewModel
import com.ralrivan.common.ui.share.AmplifyProcessingFailureFragmentViewModel
import com.ralrivan.common.ui.share.AmplifyProcessingFragmentViewModel
import com.ralrivan.common.ui.splash.SplashActivityViewModel
import com.ralrivan.common.ui.widgets.model3D.ModelRenderer
import com.ralrivan.common.upload.UploadManager

import dagger.Component

@AppScope
@Component(modules = [AppModule::class, StorageModule::class, NetworkingModule::class])
interface AppComponent : UseCaseComponent {
    /**
     * Each provision method returns the binding of that exact type, so the generic argument of
     * NavigationResolver must match the one AppModule provides, or the graph fails to build.
     */
    fun provideCommonApp(): CommonApp
    fun provideAuthNavigationResolver(): NavigationResolver<AuthActivityViewModel>
    fun provideHomeNavigationResolver(): NavigationResolver<HomeActivityViewModel>
    fun provideAddGoalsNavigationResolver(): NavigationResolver<AddGoalsActivityViewModel>
    fun provideSetupNavigationResolver(): NavigationResolver<SetupActivityViewModel>
    fun provideSettingsNavigationResolver(): NavigationResolver<SettingsActivityViewModel>

    fun provideAuthorizationManager(): AuthorizationManager
    fun provideProfileManager(): ProfileManager
    fun provideSettingsManager(): SettingsManager
    fun provideMeasurementsManager(): MeasurementsManager
    fun provideGppManager(): GppManager
    fun provideModelManager(): ModelManager
    fun provideGoalsManager(): GoalsManager
    fun provideShare3didManager(): Share3didManager
    fun provideUploadManager(): UploadManager
    fun provideMeasureTypeManager(): MeasureTypeManager
    /**
     * Every caller gets the same scoped MutableLiveData, so a tab set in one place is seen by all
     * observers.
     */
    fun provideSelectedTab(): MutableLiveData<HomeTabs.Tab>

    /**
     * Resolves to AmazonNetworkErrorHandler, per AppModule.
     */
    fun provideNetworkErrorHandler(): NetworkErrorHandler

    /**
     * Dagger fills fields only for the static parameter type, so a subclass passed through one of
     * these gets only that type's fields injected.
     */
    fun inject(app: CommonApp)
    fun inject(manager: AuthorizationManager)
    fun inject(manager: ProfileManager)
    fun inject(manager: SettingsManager)
    fun inject(manager: MeasurementsManager)
    fun inject(manager: GppManager)
    fun inject(manager: ModelManager)
    fun inject(manager: GoalsManager)
    fun inject(manager: Share3didManager)
    fun inject(manager: UploadManager)
    fun inject(manager: MeasureTypeManager)

    /**
     * Networking objects created outside the graph get their dependencies here, the same way the
     * managers do.
     */
    fun inject(proxyAdapter: ProxyAdapterImpl)
    fun inject(apiWrapper: RalriVanApiWrapper)

    /**
     * The parameter is named viewModel, but the overload is picked by its declared type, here
     * PersonalDataSource.
     */
    fun inject(viewModel: PersonalDataSource)
    fun inject(viewModel: CompareScansActivityViewModel)
    fun inject(viewModel: GoogleFitActivityViewModel)
    fun inject(viewModel: ScanHistoryActivityViewModel)
    fun inject(viewModel: AmplifyProcessingFailureFragmentViewModel)
    fun inject(viewModel: AmplifyProcessingFragmentViewModel)
    fun inject(viewModel: SplashActivityViewModel)
    fun inject(renderer: ModelRenderer)
}
