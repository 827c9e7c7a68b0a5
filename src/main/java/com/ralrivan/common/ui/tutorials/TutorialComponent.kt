/*
 * Declares the tutorial-scoped Dagger component, built on the app component, that injects the
 * tutorial view models with one shared navigation LiveData.
 */
package com.ralrivan.common.ui.tutorials

import com.ralrivan.common.AppComponent
import dagger.Component

@TutorialScope
@Component(
    modules = [TutorialModule::class],
    dependencies = [AppComponent::class]
)
interface TutorialComponent {

    fun inject(viewModel: TutorialMainViewModel)
    fun inject(activityViewModel: TutorialActivityViewModel)
    fun inject(viewModel: WatchTutorialViewModel)
}
