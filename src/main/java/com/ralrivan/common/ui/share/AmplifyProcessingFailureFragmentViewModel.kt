/*
 * Backs a screen shown after a scan fails processing. Once attached, it watches every stored scan
 * and records the ids of the scans whose status is FAILED through a second use case, so each
 * emission of the scan stream leads to one write. Both streams subscribe on the io scheduler and
 * are registered through addDisposable. Button taps are forwarded as events on separate LiveData
 * fields, and the displayError overloads all build the same error alert.
 */
package com.ralrivan.common.ui.share

import android.content.Context

import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData

import com.common.extensions.lifecycle.postEvent
import com.common.extensions.rx.ExtConsumer
import com.common.extensions.rx.subscribe
import com.common.models.AlertDialogActionModel
import com.common.models.AlertDialogModel
import com.common.models.AlertDialogText
import com.common.models.Event
import com.common.models.data
import com.common.models.error
import com.common.models.isError
import com.common.models.isSuccess
import com.common.mvvm.BaseFragmentViewModel
import com.ralrivan.common.DiComponentManager
import com.ralrivan.common.R
import com.ralrivan.common.domain.AddNotifiedScanIdsUseCase
import com.ralrivan.common.domain.ObserveAllScanDataModelsUseCase
import com.ralrivan.common.models.AmplifyScanStatusModel

import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import timber.log.Timber

class AmplifyProcessingFailureFragmentViewModel : BaseFragmentViewModel() {

    @Inject
    lateinit var observeAllScanDataModelUseCase: ObserveAllScanDataModelsUseCase

    @Inject
    lateinit var addNotifiedFailuresUseCase: AddNotifiedScanIdsUseCase

    val alertLiveData = MutableLiveData<Event<AlertDialogModel>>()
    val contactEventLiveData = MutableLiveData<Event<Unit>>()
    val reScanEventLiveData = MutableLiveData<Event<Unit>>()
    val cancelEventLiveData = MutableLiveData<Event<Unit>>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        Timber.i("Context = $context")
        // Injection has to run before the subscription below, because both lateinit use cases are
        // read right after it. Reading them earlier would throw
        // UninitializedPropertyAccessException.
        DiComponentManager.appComponent.inject(this)

        addDisposable(
            observeAllScanDataModelUseCase.observable(Unit)
                .subscribeOn(Schedulers.io())
                .subscribe(
                    ExtConsumer {
                        // Every successful emission triggers a mark call, even when no scan has
                        // failed, and then an empty list is passed. For scans a (FAILED) and b
                        // (any other status), the list passed is [a].
                        if (it.isSuccess) {
                            markScansAsNotified(
                                it.data
                                    .filter { scan -> scan.status == AmplifyScanStatusModel.FAILED }
                                    .map { scan -> scan.id }
                            )
                        } else if (it.isError) {
                            // A failed emission is only logged. Nothing is shown to the user and
                            // no ids are marked.
                            Timber.e("observeLatestScanDataModelUseCase failed: ${it.error}")
                        }
                    }
                )
        )
    }

    /**
     * Each call starts a new subscription and keeps it with addDisposable, so every emission of
     * the scan stream adds one more subscription.
     */
    private fun markScansAsNotified(scanId: List<String>) {
        addDisposable(
            addNotifiedFailuresUseCase.observable(scanId)
                .subscribeOn(Schedulers.io())
                .subscribe(
                    ExtConsumer {
                        if (it.isSuccess) {
                            Timber.i("Successfully marked scan as a notified failure")
                        } else if (it.isError) {
                            Timber.e("addNotifiedFailuresUseCase failed: ${it.error}")
                        }
                    }
                )
        )
    }

    /**
     * The three click handlers only post to their LiveData. Whatever observes them decides what
     * contact, re-scan and cancel do.
     */
    fun onContactUsClicked() {
        contactEventLiveData.postEvent(Unit)
    }

    fun onReScanClicked() {
        reScanEventLiveData.postEvent(Unit)
    }

    fun onCancelClicked() {
        cancelEventLiveData.postEvent(Unit)
    }

    private fun displayError(message: AlertDialogText) {
        alertLiveData.postEvent(
            AlertDialogModel(
                title = AlertDialogText.from(R.string.error),
                message = message,
                positiveAction = AlertDialogActionModel(
                    text = AlertDialogText.from(R.string.retry),
                    callback = {}
                ),
                negativeAction = AlertDialogActionModel(
                    text = AlertDialogText.from(R.string.upload_later),
                    callback = {}
                )
            )
        )
    }

    private fun displayError(message: String) {
        displayError(AlertDialogText.from(message))
    }

    private fun displayError(@StringRes message: Int) {
        displayError(AlertDialogText.from(message))
    }
}
