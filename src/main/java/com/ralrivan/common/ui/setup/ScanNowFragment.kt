/*
 * Shows the scan-now setup screen inside SetupActivity. It binds its view model and shows or hides
 * the whole root view as the view model's visibility LiveData changes. Attaching turns off back
 * presses. Once the view exists, the fragment asks the activity to check for a share code.
 */
package com.ralrivan.common.ui.setup

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer

import com.common.mvvm.BaseFragment
import com.ralrivan.common.R
import com.ralrivan.common.databinding.FragmentScanNowBinding

class ScanNowFragment : BaseFragment<ScanNowViewModel, FragmentScanNowBinding>(
        R.layout.fragment_scan_now,
        ScanNowViewModel::class.java) {

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Set before the host check, so back presses stay off under any host.
        setAllowBackPressed(false)
        if (context is SetupActivity) {
            context.setBlackStatusBar()
            val setupActivity = requireActivity() as SetupActivity
            setupActivity.hideProgressBar()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Ties the bound LiveData to the view's lifecycle, so updates stop when the view is
        // destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        viewModel.isRootVisibleLiveData.observe(viewLifecycleOwner, Observer { isVisibleState ->
            binding.root.visibility = if (isVisibleState) View.VISIBLE else View.GONE
        })
        // Unchecked cast: unlike onAttach, this throws ClassCastException if the host is not
        // SetupActivity.
        val setupActivity = requireActivity() as SetupActivity
        setupActivity.checkForShareCode()
    }
}
