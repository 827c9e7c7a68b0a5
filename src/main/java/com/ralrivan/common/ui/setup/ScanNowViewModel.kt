/*
 * Drives the "scan now" setup step by combining four use-case streams with a done-button flow.
 * onAttach must run first: it injects the lateinit dependencies from the SetupActivity component
 * and opens every subscription. The weight-date stream decides whether a weight confirmation is
 * still needed, and the scan-list stream reports step completion through the shared setup emitter.
 * The profile and last-body-type streams fill in the same toolbar model. onDoneButtonClicked then
 * either asks the user to confirm their weight or navigates to a new measurement, and the
 * companion weightUpdated flag can trigger it straight away during attach.
 */
package com.ralrivan.common.ui.setup

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.common.extensions.lifecycle.postEvent
import com.common.extensions.rx.ExtConsumer
import com.common.extensions.rx.subscribe
import com.common.models.AlertDialogActionModel
import com.common.models.AlertDialogModel
import com.common.models.AlertDialogText
import com.common.models.Event
import com.common.models.Result
import com.common.models.data
import com.common.models.getError
import com.common.models.isError
import com.common.models.isSuccess
import com.common.mvvm.BaseFragmentViewModel
import com.common.mvvm.Navigation
import com.google.common.base.Optional
import com.ralrivan.common.CommonApp
import com.ralrivan.common.R
import com.ralrivan.common.domain.GetWeightUpdateDateUseCase
import com.ralrivan.common.domain.ObserveAllScanDataModelsUseCase
import com.ralrivan.common.domain.ObserveLastBodyTypeModelUseCase
import com.ralrivan.common.domain.amplify.AmplifyObserveProfileUseCase
import com.ralrivan.common.managers.FeatureManager
import com.ralrivan.common.models.AmplifyProfile
import com.ralrivan.common.models.AmplifyScanDataModel
import com.ralrivan.common.models.AmplifyScanStatusModel
import com.ralrivan.common.models.DisplayBodyTypeModel
import com.ralrivan.common.models.ToolbarModel
import com.ralrivan.common.ui.home.SettingsNavigation
import com.ralrivan.common.ui.home.TakeNewMeasurementsNavigation
import com.ralrivan.common.ui.home.measurements.RecordCallback
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import timber.log.Timber

class ScanNowViewModel : BaseFragmentViewModel() {

    @Inject
    lateinit var getProfileUseCase: AmplifyObserveProfileUseCase

    @Inject
    lateinit var getWeightUpdateDateUseCase: GetWeightUpdateDateUseCase

    @Inject
    lateinit var observeAllScanDateModelsUseCase: ObserveAllScanDataModelsUseCase

    @Inject
    lateinit var observeLastBodyTypeModelUseCase: ObserveLastBodyTypeModelUseCase

    @Inject
    internal lateinit var navigation: MutableLiveData<Event<Navigation>>

    @Inject
    internal lateinit var app: CommonApp

    private var compositeDisposable: CompositeDisposable? = null

    /**
     * Comes from the setup component in onAttach; this class only pushes SCAN_NOW into it.
     */
    internal lateinit var setupCompletedEmitter: PublishSubject<SetupActivityViewModel.SetupSteps>

    /**
     * A single ToolbarModel instance is created here; the profile and body-type streams later
     * mutate its title and lastDate in place and re-post it. The click listener reads the lateinit
     * navigation only when clicked, so it works as long as onAttach has injected it first.
     */
    private val _toolbarModelLiveData = MutableLiveData<ToolbarModel>().apply {
        value = ToolbarModel(
            showSettingsButton = true,
            onBackClicked = View.OnClickListener {
                navigation.postEvent(SettingsNavigation)
            }
        )

    }
    val toolbarModelLiveData: LiveData<ToolbarModel> = _toolbarModelLiveData

    /**
     * Starts visible and is turned off only by the record callback in onDoneButtonClicked.
     */
    private val _isRootVisibleLiveData = MutableLiveData<Boolean>(true)
    val isRootVisibleLiveData: LiveData<Boolean> = _isRootVisibleLiveData

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Only SetupActivity supplies the component used for injection; any other context reaches
        // the throw in the else branch.
        if (context is SetupActivity) {
            context.setupComponent.inject(this)
            setupCompletedEmitter =
                context.setupComponent.provideSetupCompletedEmitterPubSub()

            addDisposable(
                getWeightUpdateDateUseCase.observable(Unit)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ExtConsumer { result: Result<Optional<Long>> ->
                        when {
                            result.isSuccess && result.data.isPresent -> {
                                val currentTime = System.currentTimeMillis()
                                // weightUpdatePeriod is given in days
                                val prevPlusPeriodTime =
                                    result.data.get() + FeatureManager.weightUpdatePeriod * 86400000L
                                // If the period has already elapsed, nothing changes, so
                                // needToUpdateWeight keeps its default of true.
                                if (currentTime < prevPlusPeriodTime) {
                                    needToUpdateWeight = false
                                }
                            }
                            // The when picks the first match, so this branch sees only failed
                            // results that were not caught above.
                            result.isError -> {
                                Timber.e("getWeightUpdateDateUseCase failed: ${result.getError()}")
                            }
                            // Reached for a successful result whose date is absent; the flag stays
                            // true in that case.
                            !result.data.isPresent -> {
                                Timber.i("getWeightUpdateDateUseCase date is absent")
                            }
                        }
                    })
            )


            addDisposable(
                observeAllScanDateModelsUseCase.observable(Unit)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ExtConsumer { result: Result<List<AmplifyScanDataModel>> ->
                        if (result.isSuccess) {
                            // One qualifying scan is enough. Every new list that contains one
                            // emits SCAN_NOW again, so the emitter can receive it more than once.
                            if(result.data.any { isConsideredSuccessful(it) }){
                                setupCompletedEmitter.onNext(SetupActivityViewModel.SetupSteps.SCAN_NOW)
                            }
                        } else if (result.isError) {
                            Timber.e("getMeasurementByTypeUseCase(weight): failed=${result.getError().message}")
                        }
                    })
            )

            addDisposable(
                getProfileUseCase.observable(Unit)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ExtConsumer { result: Result<Optional<AmplifyProfile>> ->
                        if (result.isSuccess) {
                            // A missing profile sets the toolbar title to an empty string.
                            val name = if (result.data.isPresent) {
                                result.data.get().fullName
                            } else {
                                ""
                            }
                            Timber.i("getProfileUseCase: name=$name")
                            // The value was set at construction, so the !! does not fail. The call
                            // posts back the same mutated instance so that observers are notified.
                            _toolbarModelLiveData.postValue(
                                toolbarModelLiveData.value.also { it!!.title = name }
                            )
                        } else if (result.isError) {
                            Timber.e("getProfileUseCase: failed: ${result.getError()}")
                        }
                    })
            )


            Timber.i("Weight updated = ${weightUpdated}")
            // This check runs synchronously in onAttach, before the asynchronous streams deliver
            // anything. When weightUpdated is set, onDoneButtonClicked skips the dialog and
            // navigates at once.
            if (weightUpdated) {
                onDoneButtonClicked()
            }

            // Like the profile stream, this stream observes on the main thread before it posts
            // the update.
            addDisposable(
                observeLastBodyTypeModelUseCase.observable(Unit)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ExtConsumer { result: Result<Optional<DisplayBodyTypeModel>> ->
                        if (result.isError) {
                            Timber.e("getLastBodyTypeUseCase: failed: ${result.getError()}")
                        }

                        if (result.isSuccess) {
                            // A missing body type shows "-" as the last date.
                            val time = if (result.data.isPresent) {
                                result.data.get().formattedTime
                            } else {
                                "-"
                            }
                            Timber.i("getLastBodyTypeUseCase: time=$time")
                            _toolbarModelLiveData.postValue(
                                toolbarModelLiveData.value.also { it!!.lastDate = time }
                            )
                        }

                    })
            )

        } else {
            throw UnsupportedOperationException("Unsupported context type: ${context::class.java.simpleName}")
        }
    }

    /**
     * These four statuses count as a completed scan for the setup step; any other status does not.
     */
    private fun isConsideredSuccessful(scan: AmplifyScanDataModel) =
        scan.status == AmplifyScanStatusModel.SUCCESSFUL ||
                scan.status == AmplifyScanStatusModel.UPLOADED ||
                scan.status == AmplifyScanStatusModel.NOT_UPLOADED||
                scan.status == AmplifyScanStatusModel.PROCESSING

    /**
     * Property initializers run at construction, so this is true before onAttach. Only the
     * weight-date stream clears it, and only when the last update falls within the period.
     */
    private var needToUpdateWeight = true

    fun onDoneButtonClicked() {
        // The prompt needs both conditions. If weightUpdated is set, or a recent weight date has
        // been seen, the flow goes straight to measuring. The dialog's single OK button leads to
        // the weight update screen.
        if (needToUpdateWeight && !weightUpdated) {
            alertDialogLiveData.postEvent(
                AlertDialogModel(
                    true,
                    title = AlertDialogText.from(R.string.confirm_your_weight),
                    message = AlertDialogText.from(R.string.confirm_weight_message),
                    positiveAction = AlertDialogActionModel(
                        text = AlertDialogText.from(R.string.ok),
                        callback = {
                            navigation.postEvent(UpdateWeightForScanNavigation)
                        }
                    )
                )
            )
        } else {
            // The callback is handed along with the navigation event. Once it is called with the
            // recording intent, it hides this screen's root view.
            navigation.postEvent(
                TakeNewMeasurementsNavigation(
                    allowSkippingGuide = false,
                    recordCallback = object : RecordCallback {
                        override fun onRecord(intent: Intent?) {
                            _isRootVisibleLiveData.value = false
                        }
                    }
                )
            )
        }
    }

    companion object {
        /**
         * The companion makes this flag one value shared by every instance in the process. This
         * class only reads it, in onAttach and in onDoneButtonClicked.
         */
        var weightUpdated = false
    }
}
