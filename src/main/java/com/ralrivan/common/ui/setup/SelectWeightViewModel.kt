/*
 * Drives the weight step of the setup flow. It loads the saved unit system and weight, keeps the
 * current entry as a Measurement holding both metric and imperial figures, checks it against
 * per-unit bounds, and saves it. onAttach must run first: it injects the use cases and the emitter
 * from a SetupActivity, reads the unit flag, and only then loads the stored weight. The fragment
 * passes typed values to onWeightEntered and calls onDoneButtonClicked. A successful save emits
 * the WEIGHT step. Unit switches are persisted first and reach the LiveData only after that save
 * succeeds.
 */
package com.ralrivan.common.ui.setup

import android.content.Context
import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.common.extensions.lifecycle.postEvent
import com.common.extensions.rx.ExtConsumer
import com.common.extensions.rx.subscribe
import com.common.models.AlertDialogText
import com.common.models.LoadingModel
import com.common.models.data
import com.common.models.error
import com.common.models.isError
import com.common.models.isSuccess
import com.common.mvvm.BaseFragmentViewModel
import com.ralrivan.common.CommonApp
import com.ralrivan.common.R
import com.ralrivan.common.domain.GetHeightUseCase
import com.ralrivan.common.domain.GetIsMetricUseCase
import com.ralrivan.common.domain.GetWeightUseCase
import com.ralrivan.common.domain.SetIsMetricUseCase
import com.ralrivan.common.domain.SetWeightUseCase
import com.ralrivan.common.models.MeasureType
import com.ralrivan.common.models.Measurement
import com.ralrivan.common.models.ToolbarModel
import com.ralrivan.common.utils.UnitLocale

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

import timber.log.Timber

/**
 * Inclusive bounds used by validateWeightInRange; the pair that applies depends on isMetric.
 */
private const val WEIGHT_MIN_METRIC = 30.0
private const val WEIGHT_MAX_METRIC = 200.0 //in KG
private const val WEIGHT_MIN_IMPERIAL = 66.0
private const val WEIGHT_MAX_IMPERIAL = 440.0 //in LBS

/**
 * The optional args Bundle only decides the update modes in init.
 */
class SelectWeightViewModel(args: Bundle?) : BaseFragmentViewModel() {
    @Inject
    lateinit var app: CommonApp

    @Inject
    lateinit var setWeightUseCase: SetWeightUseCase

    @Inject
    lateinit var getWeightUseCase: GetWeightUseCase

    @Inject
    lateinit var setIsMetricUseCase: SetIsMetricUseCase

    @Inject
    lateinit var getIsMetricUseCase: GetIsMetricUseCase

    @Inject
    lateinit var getHeightUseCase: GetHeightUseCase

    /**
     * Assigned in onAttach; touching it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var setupCompletedEmitter: PublishSubject<SetupActivityViewModel.SetupSteps>
    lateinit var toolbarModel: ToolbarModel
    /**
     * Set to true at construction and again whenever setMetric sees a new unit.
     */
    var ignoreErrorLiveData: Boolean
    val updateMode: Boolean
    val updatingForScan: Boolean
    var hideBackButton: Boolean

    private val _displayMetricHints: MutableLiveData<Boolean> = MutableLiveData(false)
    val displayMetricHints: LiveData<Boolean> = _displayMetricHints

    @Volatile
    private var isMetric = false
    private val _isMetricSelected: MutableLiveData<Boolean> = MutableLiveData()
    val isMetricSelected: LiveData<Boolean> = _isMetricSelected

    /**
     * The last entered or loaded measurement; null until onWeightEntered or checkWeight sets it.
     */
    @Volatile
    private var weight: Measurement? = null
    private val _weightValue: MutableLiveData<Int> = MutableLiveData()
    val weightValue: LiveData<Int> = _weightValue

    private val _weightErrorMessage: MutableLiveData<Int> = MutableLiveData()
    val weightErrorMessage: LiveData<Int> = _weightErrorMessage

    private val _nextButtonEnabled: MutableLiveData<Boolean> = MutableLiveData(false)
    val nextButtonEnabled: LiveData<Boolean> = _nextButtonEnabled

    init {
        ignoreErrorLiveData = true

        // Example: a type_arg equal to UpdateWeightForScanNavigation.type sets both updateMode and
        // updatingForScan, while UpdateWeightNavigation.type sets only updateMode; a null Bundle
        // or a missing key leaves both false.
        updateMode = args != null && args.containsKey("type_arg") && (
                (UpdateWeightNavigation.type == args.getString("type_arg")) ||
                        (UpdateWeightForScanNavigation.type == args.getString("type_arg"))
                )
        updatingForScan = args != null && args.containsKey("type_arg") &&
                (UpdateWeightForScanNavigation.type == args.getString("type_arg"))
        hideBackButton = updateMode
    }

    private fun setMetric(metric: Boolean) {
        // True when the unit flips, or on the first call while _isMetricSelected is still null.
        // Example: on the first load with false, the xor gives false but the null check gives
        // true, so the selector still gets its initial value.
        val isNewMetricValue = (isMetric.xor(metric)) || (_isMetricSelected.value == null)
        isMetric = metric

        if (isNewMetricValue) {
            ignoreErrorLiveData = true
            _isMetricSelected.value = metric
            // On a unit change the shown number resets to 0, but the stored weight keeps both of
            // its figures.
            weight?.also {
                _weightValue.value = 0
            }
        }

        // Updated on every call, even when the unit did not change.
        _displayMetricHints.value = metric
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Injection must happen here, before any use case below is used; any other host is
        // rejected.
        if (context is SetupActivity) {
            context.setupComponent.inject(this)
            setupCompletedEmitter = context.setupComponent.provideSetupCompletedEmitterPubSub()
        } else {
            throw UnsupportedOperationException("Unsupported context type: ${context.javaClass.simpleName}")
        }

        // take(1) reads the flag once, and checkWeight starts only after setMetric, so the loaded
        // weight is shown in the right unit.
        addDisposable(
            getIsMetricUseCase.observable(Unit)
                .take(1)
                .doOnNext { isMetric ->
                    setMetric(isMetric)
                    checkWeight()
                }
                .subscribe(ExtConsumer {
                    if (it.isError()) {
                        Timber.e("getIsMetricUseCase: failed=${it.error.message}")
                    }
                })
        )
    }

    /**
     * The typed value is in the current unit; its conversion fills the other unit without
     * rounding. The second Measurement argument always gets the imperial figure and the third gets
     * the metric one.
     */
    fun onWeightEntered(weight: Float) {
        val weightME = UnitLocale.convertToOppositeLocaleWithoutRounding(
            weight,
            MeasureType.WEIGHT,
            isMetric
        )

        val weightM = Measurement(
            MeasureType.WEIGHT,
            if (!isMetric) weight else weightME,
            if (!isMetric) weightME else weight,
            "Weight"
        )

        // The stored weight is replaced only when it differs by Measurement equality, or always
        // when updating for a scan. Nothing is validated or shown here; that waits for the done
        // click.
        if (weightM != this@SelectWeightViewModel.weight || updatingForScan) {
            this@SelectWeightViewModel.weight = weightM
        }
    }

    /**
     * Checks run in order (missing, zero in the current unit, out of range). Each failure sets a
     * string resource id, success clears the message, and the next button mirrors the result.
     */
    internal fun performValidation(): Boolean {
        val isValid = when {
            weight == null -> {
                _weightErrorMessage.value = R.string.weight_empty_error
                false
            }
            // a zero weight counts as empty
            (if (isMetric) weight!!.metricValue else weight!!.imperialValue) == 0F -> {
                _weightErrorMessage.value = R.string.weight_empty_error
                false
            }
            // Example: a metric 25 is below 30, so the invalid error is set; an imperial 150 lies
            // within 66 to 440 and passes.
            !validateWeightInRange(if (isMetric) weight!!.metricValue else weight!!.imperialValue) -> {
                _weightErrorMessage.value = R.string.weight_invalid_error
                false
            }
            // validation stage has passed.
            else -> {
                _weightErrorMessage.value = null
                true
            }
        }

        _nextButtonEnabled.value = isValid
        return isValid
    }

    /**
     * Reads isMetric itself, so the caller must pass the figure for the current unit.
     */
    private fun validateWeightInRange(weight: Float): Boolean = if (isMetric) {
        weight >= WEIGHT_MIN_METRIC && weight <= WEIGHT_MAX_METRIC
    } else {
        weight >= WEIGHT_MIN_IMPERIAL && weight <= WEIGHT_MAX_IMPERIAL
    }

    fun onMetricChosen() {
        saveIsMetric(true)
    }

    fun onImperialChosen() {
        saveIsMetric(false)
    }

    /**
     * Saving only after validation passes means weight is non-null when setWeightToPrefs runs.
     */
    fun onDoneButtonClicked() {
        if (performValidation()) {
            setWeightToPrefs()
        }
    }

    /**
     * Work runs on io and results arrive on the main thread, where the LiveData values are set.
     */
    private fun checkWeight() {
        addDisposable(
            getWeightUseCase.observable(Unit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ExtConsumer {
                    if (it.isSuccess()) {
                        if (it.data.isPresent) {
                            weight = it.data.get()
                            // Truncated for display, e.g. 72.9 becomes 72.
                            _weightValue.value =
                                (if (isMetric) weight!!.metricValue else weight!!.imperialValue).toInt()
                        }
                        // Runs even when nothing is stored, so the empty error shows and next
                        // stays disabled.
                        performValidation()
                    } else if (it.isError()) {
                        Timber.e("getMeasurementByTypeUseCase(weight): failed=${it.error.message}")
                    }
                })
        )
    }

    /**
     * Without observeOn, the callback may run on the io thread; its dialog updates go through
     * postEvent.
     */
    private fun setWeightToPrefs() {
        if (weight != null) {
            progressDialogLiveData.postEvent(
                LoadingModel(app.getString(R.string.please_wait))
            )

            addDisposable(
                setWeightUseCase.observable(weight!!)
                    .subscribeOn(Schedulers.io())
                    .subscribe(ExtConsumer {
                        progressDialogLiveData.postEvent(LoadingModel.DEFAULT)
                        if (it.isSuccess()) {
                            if (updatingForScan) {
                                Timber.i("Setting weight updated to true")
                                // Lets ScanNowViewModel know the weight changed before the scan.
                                ScanNowViewModel.weightUpdated = true
                            }
                            // Advances the setup flow past the weight step.
                            setupCompletedEmitter.onNext(SetupActivityViewModel.SetupSteps.WEIGHT)
                        } else if (it.isError()) {
                            Timber.e("saveMeasurementsUseCase: failed=${it.error.message}")
                            showErrorDialog(it.error.message)
                        }
                    })
            )
        } else {
            throw UnsupportedOperationException("saveData: WEIGHT cannot be null")
        }
    }

    /**
     * The choice is saved before setMetric runs, so a failed save leaves the shown unit unchanged
     * and opens an error dialog.
     */
    private fun saveIsMetric(metric: Boolean) {
        addDisposable(
            setIsMetricUseCase.observable(metric)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ExtConsumer {
                    progressDialogLiveData.postEvent(LoadingModel.DEFAULT)

                    if (it.isSuccess()) {
                        setMetric(metric)
                    } else if (it.isError()) {
                        Timber.e("saveMeasurementsUseCase: failed=${it.error.message}")
                        showErrorDialog(it.error.message)
                    }
                })
        )
    }

    /**
     * A null or empty message falls back to the generic server error text.
     */
    private fun showErrorDialog(msg: String?) {
        showAlertDialog(
            AlertDialogText.from(R.string.error),
            if (msg?.isNotEmpty() == true) {
                AlertDialogText.from(msg)
            } else {
                AlertDialogText.from(R.string.something_went_wrong_on_server)
            }
        )
    }

}
