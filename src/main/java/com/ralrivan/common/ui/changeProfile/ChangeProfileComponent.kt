/*
 * Dagger component built on AppComponent and ChangeProfileModule, so the four view models it
 * injects share one scoped navigation LiveData.
 */
package com.ralrivan.common.ui.changeProfile

import com.ralrivan.common.AppComponent
import dagger.Component

@ChangeProfileScope
@Component(
        modules = [ChangeProfileModule::class],
        dependencies = [AppComponent::class]
)
interface ChangeProfileComponent {
    fun inject(viewModel: ChangeEmailViewModel)
    fun inject(viewModel: ChangePasswordViewModel)
    fun inject(viewModel: ChangeProfileActivityViewModel)
    fun inject(viewModel: UpdateNameViewModel)
}
