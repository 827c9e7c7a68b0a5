/*
 * Shows a horizontal picker for choosing a length or mass between a minimum and a maximum, with
 * the whole setup carried in the arguments bundle that create builds and onCreateView reads back.
 * As the user scrolls, the picker's change listener writes each choice into value, which the host
 * reads later. After the first layout pass the picker is scrolled either to a value the host set
 * beforehand or to its centre. The continue button only calls whatever continueCallback the host
 * has installed, so the host should set value and continueCallback before the view is laid out.
 */
package com.ralrivan.common.ui.setup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.ralrivan.common.R
import com.ralrivan.common.databinding.FragmentSelectMeasureValueBinding
import com.ralrivan.common.ui.widgets.HorizontalPicker

/**
 * These bundle keys are shared by create and onCreateView, so renaming one means both sides must
 * still agree.
 */
private const val IS_METRIC = "is_metric"
private const val IS_WEIGHT = "is_weight"
private const val MAX_VALUE = "max"
private const val MIN_VALUE = "min"
private const val TITLE = "title"

class SelectMeasureValueFragment : Fragment() {

    private lateinit var binding: FragmentSelectMeasureValueBinding

    /**
     * Holds the latest picker value; a value above zero set before the first layout becomes the
     * starting position, while 0 or less means unset and the picker is centred.
     */
    var value: Float = 0f
    /**
     * When this is null, tapping continue does nothing.
     */
    var continueCallback: (() -> Unit)? = null

    companion object {
        /**
         * The bounds are stored as floats but truncated to Int when the picker is set up, so a
         * minValue of 45.7 starts the range at 45.
         */
        fun create(minValue: Float, maxValue: Float, isMetric: Boolean, title: String, isWeight: Boolean): SelectMeasureValueFragment {
            return SelectMeasureValueFragment().apply {
                arguments = Bundle().apply {
                    putFloat(MIN_VALUE, minValue.toFloat())
                    putFloat(MAX_VALUE, maxValue.toFloat())
                    putBoolean(IS_METRIC, isMetric)
                    putString(TITLE, title)
                    putBoolean(IS_WEIGHT, isWeight)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_select_measure_value, container, false)
        // The arguments must come from create; a fragment built without them throws
        // NullPointerException here.
        binding.title.text = arguments!!.getString(TITLE)
        if (arguments!!.getBoolean(IS_WEIGHT)) {
            binding.horizontalPicker.setValueType(HorizontalPicker.ValueType.MASS)
        } else {
            binding.horizontalPicker.setValueType(HorizontalPicker.ValueType.LENGTH)
        }
        // toInt truncates toward zero, so a max of 150.9 gives an upper bound of 150.
        binding.horizontalPicker.initValues(arguments!!.getFloat(MIN_VALUE).toInt(), arguments!!.getFloat(MAX_VALUE).toInt(),
            arguments!!.getBoolean(IS_METRIC))
        binding.horizontalPicker.setOnValueChangeListener(object : HorizontalPicker.OnHorizontalPickerValueChangeListener {
            override fun onValueChange(index: Int, newValue: Float) {
                value = newValue
            }
        })
        // Once the picker is laid out, scroll to the current value (or the center) and stop listening
        binding.horizontalPicker.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Waiting for layout matters because the picker cannot scroll to a position before
                // it has a size.
                if (value > 0) {
                    binding.horizontalPicker.scrollToValue(value)
                } else {
                    binding.horizontalPicker.scrollToCenter()
                }
                // The listener is removed after its first run so that later layouts do not jump
                // back over the user's scrolling.
                binding.horizontalPicker.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
        binding.continueBtn.setOnClickListener { continueCallback?.invoke() }

        return binding.root
    }
}
