/*
 * Supplies a single navigation LiveData per tutorial component, shared by every view model it
 * injects.
 */
package com.ralrivan.common.ui.tutorials

import androidx.lifecycle.MutableLiveData
import dagger.Module
import dagger.Provides

@Module
class TutorialModule {

    @TutorialScope
    @Provides
    fun provideNavigationLiveData(): MutableLiveData<TutorialNavigation> = MutableLiveData()
}
