/*
 * Supplies one navigation LiveData per authorization component, so every view model injected by
 * that component shares one instance.
 */
package com.ralrivan.common.ui.authorization

import androidx.lifecycle.MutableLiveData
import com.common.models.Event
import com.common.mvvm.BaseNavigation
import dagger.Module
import dagger.Provides

@Module
class AuthorizationModule {

    @AuthorizationScope
    @Provides
    fun provideNavigationLiveData() = MutableLiveData<Event<BaseNavigation>>()
}
