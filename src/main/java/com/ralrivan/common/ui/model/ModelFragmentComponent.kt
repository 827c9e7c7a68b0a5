/*
 * Dagger component, scoped to ModelFragmentScope, that takes AppComponent bindings plus
 * ModelFragmentModule and injects ModelFragmentViewModel.
 */
package com.ralrivan.common.ui.model

import com.ralrivan.common.AppComponent
import dagger.Component

@ModelFragmentScope
@Component(dependencies = [AppComponent::class], modules = [ModelFragmentModule::class])
interface ModelFragmentComponent {
    fun inject(viewModel: ModelFragmentViewModel)
}
