/*
 * Provides the setup step publisher and the navigation event holder; both are setup scoped, so
 * every class injected from one component receives the same instances.
 */
package com.ralrivan.common.ui.setup

import androidx.lifecycle.MutableLiveData
import com.common.models.Event
import com.common.mvvm.Navigation
import dagger.Module
import dagger.Provides
import io.reactivex.subjects.PublishSubject

@Module
class SetupModule {

    @SetupScope
    @Provides
    fun provideSetupCompletedEmitterPubSub():
            PublishSubject<SetupActivityViewModel.SetupSteps> =
        PublishSubject.create<SetupActivityViewModel.SetupSteps>()

    @SetupScope
    @Provides
    fun provideNavigationLiveData(): MutableLiveData<Event<Navigation>> = MutableLiveData()
}
