/*
 * Shows the screen after a scan has been processed successfully. It only binds its view model to
 * the layout; the host activity decides how long it stays before the capture flow closes.
 */
package com.ralrivan.common.ui.upload

import android.os.Bundle
import android.view.View
import com.common.mvvm.BaseFragment
import com.ralrivan.common.R
import com.ralrivan.common.databinding.FragmentAmplifyProcessingSuccessBinding
import com.ralrivan.common.ui.share.AmplifyProcessingSuccessFragmentViewModel

class AmplifyProcessingSuccessFragment :
    BaseFragment<AmplifyProcessingSuccessFragmentViewModel, FragmentAmplifyProcessingSuccessBinding>(
        R.layout.fragment_amplify_processing_success,
        AmplifyProcessingSuccessFragmentViewModel::class.java
    ) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel
    }
}
