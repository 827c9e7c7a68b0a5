/*
 * Watches the scan-data and profile streams while the fragment is started and turns them into UI
 * events and a running scheduler. onAttach must run first, because it injects the use cases and
 * manager that onStart reads. onStart subscribes to both streams into a fresh CompositeDisposable,
 * and onStop stops the scheduler and disposes both subscriptions. The scan-data stream is
 * delivered on the main thread and checks only the model whose id equals scanId. The profile
 * stream starts ScheduleManager with the profile's userId.
 */
package com.ralrivan.common.ui.share

import android.content.Context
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
import com.ralrivan.common.domain.ObserveAllScanDataModelsUseCase
import com.ralrivan.common.domain.amplify.AmplifyObserveProfileUseCase
import com.ralrivan.common.managers.MeasurementsManager
import com.ralrivan.common.managers.ScheduleManager
import com.ralrivan.common.models.AmplifyScanStatusModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

class AmplifyProcessingFragmentViewModel : BaseFragmentViewModel() {

    @Inject
    lateinit var observeAllScanDataModelsUseCase: ObserveAllScanDataModelsUseCase

    @Inject
    lateinit var amplifyObserveProfileUseCase: AmplifyObserveProfileUseCase

    @Inject
    lateinit var measurementsManager: MeasurementsManager

    private lateinit var compositeDisposable: CompositeDisposable

    /**
     * Set this before scan data arrives. If no model matches, status is null and neither event is
     * posted.
     */
    internal var scanId: String? = null

    internal var showSuccessEventLiveData = MutableLiveData<Event<Unit>>()
    internal var showFailureEventLiveData = MutableLiveData<Event<Unit>>()

    internal var alertLiveData = MutableLiveData<Event<AlertDialogModel>>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        Timber.i("Context = $context")
        DiComponentManager.appComponent.inject(this)
    }

    override fun onStart() {
        super.onStart()
        // A new container is created on each start because onStop disposes the previous one, and a
        // disposed CompositeDisposable immediately disposes anything added to it later.
        compositeDisposable = CompositeDisposable()
        val observeAllOrdersObs =
            observeAllScanDataModelsUseCase.observable(Unit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        compositeDisposable.add(
            observeAllOrdersObs.subscribe(
                ExtConsumer {
                    if (it.isSuccess) {
                        val  status = it.data.find { model -> model.id == scanId }?.status
                        // Only SUCCESSFUL or FAILED post an event. Any other status posts nothing,
                        // so the view waits for a later emission.
                        if (AmplifyScanStatusModel.SUCCESSFUL == status) {
                            showSuccessEventLiveData.postEvent(Unit)
                        } else if (AmplifyScanStatusModel.FAILED == status) {
                            showFailureEventLiveData.postEvent(Unit)
                        }
                    } else if (it.isError) {
                        Timber.e("getMeasurementByTypeUseCase(weight): failed=${it.error.message}")
                    }
                }
            ))

        // There is no observeOn here, so this callback runs on the thread the source emits on, not
        // necessarily the main thread.
        compositeDisposable.add(
            amplifyObserveProfileUseCase.observable(Unit)
                .subscribeOn(Schedulers.io())
                .subscribe(
                    ExtConsumer {
                        if (it.isError) {
                            Timber.e("observeAmplifyProfileUseCase: failed: ${it.error}")
                        }

                        if (it.isSuccess) {
                            // An empty Optional means there is no profile yet, so no scheduler is
                            // started. Every emission that carries a profile calls startScheduler
                            // again.
                            if (it.data.isPresent) {
                                val profile = it.data.get()
                                startScheduler(profile.userId)
                            }
                        }
                    }
                )
        )
    }

    override fun onStop() {
        // Stops the scheduler started from the profile stream, so it runs only between onStart and
        // onStop.
        terminateScheduler()
        compositeDisposable.dispose()
        super.onStop()
    }

    private fun startScheduler(userId: String) {
        ScheduleManager.startScheduler(measurementsManager, userId)
    }

    private fun terminateScheduler() {
        ScheduleManager.stopScheduler()
    }

    /**
     * Posts an error dialog titled R.string.error with the given message and two actions, retry
     * and upload later.
     */
    private fun displayError(message: AlertDialogText) {
        alertLiveData.postEvent(
            AlertDialogModel(
                false,
                AlertDialogText.from(R.string.error),
                message,
                AlertDialogActionModel(
                    AlertDialogText.from(R.string.retry),
                    {
                    }
                ),
                AlertDialogActionModel(
                    AlertDialogText.from(R.string.upload_later),
                    {
                    }
                )
            )
        )
    }

    /**
     * The String and Int overloads wrap raw text or a resource id into AlertDialogText and build
     * the same dialog.
     */
    private fun displayError(message: String) {
        displayError(AlertDialogText.from(message))
    }

    private fun displayError(message: Int) {
        displayError(AlertDialogText.from(message))
    }
}
