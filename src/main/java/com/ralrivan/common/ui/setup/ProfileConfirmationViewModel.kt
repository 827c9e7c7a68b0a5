/*
 * Records that the user has confirmed a single-person account, then tells the setup flow that the
 * profile confirmation step is finished. onAttach must run before anything else: it injects
 * dependencies from the host SetupActivity's component and takes the shared setup-completed
 * emitter from that same component. A confirm click runs the use case with true, and the result
 * reaches the emitter whatever happened.
 */
package com.ralrivan.common.ui.setup

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.common.extensions.rx.ExtConsumer
import com.common.extensions.rx.subscribe
import com.common.models.Event
import com.common.models.Result
import com.common.models.error
import com.common.models.isError
import com.common.mvvm.BaseFragmentViewModel
import com.common.mvvm.Navigation
import com.ralrivan.common.CommonApp
import com.ralrivan.common.domain.SetHasConfirmedSinglePersonAccountUseCase

import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

import timber.log.Timber

class ProfileConfirmationViewModel : BaseFragmentViewModel() {
    @Inject internal lateinit var app: CommonApp
    @Inject internal lateinit var setHasConfirmedSinglePersonAccountUseCase: SetHasConfirmedSinglePersonAccountUseCase
    @Inject internal lateinit var navigation: MutableLiveData<Event<Navigation>>
    /**
     * Not injected; it is assigned in onAttach, so reading it earlier throws because it is
     * lateinit.
     */
    internal lateinit var setupCompletedEmitter: PublishSubject<SetupActivityViewModel.SetupSteps>
    var hideBackButton: Boolean = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is SetupActivity) {
            context.setupComponent.inject(this)
            setupCompletedEmitter = context.setupComponent.provideSetupCompletedEmitterPubSub()
        } else {
            // Any other host is rejected, so the injected fields are never left unset.
            throw UnsupportedOperationException("Unsupported context type: ${context::class.java.simpleName}")
        }
    }

    fun onConfirmButtonClicked() {
        setHasConfirmedSinglePersonAccountUseCase.observable(true).subscribe(ExtConsumer<Unit> { result ->
            if (result.isError) {
                Timber.e("setIsMetricUseCase: failed=${result.error.message}")
            }
            // Emitted on success and on error alike; an error is only logged and does not stop the
            // step from completing.
            setupCompletedEmitter.onNext(SetupActivityViewModel.SetupSteps.PROFILE_CONFIRMATION)
        })
    }

}
