/*
 * Dagger component for the home feature. It takes AppComponent as a dependency, so only bindings
 * exposed there plus those from HomeModule can be injected. Each inject method fills the @Inject
 * members of one view model type. The component is scoped with HomeScope, so scoped providers such
 * as the navigation LiveData return one shared instance per component.
 */
package com.ralrivan.common.ui.home

import com.ralrivan.common.AppComponent
import com.ralrivan.common.ui.compareScans.CompareScansActivityViewModel
import com.ralrivan.common.ui.home.goals.GoalsFragmentViewModel
import com.ralrivan.common.ui.home.measurements.MeasurementsViewModel
import com.ralrivan.common.ui.home.scan.ScanFragmentViewModel
import com.ralrivan.common.ui.home.stylist.StylistFragmentViewModel
import com.ralrivan.common.ui.model.ModelFragmentViewModel
import dagger.Component

@HomeScope
@Component(
    dependencies = [AppComponent::class],
    modules = [HomeModule::class]
)
/**
 * Every view model listed here that gets the navigation LiveData from this component posts to the
 * same instance.
 */
interface HomeComponent {
    fun inject(compareScansActivityViewModel: CompareScansActivityViewModel)
    fun inject(historyFragmentViewModel: HistoryFragmentViewModel)
    fun inject(homeActivityViewModel: HomeActivityViewModel)
    fun inject(scanStatusHistoryViewModel: ScanStatusHistoryViewModel)
    fun inject(settingsViewModel: SettingsViewModel)
    fun inject(tabsViewModel: TabsViewModel)
    fun inject(goalsFragmentViewModel: GoalsFragmentViewModel)
    fun inject(measurementsViewModel: MeasurementsViewModel)
    fun inject(scanFragmentViewModel: ScanFragmentViewModel)
    fun inject(stylistFragmentViewModel: StylistFragmentViewModel)
    fun inject(modelFragmentViewModel: ModelFragmentViewModel)
}
