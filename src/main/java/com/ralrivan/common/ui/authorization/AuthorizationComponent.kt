/*
 * Declares the authorization-scoped Dagger graph, which depends on the app component. It exposes
 * the single navigation LiveData and injects it, with the other bindings, into the login,
 * reset-password, sign-up, confirmation and activity view models.
 */
package com.ralrivan.common.ui.authorization

import androidx.lifecycle.MutableLiveData
import com.common.models.Event
import com.common.mvvm.BaseNavigation
import com.ralrivan.common.AppComponent
import dagger.Component

@AuthorizationScope
@Component(dependencies = [AppComponent::class], modules = [
    AuthorizationModule::class
])
interface AuthorizationComponent {
    fun provideNavigationLiveData(): MutableLiveData<Event<BaseNavigation>>
    fun inject(viewModel: LoginViewModel)
    fun inject(viewModel: ResetPasswordViewModel)
    fun inject(viewModel: SignUpViewModel)
    fun inject(viewModel: ConfirmationViewModel)
    fun inject(viewModel: AuthActivityViewModel)
}
