/*
 * Provides the home feature's shared navigation channel and a scan-id stream, both kept once per
 * HomeComponent through HomeScope.
 */
package com.ralrivan.common.ui.home

import androidx.lifecycle.MutableLiveData
import com.common.models.Event
import com.common.mvvm.BaseNavigation
import com.google.common.base.Optional
import dagger.Module
import dagger.Provides
import io.reactivex.Observable

@Module
class HomeModule {
    @HomeScope
    @Provides
    fun provideNavigationLiveData(): MutableLiveData<Event<BaseNavigation>> {
        // The one LiveData instance per component lets view models and the activity exchange
        // navigation events.
        return MutableLiveData()
    }

    @HomeScope
    @Provides
    fun provideScanIdObservable(): Observable<Optional<String>> {
        // Emits a single absent value and then completes, so subscribers always see no scan id.
        return Observable.just(Optional.absent())
    }
}
