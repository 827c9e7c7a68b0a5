/*
 * Supplies three settings-scoped live data holders. Because of the scope, each component instance
 * creates each holder once and reuses it. The two navigation holders are separate bindings because
 * their event type arguments differ.
 */
package com.ralrivan.common.ui.settings

import androidx.lifecycle.MutableLiveData
import com.common.models.Event
import com.common.mvvm.BaseNavigation
import com.common.mvvm.Navigation
import com.ralrivan.common.models.ToolbarModel
import dagger.Module
import dagger.Provides

@Module
class SettingsModule {
    @SettingsScope
    @Provides
    fun provideNavigationLiveData(): MutableLiveData<Event<BaseNavigation>> {
        return MutableLiveData()
    }

    /**
     * This is the Event<Navigation> holder that SettingsActivityViewModel injects as navigation.
     */
    @SettingsScope
    @Provides
    fun provideNavigation(): MutableLiveData<Event<Navigation>> {
        return MutableLiveData()
    }

    @SettingsScope
    @Provides
    fun provideToolbarModelLiveData(): MutableLiveData<ToolbarModel> {
        return MutableLiveData()
    }
}
