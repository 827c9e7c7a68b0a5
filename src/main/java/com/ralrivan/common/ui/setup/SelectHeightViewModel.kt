/*
 * Backs a setup screen where the user enters their height in centimetres or in feet plus inches,
 * and saves it as a measurement holding both unit systems. On attach it loads the saved unit
 * choice once, applies it through setMetric and then prefills any stored height, so prefilling
 * always happens in the active unit system. Field edits keep a single running total in height,
 * validation publishes per-field errors and the next-button state, and a successful save reports
 * the HEIGHT step on the shared setup emitter. Switching units goes through saveIsMetric, which
 * persists the choice before setMetric resets the fields.
 */
package com.ralrivan.common.ui.setup

import android.content.Context
import android.os.Bundle
import android.view.View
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
import com.ralrivan.common.domain.SetHeightUseCase
import com.ralrivan.common.domain.SetIsMetricUseCase
import com.ralrivan.common.models.MeasureType
import com.ralrivan.common.models.Measurement
import com.ralrivan.common.models.ToolbarModel
import com.ralrivan.common.utils.UnitLocale
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import timber.log.Timber
import kotlin.math.roundToInt

/**
 * Metric bounds are in centimetres; the feet bounds are compared against whole feet derived from
 * height, so with up to 11 inches the accepted imperial range runs from 4'0" to 7'11".
 */
private const val HEIGHT_MIN_METRIC = 100.0
private const val HEIGHT_MAX_METRIC = 250.0
private const val HEIGHT_MIN_FEET = 4.0
private const val HEIGHT_MAX_FEET = 7.0


class SelectHeightViewModel(argumentBundle: Bundle?) : BaseFragmentViewModel() {

    lateinit var toolbarModel: ToolbarModel

    lateinit var setupCompletedEmitter: PublishSubject<SetupActivityViewModel.SetupSteps>

    /**
     * Cleared whenever the unit system is reset, so the view starts tracking focus afresh for the
     * new fields.
     */
    val haveBeenFocusedETs = mutableSetOf<View>()

    /**
     * True only when the bundle carries type_arg equal to UpdateHeightNavigation.type; a null
     * bundle gives false.
     */
    val updateMode = argumentBundle?.containsKey("type_arg") == true && argumentBundle.getString("type_arg") == UpdateHeightNavigation.type
    var hideBackButton = updateMode
    val showMeasurementUnitsSelection: Boolean = true

    @Volatile
    var isMetric = false
        private set

    /**
     * isMetric starts false, so the screen starts in the imperial layout until setMetric runs.
     */
    private val _heightAdditionalUnitsVisible = MutableLiveData<Boolean>(!isMetric)
    val heightAdditionalUnitsVisible: LiveData<Boolean> = _heightAdditionalUnitsVisible

    private val _displayMetricHints = MutableLiveData<Boolean>(isMetric)
    val displayMetricHints: LiveData<Boolean> = _displayMetricHints

    private val _isMetricSelected = MutableLiveData<Boolean>()
    val isMetricSelected: LiveData<Boolean> = _isMetricSelected

    private val _heightMainValue = MutableLiveData<Int>()
    val heightMainValue: LiveData<Int> = _heightMainValue

    private val _heightMainErrorMessage = MutableLiveData<Int?>()
    val heightMainErrorMessage: LiveData<Int?> = _heightMainErrorMessage

    private val _heightAdditionalValue = MutableLiveData<Int>()
    val heightAdditionalValue: LiveData<Int> = _heightAdditionalValue

    private val _heightAdditionalErrorMessage = MutableLiveData<Int?>()
    val heightAdditionalErrorMessage: LiveData<Int?> = _heightAdditionalErrorMessage

    private val _nextButtonEnabled = MutableLiveData<Boolean>(false)
    val nextButtonEnabled: LiveData<Boolean> = _nextButtonEnabled


    @Inject
    lateinit var app: CommonApp

    @Inject
    lateinit var getIsMetricUseCase: GetIsMetricUseCase

    @Inject
    lateinit var setIsMetricUseCase: SetIsMetricUseCase

    @Inject
    lateinit var getHeightUseCase: GetHeightUseCase

    @Inject
    lateinit var setHeightUseCase: SetHeightUseCase


    @Volatile
    private var height: Float? = null // HEIGHT in metric always saved in cm

    @Volatile
    private var heightAdditional: Float = 0f // additional value. Used for imperial (because it has feet and inches measure values)

    /**
     * Any host other than SetupActivity throws, because both the injected use cases and
     * setupCompletedEmitter come from its setupComponent and must exist before the subscription
     * below.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is SetupActivity) {
            context.setupComponent.inject(this)
            setupCompletedEmitter = context.setupComponent.provideSetupCompletedEmitterPubSub()

        } else {
            throw UnsupportedOperationException("Unsupported context type: ${context.javaClass.simpleName}")
        }

        // setMetric must run before checkHeight: on its first call _isMetricSelected is still
        // null, so the fields are reset to 0 and prefilled afterwards in the correct units.
        addDisposable(
            getIsMetricUseCase.observable(Unit)
                .take(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ExtConsumer({
                    if (it.isSuccess()) {
                        setMetric(it.data)
                        checkHeight() // prefilling
                    }
                    if (it.isError())
                        Timber.e("getIsMetricUseCase: failed=${it.error.message}")
                }))
        )
    }

    fun onMetricChosen() {
        saveIsMetric(true)
    }

    fun onImperialChosen() {
        saveIsMetric(false)
    }

    fun onDoneButtonClicked() {
        if (performValidation()) {
            setHeightToPrefs()
        }
    }

    /**
     * In imperial mode the entry is feet, converted to inches and added to the inches already
     * entered; for example 5 ft with 10 in stored gives height 60 + 10 = 70.
     */
    fun onHeightPrimaryUnitsEntered(height: Int) {
        var enteredHeightFloat = height.toFloat()
        if (!isMetric) {
            // imperial
            enteredHeightFloat *= (12)
        }
        if (this.height != (enteredHeightFloat + heightAdditional)) {
            this.height = enteredHeightFloat + heightAdditional
        }
    }

    /**
     * Swaps the previous inches out of the running total instead of adding, for example height 70
     * with 10 stored inches and a new entry of 11 gives 70 - 10 + 11 = 71; with no height yet the
     * total starts at 0. Metric mode ignores this field.
     */
    fun onHeightSecondaryUnitsEntered(heightAdditional: Int) {
        if (!isMetric) {
            val heightAdditionalFloat = heightAdditional.toFloat()
            this.height = (this.height?.let { it - this.heightAdditional } ?: 0F) + heightAdditionalFloat
            this.heightAdditional = heightAdditionalFloat
        }
    }

    /**
     * Both checks always run so both error labels are refreshed on every call, not just the first
     * failing one.
     */
    internal fun performValidation(): Boolean {
        val heightValid = validateHeightInRange()
        val heightAdditionalValid = validateAdditional()

        if (!heightValid) {
            _heightMainErrorMessage.value = R.string.height_invalid_error
        } else {
            _heightMainErrorMessage.value = null
        }

        if (!heightAdditionalValid) {
            _heightAdditionalErrorMessage.value = R.string.height_inches_error
        } else {
            _heightAdditionalErrorMessage.value = null
        }

        _nextButtonEnabled.value = heightValid && heightAdditionalValid

        return heightValid && heightAdditionalValid
    }

    /**
     * Inches must lie in 0 until 12, so 12 is rejected because it should be entered as another
     * foot.
     */
    fun validateAdditional() : Boolean =  (isMetric) || (heightAdditional >= 0 && heightAdditional < 12)

    /**
     * A null height is always invalid.
     */
    fun validateHeightInRange() : Boolean {
        var valid = false
        height?.let { height ->
            valid = if (isMetric) {
                height in HEIGHT_MIN_METRIC..HEIGHT_MAX_METRIC
            } else {
                // Negative inches are treated as 0 so the derived feet value cannot exceed what
                // was typed; e.g. height 70 with 10 inches gives (70 - 10) / 12 = 5.0, which lies
                // within 4..7.
                val heightAdditional = if (heightAdditional >= 0) heightAdditional else 0F
                val feetFloat = (height - heightAdditional) / (12)
                feetFloat in HEIGHT_MIN_FEET..HEIGHT_MAX_FEET
            }
        }

        return valid
    }

    private fun setMetric(value: Boolean) {
        // reset field only if we have switched measurement type
        val needResetField = value != isMetric || _isMetricSelected.value == null
        isMetric = value

        if (needResetField) {
            haveBeenFocusedETs.clear()
            _isMetricSelected.value = value

            height = 0.0F
            heightAdditional = 0.0F

            _heightMainValue.value = 0
            _heightAdditionalValue.value = 0

            _heightMainErrorMessage.value = null
            _heightAdditionalErrorMessage.value = null
        }

        // The visibility and hint flags are pushed on every call, including when nothing was
        // reset.
        _heightAdditionalUnitsVisible.value = !value
        _displayMetricHints.value = value
    }


    /**
     * height only stays null if setMetric never ran; after that it is at least 0, so the throw
     * guards a save attempted before the unit choice loaded.
     */
    private fun setHeightToPrefs() {
        val restoredHeight = height ?: throw UnsupportedOperationException("saveData: HEIGHT cannot be null")

        // Whichever system is active is kept as-is and the other one is produced by conversion, so
        // the Measurement always carries both values.
        val restoredHeightMetric = if (!isMetric) UnitLocale.convertToOppositeLocaleWithoutRounding(restoredHeight, MeasureType.HEIGHT, isMetric) else restoredHeight
        val restoredHeightImperial = if (isMetric) UnitLocale.convertToOppositeLocaleWithoutRounding(restoredHeight, MeasureType.HEIGHT, isMetric) else restoredHeight

        val measurement = Measurement(
            type = MeasureType.HEIGHT,
            metricValue = restoredHeightMetric,
            imperialValue = restoredHeightImperial,
            displayName = "Height"
        )

        // The wait dialog is cleared in the result callback below whether the save succeeded or
        // failed.
        progressDialogLiveData.postEvent(LoadingModel(app.getString(R.string.please_wait)))
        addDisposable(
            setHeightUseCase
                .observable(measurement)
                .subscribeOn(Schedulers.io())
                .subscribe(ExtConsumer({
                    progressDialogLiveData.postEvent(LoadingModel.DEFAULT)

                    if (it.isSuccess()) {
                        // Emitting HEIGHT on the shared emitter is how the setup flow learns that
                        // this step is done.
                        setupCompletedEmitter.onNext(SetupActivityViewModel.SetupSteps.HEIGHT)

                    } else if (it.isError()) {
                        Timber.e("saveMeasurementsUseCase: failed=${it.error.message}")
                        showErrorDialog(it.error.message)
                    }
                }))
        )
    }

    /**
     * setMetric runs only after the choice is persisted, so a failed save leaves the current unit
     * system and field values untouched.
     */
    private fun saveIsMetric(isMetric: Boolean) {
        addDisposable(
            setIsMetricUseCase.observable(isMetric)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ExtConsumer({
                    progressDialogLiveData.postEvent(LoadingModel.DEFAULT)

                    if (it.isSuccess()) {
                        setMetric(isMetric)
                    } else if (it.isError()) {
                        Timber.e("saveMeasurementsUseCase: failed=${it.error.message}")
                        showErrorDialog(it.error.message)
                    }
                }))
        )
    }

    /**
     * Reads the stored height measurement once and takes the value for the active unit system.
     */
    private fun checkHeight() {
        addDisposable(
            getHeightUseCase.observable(Unit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ExtConsumer({
                    if (it.isSuccess()) {
                        if (it.data.isPresent) {
                            // prefilling
                            height = if (isMetric) it.data.get().metricValue else it.data.get().imperialValue

                            if (isMetric) {
                                // The centimetre value is rounded to a whole number for the
                                // field; height keeps the fractional value.
                                _heightMainValue.value = height!!.roundToInt()
                            } else {
                                // The stored inches are split by UnitLocale into the feet field
                                // and the remaining inches field.
                                val heightFeet = UnitLocale.getFoots(height!!)
                                val heightInches = UnitLocale.getInchesWithoutFoots(height!!).toInt()

                                _heightMainValue.value = heightFeet
                                _heightAdditionalValue.value = heightInches
                            }
                        }
                    } else if (it.isError())
                        Timber.e("getMeasurementByTypeUseCase(height): failed=${it.error.message}")
                }))
        )
    }


    /**
     * A null or empty server message falls back to the generic something_went_wrong_on_server
     * text.
     */
    private fun showErrorDialog(msg: String?) {
        val title = AlertDialogText.from(R.string.error)
        val text = if (msg != null && msg.isNotEmpty()) AlertDialogText.from(msg) else AlertDialogText.from(R.string.something_went_wrong_on_server)
        showAlertDialog(title, text)
    }


}
