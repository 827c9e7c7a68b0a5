/*
 * Shows the stylist screen: each resume asks the view model to check scan age, and the learn-more
 * button opens the view model's connect URL in an external viewer, or shows a short toast when no
 * URL can be built.
 */
package com.ralrivan.common.ui.home.stylist

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.Toast
import com.common.mvvm.BaseFragment
import com.ralrivan.common.R
import com.ralrivan.common.databinding.FragmentStylistBinding

class StylistFragment :
    BaseFragment<StylistFragmentViewModel, FragmentStylistBinding>(
        R.layout.fragment_stylist,
        StylistFragmentViewModel::class.java
    ) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Button>(R.id.learn_more_button).setOnClickListener {
            val url = viewModel.connectUrl
            // connectUrl stays null until both the latest successful scan and the user profile
            // have reached the view model.
            if (url != null) {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                requireActivity().startActivity(intent)
            } else {
                Toast.makeText(requireContext(), "An error occured", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.checkShopEligibility()
    }
}
