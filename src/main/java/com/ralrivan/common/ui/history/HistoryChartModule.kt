/*
 * Gives each HistoryChartScope component one navigation LiveData, so every object it injects
 * shares the same event stream.
 */
package com.ralrivan.common.ui.history

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.common.models.Event
import dagger.Module
import dagger.Provides

@Module
class HistoryChartModule {

    @HistoryChartScope
    @Provides
    fun provideNavigationLiveData() = MutableLiveData<Event<Pair<MeasureTypeHistoryNavigation, Bundle?>>>()

}
