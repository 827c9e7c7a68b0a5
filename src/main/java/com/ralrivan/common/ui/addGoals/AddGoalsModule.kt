/*
 * Supplies the add-goals navigation and toolbar LiveData, each scoped so every view model injected
 * by one component gets the same instance.
 */
package com.ralrivan.common.ui.addGoals

import androidx.lifecycle.MutableLiveData
import com.common.models.Event
import com.common.mvvm.Navigation
import com.ralrivan.common.models.ToolbarModel
import dagger.Module
import dagger.Provides

@Module
class AddGoalsModule {

	@Provides
	@AddGoalsScope
	fun provideNavigationLiveData(): MutableLiveData<Event<Navigation>> = MutableLiveData()


	@Provides
	@AddGoalsScope
	fun provideToolbarModelLiveData(): MutableLiveData<ToolbarModel> =
			MutableLiveData<ToolbarModel>().apply {
				// Starts with a default ToolbarModel rather than null.
				value = ToolbarModel()
			}
}
