/*
 * Supplies one navigation LiveData per ChangeProfileScope component, shared by every view model
 * that component injects.
 */
package com.ralrivan.common.ui.changeProfile

import androidx.lifecycle.MutableLiveData
import com.common.models.Event
import com.common.mvvm.Navigation
import dagger.Module
import dagger.Provides

@Module
class ChangeProfileModule {

    @Provides
    @ChangeProfileScope
    fun provideNavigationLiveData() : MutableLiveData<Event<Navigation>> = MutableLiveData()
}
