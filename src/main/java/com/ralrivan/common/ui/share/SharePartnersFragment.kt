/*
 * Partner sharing screen. Its only wired action, the QR button, forwards to the view model, which
 * posts the navigation event.
 */
package com.ralrivan.common.ui.share

import android.content.Intent
import android.os.Bundle

import com.common.mvvm.BaseFragment
import com.ralrivan.common.R
import com.ralrivan.common.databinding.FragmentSharePartnersBinding

class SharePartnersFragment :  BaseFragment<SharePartnersFragmentViewModel, FragmentSharePartnersBinding>(
        R.layout.fragment_share_partners,
        SharePartnersFragmentViewModel::class.java
) {

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // appName is a lateinit property assigned in the view model's onAttach, and reading it
        // before that has run throws.
        setupView(appName = viewModel.appName)
    }

    fun setupView(appName: String) {
        binding.shareViaQrButton.setOnClickListener {
            viewModel.shareViaQrCode()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

    }
}
