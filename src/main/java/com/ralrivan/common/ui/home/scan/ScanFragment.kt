/*
 * Shows the home screen's Scan tab: a button that starts a new measurement through the view
 * model, which posts the navigation that opens the capture flow.
 */
package com.ralrivan.common.ui.home.scan

import android.os.Bundle
import android.view.View
import com.common.mvvm.BaseFragment
import com.ralrivan.common.R
import com.ralrivan.common.databinding.FragmentScanBinding

class ScanFragment : BaseFragment<ScanFragmentViewModel, FragmentScanBinding>(
    R.layout.fragment_scan,
    ScanFragmentViewModel::class.java
) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        // The layout's button calls viewModel.onTakeNewMeasurement.
        binding.viewModel = viewModel
    }
}
