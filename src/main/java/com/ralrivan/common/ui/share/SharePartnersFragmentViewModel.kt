/*
 * Backs the partner sharing screen. On attach it injects its fields from the hosting ShareActivity
 * and publishes a toolbar whose back button posts a self-finish event. It also starts observing
 * the profile to keep its gender and stores the package name as appName. The button actions only
 * post navigation events into the injected stream.
 */
package com.ralrivan.common.ui.share

import android.content.Context
import android.view.View

import androidx.lifecycle.MutableLiveData

import com.common.extensions.lifecycle.postEvent
import com.common.extensions.rx.ExtConsumer
import com.common.extensions.rx.subscribe
import com.common.models.Event
import com.common.models.getData
import com.common.models.getError
import com.common.models.isError
import com.common.models.isSuccess
import com.common.mvvm.BaseFragmentViewModel
import com.common.mvvm.Navigation
import com.common.mvvm.SelfFinishNavigation
import com.ralrivan.common.R
import com.ralrivan.common.domain.amplify.AmplifyObserveProfileUseCase
import com.ralrivan.common.models.Gender
import com.ralrivan.common.models.ToolbarModel
import com.ralrivan.common.ui.scan.ScanOrgQrIdNavigation

import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import timber.log.Timber

class SharePartnersFragmentViewModel : BaseFragmentViewModel() {

    @Inject
    lateinit var navigation: MutableLiveData<Event<Navigation>>

    @Inject
    lateinit var toolbarModelLiveData: MutableLiveData<ToolbarModel>

    @Inject
    lateinit var amplifyObserveProfileUseCase: AmplifyObserveProfileUseCase

    /**
     * gender is assigned only when the profile stream emits a success, so reading it earlier
     * throws.
     */
    lateinit var gender: Gender
    lateinit var appName: String

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Injection has to come first because the fields used below are lateinit. Any host other
        // than ShareActivity is rejected with an exception.
        when (context) {
            is ShareActivity -> {
                context.injector().inject(this)
            }
            else -> {
                throw UnsupportedOperationException("incorrect activity instance=${context::class.java.simpleName}")
            }
        }

        toolbarModelLiveData.value = ToolbarModel(
                title = context.getString(R.string.share_partners_title),
                showBackButton = true,
                onBackClicked = View.OnClickListener {
                    postEvent(navigation, SelfFinishNavigation)
                }
        )
        // The subscription runs on the io scheduler. Errors are only logged, which leaves gender
        // unset.
        val nextStepRequest = amplifyObserveProfileUseCase.observable(Unit)
                .subscribeOn(Schedulers.io())
        subscribe(nextStepRequest, ExtConsumer {
            when {
                it.isSuccess() -> {
                    val amplifyProfile = it.getData().get()
                    gender = amplifyProfile.gender
                }
                it.isError() -> {
                    Timber.e("observeProfileUseCase: failed: ${it.getError()}")
                }
            }
        })
        appName = context.packageName
    }

    fun shareViaQrCode() {
        postEvent(navigation, ScanOrgQrIdNavigation)
    }

    fun shareViaPartnerButton() {
        postEvent(navigation, FormcutNavigation)
    }

}
