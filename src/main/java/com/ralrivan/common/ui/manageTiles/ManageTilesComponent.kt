/*
 * Dagger component in ManageTilesScope that takes AppComponent's bindings and fills the view
 * model's injected fields.
 */
package com.ralrivan.common.ui.manageTiles

import com.ralrivan.common.AppComponent

import dagger.Component

@ManageTilesScope
@Component(dependencies = [AppComponent::class], modules = [ManageTilesModule::class])
interface ManageTilesComponent {
    fun inject(viewModel: ManageTilesActivityViewModel)
}
