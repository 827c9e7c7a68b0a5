/*
 * Builds the tutorial DI component on top of the app component, injects the shared navigation
 * LiveData into itself and seeds it so the main tutorial screen is shown first.
 */
package com.ralrivan.common.ui.tutorials

import androidx.lifecycle.MutableLiveData
import com.ralrivan.common.DiComponentManager
import com.ralrivan.common.ui.BaseAuthorizedActivityViewModel
import javax.inject.Inject

class TutorialActivityViewModel: BaseAuthorizedActivityViewModel() {

    @Inject
    lateinit var navigateLiveData: MutableLiveData<TutorialNavigation>

    val tutorialComponent: TutorialComponent = DaggerTutorialComponent.builder()
        .appComponent(DiComponentManager.appComponent)
        .build()

    init {
        tutorialComponent.inject(this)
        navigateLiveData.value = TutorialNavigation.TUTORIAL_MAIN
    }

}
