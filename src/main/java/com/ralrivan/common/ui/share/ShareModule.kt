/*
 * Dagger module for the share flow. The navigation event stream, the toolbar model stream and the
 * share request holder are each created once per ShareScope component. Everything injected from
 * that component therefore shares the same instances.
 */
package com.ralrivan.common.ui.share

import androidx.lifecycle.MutableLiveData

import com.common.data.DataHolder
import com.common.data.DefaultDataHolder
import com.common.models.Event
import com.common.mvvm.Navigation
import com.ralrivan.common.models.ShareRequestModel
import com.ralrivan.common.models.ToolbarModel

import dagger.Module
import dagger.Provides

@Module
class ShareModule {

    @Provides
    @ShareScope
    fun provideNavigationLiveData(): MutableLiveData<Event<Navigation>> = MutableLiveData()

    @Provides
    @ShareScope
    fun provideToolbarModelLiveData(): MutableLiveData<ToolbarModel> = MutableLiveData()

    @Provides
    @ShareScope
    fun provideShareRequestDataHolder(): DataHolder<ShareRequestModel> = DefaultDataHolder()

}
