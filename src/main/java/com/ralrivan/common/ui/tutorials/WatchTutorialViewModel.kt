/*
 * Records that the tutorial no longer needs to be shown, then asks the hosting tutorial screen to
 * close itself. Dependencies are injected in onAttach from the TutorialActivity's component, so
 * onProceedToAppClicked must only run after attach. The use case result is observed on the main
 * thread, and only a successful result posts SELF_FINISH to the shared navigation LiveData.
 */
package com.ralrivan.common.ui.tutorials

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.common.extensions.rx.ExtConsumer
import com.common.extensions.rx.subscribe
import com.common.models.Result
import com.common.models.error
import com.common.models.getError
import com.common.models.isError
import com.common.mvvm.BaseFragmentViewModel
import com.ralrivan.common.domain.SetNeedToShowTutorialUseCase
import com.ralrivan.common.utils.Irrelevant

import io.reactivex.android.schedulers.AndroidSchedulers

import javax.inject.Inject

import timber.log.Timber

class WatchTutorialViewModel : BaseFragmentViewModel() {

    @Inject
    lateinit var navigateLiveData: MutableLiveData<TutorialNavigation>

    @Inject
    lateinit var setNeedToShowTutorialUseCase: SetNeedToShowTutorialUseCase

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a TutorialActivity can supply the injector, so any other host fails at once instead
        // of leaving the lateinit fields unset.
        when (context) {
            is TutorialActivity -> context.tutorialComponent.inject(this)
            else -> throw UnsupportedOperationException("Unsupported context type: ${context.javaClass.simpleName}")
        }
    }

    fun onProceedToAppClicked() {
        Timber.i("onProceedToAppClicked")

        addDisposable(
            setNeedToShowTutorialUseCase.observable(false)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ExtConsumer<Irrelevant> {
                    // On failure nothing is posted, so navigation happens only after the flag has
                    // been saved.
                    if (it.isError) {
                        Timber.e("setNeedToShowTutorialUseCase: failed=${it.error.message}")
                    } else {
                        navigateLiveData.postValue(TutorialNavigation.SELF_FINISH)
                    }
                })
        )
    }
}
