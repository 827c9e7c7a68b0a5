/*
 * Shows the confirmation-code screen. It reads the phone number from its arguments, both to
 * display it and to use it as the user name. The confirm button passes the typed code to the view
 * model, and the view model's error events become error dialogs.
 */
package com.ralrivan.common.ui.authorization

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.common.models.EventObserver
import com.common.mvvm.BaseFragment
import com.ralrivan.common.R
import com.ralrivan.common.databinding.ConfirmationFragmentBinding
import com.ralrivan.common.models.AmplifyProfile
import com.ralrivan.common.utils.DialogUtils

class ConfirmationFragment :
    BaseFragment<ConfirmationViewModel, ConfirmationFragmentBinding>(
        R.layout.confirmation_fragment,
        ConfirmationViewModel::class.java
    ) {
    companion object {
        fun createInstance(bundle: Bundle?): ConfirmationFragment {
            val fragment = ConfirmationFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var userName: String

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel

        requireView().findViewById<TextView>(R.id.phone_number_tv).text =
                AmplifyProfile.formatPhoneNumberForDisplay(arguments?.getString("phone_number"))
        // This throws if the arguments or the phone number are missing, so createInstance must
        // receive a bundle that holds "phone_number".
        userName = arguments?.getString("phone_number")!!


        requireView().findViewById<Button>(R.id.confirm_code_button).setOnClickListener {
            // The phone number is sent as the user name, and the code text is read at click time.
            viewModel.onConfirmClicked(
                userName,
                requireView().findViewById<EditText>(R.id.confirmation_code_et).text.toString()
            )
        }

        viewModel.errorCallbackLiveData.observe(viewLifecycleOwner, EventObserver {
            // The event's first item selects the message form: confirm_error carries ready text,
            // and the other two keys carry a string resource id. Any other key shows nothing.
            when (it.first) {
                "confirm_error" -> {
                    DialogUtils.showSimpleErrorDialog(requireActivity(), it.second as String)

                }

                "unable_to_confirm" -> {
                    DialogUtils.showSimpleErrorDialog(requireActivity(), getString(it.second as Int))
                }
                "empty_code" -> {
                    DialogUtils.showSimpleErrorDialog(requireActivity(), getString(it.second as Int))
                }
            }
        })
    }


}
