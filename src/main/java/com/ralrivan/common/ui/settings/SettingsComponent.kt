/*
 * Dagger component for the settings scope, built on AppComponent's bindings. It injects both the
 * activity view model and the fragment SettingsViewModel, so both receive the same scoped objects
 * when they use one instance.
 */
package com.ralrivan.common.ui.settings

import com.ralrivan.common.AppComponent
import com.ralrivan.common.ui.home.SettingsViewModel
import dagger.Component

@SettingsScope
@Component(
    dependencies = [AppComponent::class],
    modules = [
        SettingsModule::class,
    ]
)
interface SettingsComponent {
    fun inject(activityViewModel: SettingsActivityViewModel)
    fun inject(fragmentViewModel: SettingsViewModel)
}
