/*
 * Handles the two choices on the main tutorial screen. Watching posts a navigation to the page
 * viewer. Skipping records that the tutorial need not be shown and then asks the activity to
 * finish. Fields are injected in onAttach from the hosting TutorialActivity's component, so they
 * are usable only after attach.
 */
package com.ralrivan.common.ui.tutorials

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.common.extensions.rx.ExtConsumer
import com.common.extensions.rx.subscribe
import com.common.models.Result
import com.common.models.error
import com.common.models.isError
import com.common.mvvm.BaseFragmentViewModel
import com.ralrivan.common.domain.SetNeedToShowTutorialUseCase
import com.ralrivan.common.utils.Irrelevant
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import timber.log.Timber

class TutorialMainViewModel : BaseFragmentViewModel() {

    @Inject
    lateinit var navigateLiveData: MutableLiveData<TutorialNavigation>

    @Inject
    lateinit var setNeedToShowTutorialUseCase: SetNeedToShowTutorialUseCase

    fun onWatchTutorialClicked() {
        Timber.i("onWatchTutorialClicked")
        navigateLiveData.postValue(TutorialNavigation.WATCH_TUTORIAL)
    }

    fun onSkipTutorialClicked() {
        Timber.i("onSkipTutorialClicked")

        // The subscription is kept with addDisposable. On error only a log line is written and the
        // screen stays, so a failed save never closes the activity.
        addDisposable(setNeedToShowTutorialUseCase.observable(false)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ExtConsumer { it: Result<Irrelevant> ->
                if (it.isError) {
                    Timber.e("setNeedToShowTutorialUseCase: failed=${it.error.message}")
                } else {
                    navigateLiveData.postValue(TutorialNavigation.SELF_FINISH)
                }
            }))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if(context is TutorialActivity) {
            context.tutorialComponent.inject(this)
        } else {
            throw UnsupportedOperationException("Unsupported context type: ${context.javaClass.simpleName}")
        }
    }
}
