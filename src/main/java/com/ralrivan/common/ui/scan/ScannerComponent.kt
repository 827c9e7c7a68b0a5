/*
 * Dagger component, scoped to ScannerScope, that injects AppComponent bindings into
 * ScannerActivityViewModel.
 */
package com.ralrivan.common.ui.scan

import com.ralrivan.common.AppComponent
import dagger.Component

@ScannerScope
@Component(dependencies = [AppComponent::class], modules = [ScannerModule::class])
interface ScannerComponent {
    fun inject(viewModel: ScannerActivityViewModel)
}
