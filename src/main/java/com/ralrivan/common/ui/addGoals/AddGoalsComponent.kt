/*
 * Dagger component on top of the app component that injects the add-goals view models, sharing its
 * scoped bindings among them.
 */
package com.ralrivan.common.ui.addGoals

import com.ralrivan.common.AppComponent
import dagger.Component

@AddGoalsScope
@Component(
		dependencies = [AppComponent::class],
		modules = [AddGoalsModule::class]
)
interface AddGoalsComponent {

	fun inject(viewModel: AddGoalsActivityViewModel)

	fun inject(viewModel: NewGoalListFragmentViewModel)

	fun inject(viewModel: SetupConcreteGoalFragmentViewModel)
}
