/*
 * Shows the screen after scan processing fails and turns its three view-model events into actions.
 * Contact opens a browser link read from FeatureManager, while rescan and cancel are passed to the
 * host activity through UploadListener. The layout binds to the view model, and each one-shot
 * event is consumed by an observer tied to the view's lifecycle.
 */
package com.ralrivan.common.ui.upload

import android.os.Bundle
import android.view.View
import com.common.models.EventObserver
import com.common.mvvm.BaseFragment
import com.ralrivan.common.R
import com.ralrivan.common.databinding.FragmentAmplifyProcessingFailureBinding
import com.ralrivan.common.managers.FeatureManager
import com.ralrivan.common.openLinkInBrowser
import com.ralrivan.common.ui.share.AmplifyProcessingFailureFragmentViewModel
import com.ralrivan.common.upload.UploadListener

class AmplifyProcessingFailureFragment :
    BaseFragment<AmplifyProcessingFailureFragmentViewModel, FragmentAmplifyProcessingFailureBinding>(
        R.layout.fragment_amplify_processing_failure,
        AmplifyProcessingFailureFragmentViewModel::class.java
    ) {

    /**
     * The activity is cast on every access, so the host must implement UploadListener or a
     * ClassCastException is thrown when rescan or cancel fires.
     */
    private val uploadListener: UploadListener
        get() = activity as UploadListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel

        viewModel.contactEventLiveData.observe(viewLifecycleOwner, EventObserver {
            // The !! throws if FeatureManager returns no value for "url_contact_us".
            requireActivity().openLinkInBrowser(FeatureManager.getStringValueForKey("url_contact_us")!!)
        })

        viewModel.reScanEventLiveData.observe(viewLifecycleOwner, EventObserver {
            uploadListener.handleReScanSelected()
        })

        viewModel.cancelEventLiveData.observe(viewLifecycleOwner, EventObserver {
            uploadListener.handleFailedScanCancel()
        })

    }

    override fun onStop() {
        super.onStop()
    }

}
