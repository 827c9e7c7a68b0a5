/*
 * Dagger component for the setup scope, built on the app component and the setup module. It
 * exposes the scoped step publisher and injects the setup screens' view models, so they all share
 * one publisher per component instance.
 */
package com.ralrivan.common.ui.setup

import com.ralrivan.common.AppComponent
import dagger.Component
import io.reactivex.subjects.PublishSubject

@SetupScope
@Component(
    modules = [SetupModule::class],
    dependencies = [AppComponent::class]
)
interface SetupComponent {
    fun provideSetupCompletedEmitterPubSub()
            : PublishSubject<SetupActivityViewModel.SetupSteps>

    fun inject(activityViewModel: SetupActivityViewModel)
    fun inject(viewModel: AgreeToTermsViewModel)
    fun inject(viewModel: ProfileConfirmationViewModel)
    fun inject(viewModel: ScanNowViewModel)
    fun inject(viewModel: SelectDateOfBirthFragmentViewModel)
    fun inject(viewModel: SelectGenderViewModel)
    fun inject(viewModel: SelectHeightViewModel)
    fun inject(viewModel: SelectWeightViewModel)
}
