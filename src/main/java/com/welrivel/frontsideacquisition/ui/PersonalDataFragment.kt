/*
 * Shows the captured front and side photos and collects gender, height, weight and age before a
 * capture is confirmed, leaving the unit system, number formatting and persistence to subclasses.
 * A subclass must call setCaptureViewModel before initUI, and initUI before initGender,
 * initHeight, initWeight and initAge, because they all read the inflated view. initHeight and
 * initWeight also need ibvStorage, which only exists once onActivityCreated has run. On confirm,
 * isAllDataEntered copies each field into the view model's capture results, converting imperial
 * input to centimetres and kilograms, and passes the entered values to the save hooks.
 */
package com.welrivel.frontsideacquisition.ui

import android.app.AlertDialog
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.welrivel.frontsideacquisition.R
import com.welrivel.frontsideacquisition.ibv.IbvStorage
import com.welrivel.frontsideacquisition.viewmodel.CaptureViewModel
import com.welrivel.frontsideacquisition.views.PersonalDataInputView

abstract class PersonalDataFragment: Fragment() {

    /**
     * The Google Fit values are set by subclasses and replace the values from preferences only
     * when lastGoogleFitUpdate is not older than the stored last weight update. They are used in
     * the same units as the preference values.
     */
    protected var googleFitWeight: Float? = null
    protected var googleFitHeight: Float? = null
    protected var lastGoogleFitUpdate: Long? = null
    /**
     * This is lateinit and assigned in onActivityCreated, so reading it earlier (in initHeight,
     * initWeight or on confirm) throws.
     */
    private lateinit var ibvStorage: IbvStorage

    /**
     * Every use is a safe call, so if this is never set, no photos are shown and the back,
     * confirm-success and cancel actions reach nothing.
     */
    private var captureViewModel: CaptureViewModel? = null

    fun setCaptureViewModel(captureViewModel: CaptureViewModel){
        this.captureViewModel = captureViewModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_personal_data, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        ibvStorage = IbvStorage(context!!)
    }

    /**
     * Metric shows the single height field, and imperial shows the feet and inches layout instead.
     */
    protected fun initUI(isMetric: Boolean) {
        if (isMetric) {
            requireView().findViewById<LinearLayout>(R.id.imperialHeightLayout).visibility = View.GONE
            requireView().findViewById<PersonalDataInputView>(R.id.pdivHeight).visibility = View.VISIBLE
        } else {
            requireView().findViewById<PersonalDataInputView>(R.id.pdivHeight).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.imperialHeightLayout).visibility = View.VISIBLE
        }

        initPhotos()
        initButtons()
    }

    private fun initPhotos(){
        var ratio: Float? = null
        // The aspect ratio is height over width as a float. For example, 1920 by 1080 gives about
        // 1.778. It stays null when either dimension is missing, and then the image views keep
        // their layout height.
        if (captureViewModel?.captureResults?.pictureWidth != null && captureViewModel?.captureResults?.pictureHeight != null)
            ratio = captureViewModel?.captureResults?.pictureHeight!! / captureViewModel?.captureResults?.pictureWidth!!.toFloat()
        val frontBytes = captureViewModel?.captureResults?.frontPhoto
        if (frontBytes != null) {
            val frontBitmap = BitmapFactory.decodeByteArray(frontBytes, 0, frontBytes.size)
            requireView().findViewById<ImageView>(R.id.ivFront).setImageBitmap(frontBitmap)
            requireView().findViewById<ImageView>(R.id.ivFront).clipToOutline = true

            // This is posted so it runs after layout, when the view has a real width. For example,
            // a width of 540 px times 1.778 gives a height of 960 px, matching the photo's shape.
            requireView().findViewById<ImageView>(R.id.ivFront).post(Runnable {
                if (ratio != null) {
                    val params = requireView().findViewById<ImageView>(R.id.ivFront).layoutParams
                    params.height = (requireView().findViewById<ImageView>(R.id.ivFront).width * ratio).toInt()
                    requireView().findViewById<ImageView>(R.id.ivFront).layoutParams = params
                    requireView().findViewById<ImageView>(R.id.ivFront).invalidate()
                }
            })
        }
        // The side photo reuses the same ratio, which comes from the shared picture dimensions.
        val sideBytes = captureViewModel?.captureResults?.sidePhoto
        if (sideBytes != null) {
            val sideBitmap = BitmapFactory.decodeByteArray(sideBytes, 0, sideBytes.size)
            requireView().findViewById<ImageView>(R.id.ivSide).setImageBitmap(sideBitmap)
            requireView().findViewById<ImageView>(R.id.ivSide).clipToOutline = true

            requireView().findViewById<ImageView>(R.id.ivSide).post(Runnable {
                if (ratio != null) {
                    val params = requireView().findViewById<ImageView>(R.id.ivSide).layoutParams
                    params.height = (requireView().findViewById<ImageView>(R.id.ivSide).width * ratio).toInt()
                    requireView().findViewById<ImageView>(R.id.ivSide).layoutParams = params
                    requireView().findViewById<ImageView>(R.id.ivSide).invalidate()
                }
            })
        }
    }

    /**
     * This always checks exactly one of the two buttons, so a gender is preselected.
     */
    protected fun initGender(isMale: Boolean){
        if (isMale){
            requireView().findViewById<RadioGroup>(R.id.rgGender).check(R.id.rbMale)
        } else if (!isMale){
            requireView().findViewById<RadioGroup>(R.id.rgGender).check(R.id.rbFemale)
        }
    }

    protected fun initHeight(isMetric: Boolean, heightFromPreferences: Float){
        var usingHeight = heightFromPreferences
        val dataUpdate = lastGoogleFitUpdate
        if (dataUpdate != null && googleFitHeight != null) {
            // Height is compared against the stored weight-update timestamp. That timestamp is
            // written when weight is confirmed.
            if (dataUpdate >= ibvStorage.lastWeightUpdate()) {
                usingHeight = googleFitHeight!!
            }
        }
        // A value of zero or less is treated as "no stored height", and the fields stay blank.
        if (usingHeight > 0) {
            if (isMetric)
                requireView().findViewById<PersonalDataInputView>(R.id.pdivHeight).value = roundMeasurements(usingHeight)
            else {
                // In imperial mode the height is in inches. For example, 70.5 gives feet = 70 / 12
                // = 5 and inches = 70.5 − 60 = 10.5, shown as "5" and "10.5".
                val feet = usingHeight.toInt() / 12
                val inches = usingHeight - feet * 12

                requireView().findViewById<PersonalDataInputView>(R.id.pdivHeightFeet).value = feet.toString()
                requireView().findViewById<PersonalDataInputView>(R.id.pdivHeightInches).value = inches.toString()
            }
        }

        if (!isMetric) {
            // 0.39370078 is 1/2.54, the centimetre-to-inch factor. It is given to the single
            // height field even though imperial mode hides it.
            requireView().findViewById<PersonalDataInputView>(R.id.pdivHeight).setImperialCoefficient(0.39370078F)
        }
    }

    protected fun initWeight(isMetric: Boolean, weightFromPreferences: Float){
        var usingWeight = weightFromPreferences
        val dataUpdate = lastGoogleFitUpdate
        if (dataUpdate != null && googleFitWeight != null) {
            if (dataUpdate >= ibvStorage.lastWeightUpdate()) {
                usingWeight = googleFitWeight!!
            }
        }
        // The weight is shown as stored, with no unit conversion, formatted by roundMeasurements.
        if (usingWeight > 0) {
            requireView().findViewById<PersonalDataInputView>(R.id.pdivWeight).value = roundMeasurements(usingWeight)
        }

        if (!isMetric) {
            // 2.2046227 is the kilogram-to-pound factor, paired with the pound label.
            requireView().findViewById<PersonalDataInputView>(R.id.pdivWeight).setImperialCoefficient(2.2046227F)
            requireView().findViewById<PersonalDataInputView>(R.id.pdivWeight).setImperialTitle(R.string.weight_lb)
        }
    }

    protected fun initAge(age: Int){
        if (age > 0)
            requireView().findViewById<PersonalDataInputView>(R.id.pdivAge).value = age.toString()
    }

    private fun initButtons(){
        requireView().findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            captureViewModel?.activity?.showCheckPhotosScreen()
        }

        // The toast appears when any field is missing or invalid. isAllDataEntered may still have
        // saved the fields that were valid.
        requireView().findViewById<Button>(R.id.btnConfirm).setOnClickListener {
            if (isAllDataEntered())
                captureViewModel?.confirmAmplifyCapturing()
            else
                Toast.makeText(context, R.string.no_all_data, Toast.LENGTH_LONG).show()
        }

        requireView().findViewById<Button>(R.id.btnCancel).setOnClickListener {
            // The dialog cannot be dismissed by tapping outside, so the user must pick Yes (cancel
            // the flow) or No (stay).
            val builder = AlertDialog.Builder(context!!)
            builder.setCancelable(false)
            builder.setTitle(R.string.cancel_scan)
            builder.setMessage(R.string.photos_will_be_deleted)

            builder.setPositiveButton(R.string.yes) { dialog, _ ->
                dialog.dismiss()
                captureViewModel?.cancelCapturingFlow()
            }

            builder.setNegativeButton(R.string.no) { dialog, _ ->
                dialog.dismiss()
            }

            builder.show()
        }
    }

    /**
     * Each group is checked independently, and checking carries on after a failure. Valid fields
     * are therefore written to the capture results and saved even when the method returns false.
     */
    private fun isAllDataEntered(): Boolean {
        var allEntered = true

        when {
            // Male is encoded as 1 and female as 0, both for capture results and for saveGender.
            requireView().findViewById<RadioGroup>(R.id.rgGender).checkedRadioButtonId == R.id.rbMale -> {
                val gender = 1
                captureViewModel?.captureResults?.gender = gender
                saveGender(gender)
            }
            requireView().findViewById<RadioGroup>(R.id.rgGender).checkedRadioButtonId == R.id.rbFemale -> {
                val gender = 0
                captureViewModel?.captureResults?.gender = gender
                saveGender(gender)
            }
            else -> allEntered = false
        }

        // Parsing errors such as a non-numeric value throw NumberFormatException. They are caught
        // here and count as missing data.
        try {
            if (isMetric()) {
                if (requireView().findViewById<PersonalDataInputView>(R.id.pdivHeight).isDataValid()) {
                    val height = requireView().findViewById<PersonalDataInputView>(R.id.pdivHeight).value.toFloat()
                    captureViewModel?.captureResults?.height = height
                    saveHeight(height)
                } else
                    allEntered = false
            } else {
                if (requireView().findViewById<PersonalDataInputView>(R.id.pdivHeightInches).isDataValid() &&
                    requireView().findViewById<PersonalDataInputView>(R.id.pdivHeightFeet).isDataValid()) {
                    // For example, 5 ft and 10 in give 70 in. Capture results receive 177.8 cm,
                    // and saveHeight receives 70.
                    val height = requireView().findViewById<PersonalDataInputView>(R.id.pdivHeightFeet).value.toFloat() * 12 +
                            requireView().findViewById<PersonalDataInputView>(R.id.pdivHeightInches).value.toFloat()
                    // Capture results take centimetres, the saved value stays in inches
                    captureViewModel?.captureResults?.height = height * 2.54f
                    saveHeight(height)
                } else
                    allEntered = false
            }
        } catch (exception: Exception){
            allEntered = false
            exception.printStackTrace()
        }

        try {
            if (requireView().findViewById<PersonalDataInputView>(R.id.pdivAge).isDataValid()) {
                // toInt fails on a decimal age such as "30.5", which lands in the catch and counts
                // as missing.
                val age = requireView().findViewById<PersonalDataInputView>(R.id.pdivAge).value.toInt()
                captureViewModel?.captureResults?.age = age
            } else
                allEntered = false
        } catch (exception: Exception){
            allEntered = false
            exception.printStackTrace()
        }

        try {
            if (requireView().findViewById<PersonalDataInputView>(R.id.pdivWeight).isDataValid()) {
                val weight = requireView().findViewById<PersonalDataInputView>(R.id.pdivWeight).value.toFloat()
                // Pounds are converted to kilograms for capture results, so 154 lb gives about
                // 69.85 kg. saveWeight still receives the value in display units.
                captureViewModel?.captureResults?.weight = if (isMetric()) weight else weight * 0.453592F
                // This timestamp is what initHeight and initWeight compare lastGoogleFitUpdate
                // against. Confirming a weight therefore makes older Google Fit data lose.
                ibvStorage.saveLastWeightUpdate(System.currentTimeMillis())
                saveWeight(weight)
            } else
                allEntered = false
        } catch (exception: Exception){
            allEntered = false
            exception.printStackTrace()
        }

        return allEntered
    }

    protected abstract fun isMetric(): Boolean
    /**
     * The default uses Float.toString, so 70f shows as "70.0". Subclasses can override this to
     * format the value differently.
     */
    open fun roundMeasurements(value: Float): String {
        return value.toString()
    }

    /**
     * The hooks receive gender as 1 or 0, and height and weight in the units shown on screen
     * (inches and pounds when imperial).
     */
    abstract fun saveGender(gender: Int)
    abstract fun saveHeight(height: Float)
    abstract fun saveWeight(weight: Float)
}
