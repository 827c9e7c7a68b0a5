/*
 * Fragment wrapping a segmented button group that toggles between the detailed model view at
 * position 0 and the low detail view. Taps update isLowDetailView and reach the registered
 * OnModelViewTypeChangedListener, while setIsLowDetailView selects a position from code.
 * updateViews goes through binding, so setIsLowDetailView must come after onCreateView.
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
import com.ralrivan.common.databinding.FragmentWidgetSelectModelViewTypeBinding

class SelectModelViewTypeWidget : Fragment() {

    private var listener: OnModelViewTypeChangedListener? = null

    /**
     * Starts false, meaning the detailed view, whatever the inflated layout first shows.
     */
    private var isLowDetailView = false

    private lateinit var binding: FragmentWidgetSelectModelViewTypeBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_widget_select_model_view_type, container, false)

        // Position 0 is the detailed view, any other position the low detail view
        binding.sbg.setOnPositionChangedListener(object: SegmentedButtonGroup.OnPositionChangedListener {
            override fun onPositionChanged(position: Int) {
                isLowDetailView = position != 0
                listener?.onModelViewTypeChanged(isLowDetailView)
            }
        })

        return binding.root
    }

    /**
     * There is a single listener slot, so a later registration replaces the earlier one.
     */
    fun setOnModelViewTypeChangedListener(listener: OnModelViewTypeChangedListener) {
        this.listener = listener
    }

    fun setIsLowDetailView(isLowDetail: Boolean) {
        this.isLowDetailView = isLowDetail
        updateViews()
    }

    private fun updateViews() {
        // Code can only select position 0 or 1, though a tap on any other position also counts as
        // low detail.
        if (!isLowDetailView) binding.sbg.setPosition(0, false)
        else binding.sbg.setPosition(1, false)
    }
}
