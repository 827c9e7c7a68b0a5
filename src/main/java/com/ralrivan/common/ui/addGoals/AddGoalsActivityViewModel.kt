/*
 * Builds the add-goals Dagger component, injects itself, and starts the flow by posting a first
 * navigation event chosen from the bundle.
 */
package com.ralrivan.common.ui.addGoals

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.common.extensions.lifecycle.postEvent
import com.common.models.Event
import com.common.mvvm.Navigation
import com.common.mvvm.NavigationResolver
import com.ralrivan.common.CommonApp
import com.ralrivan.common.DiComponentManager
import com.ralrivan.common.models.MeasureType
import com.ralrivan.common.models.ToolbarModel
import com.ralrivan.common.ui.BaseAuthorizedActivityViewModel
import javax.inject.Inject
import timber.log.Timber

class AddGoalsActivityViewModel(val bundle: Bundle?) : BaseAuthorizedActivityViewModel() {
	@Inject lateinit var app: CommonApp

	@Inject lateinit var navigation: MutableLiveData<Event<Navigation>>

	@Inject lateinit var navigationResolver: NavigationResolver<AddGoalsActivityViewModel>

	@Inject lateinit var toolbarModel: MutableLiveData<ToolbarModel>


	/**
	 * Throws ClassCastException if the "measure_type" entry holds another type; a missing bundle
	 * or entry gives null.
	 */
	val type: MeasureType? = bundle?.get("measure_type") as MeasureType?

	val component: AddGoalsComponent = DaggerAddGoalsComponent.builder()
			.appComponent(DiComponentManager.appComponent)
			.build()

	/**
	 * Runs after component is built; injected fields such as navigation are unset until inject.
	 */
	init {
		component.inject(this)

		Timber.i("init: type = $type")

		if (type != null) {
			// A measure type opens that goal's setup with the whole bundle; none opens the goal
			// list.
			navigation.postEvent(SetupConcreteGoalNavigation(bundle))
		} else {
			navigation.postEvent(NewGoalsListNavigation())
		}
	}
}
