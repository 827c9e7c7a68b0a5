/*
 * Holds the navigation state for the authorization screens. The view model builds its own Dagger
 * component from the app component and injects the shared navigation LiveData and resolver. It
 * then queues a login navigation carrying the launch bundle. Later calls replace that pending
 * event with a sign-up or scan-kit navigation.
 */
package com.ralrivan.common.ui.authorization

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.common.models.Event
import com.common.mvvm.BaseActivityViewModel
import com.common.mvvm.BaseNavigation
import com.common.mvvm.NavigationResolver
import com.ralrivan.common.DiComponentManager
import com.ralrivan.common.ui.home.OpenScanKitNavigation
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class AuthActivityViewModel(
        private val bundle: Bundle?
) : BaseActivityViewModel() {

    val authorizationComponent = DaggerAuthorizationComponent.builder()
            .appComponent(DiComponentManager.getAppComponent())
            .build()
    @Inject
    lateinit var navigateLiveData: MutableLiveData<Event<BaseNavigation>>
    @Inject
    lateinit var navigationResolver: NavigationResolver<AuthActivityViewModel>

    var compositeDisposable: CompositeDisposable = CompositeDisposable()

    init {
        authorizationComponent.inject(this)
        // This runs after injection because navigateLiveData is lateinit, and reading it before
        // inject would throw.
        navigateLiveData.value = Event(LoginNavigation(bundle))
    }

    fun onBuyScanKitClicked() {
        navigateLiveData.value = Event(OpenScanKitNavigation)
    }

    fun openSignUp() {
        navigateLiveData.value = Event(SignUpNavigation(bundle))
    }
}
