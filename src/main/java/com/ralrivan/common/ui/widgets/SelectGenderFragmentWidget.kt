/*
 * Fragment wrapping a segmented button group that picks male or female. User taps update isMale
 * and are forwarded to the registered OnGenderChangedListener, while setIsMale moves the selection
 * from code. setIsMale reads binding, so it must be called only after onCreateView has inflated
 * the layout.
 */
package com.ralrivan.common.ui.widgets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import co.ceryle.segmentedbutton.SegmentedButtonGroup
import com.ralrivan.common.R
import com.ralrivan.common.databinding.FragmentWidgetSelectGenderBinding

class SelectGenderFragmentWidget : Fragment() {

    private var listener: OnGenderChangedListener? = null

    /**
     * Starts false regardless of what the inflated layout first shows, until a tap or setIsMale
     * changes it.
     */
    private var isMale = false

    private lateinit var binding: FragmentWidgetSelectGenderBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_widget_select_gender, container, false)

        // Position 0 is male, position 1 is female
        binding.sbg.setOnPositionChangedListener(object: SegmentedButtonGroup.OnPositionChangedListener {
            override fun onPositionChanged(position: Int) {
                // Any position other than 0 counts as female.
                isMale = position == 0
                listener?.onGenderChanged(isMale)
            }
        })

        return binding.root
    }

    /**
     * Only one listener is held, so registering another replaces the earlier one.
     */
    fun setOnGenderChangedListener(listener: OnGenderChangedListener) {
        this.listener = listener
    }

    fun setIsMale(isMale: Boolean) {
        this.isMale = isMale
        updateViews()
    }

    private fun updateViews() {
        if (isMale) binding.sbg.setPosition(0, false)
        else binding.sbg.setPosition(1, false)
    }
}
