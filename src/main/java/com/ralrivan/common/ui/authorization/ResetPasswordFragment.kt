/*
 * Shows the reset-password form. It reads the required email argument into the view model, strips
 * spaces from the new password as it is typed, clears field errors once text appears, and enables
 * the reset button only when both fields are filled. Error events from the view model are routed
 * by key to field errors or to an alert dialog.
 */
package com.ralrivan.common.ui.authorization

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.common.extensions.afterTextChanged
import com.common.models.EventObserver
import com.common.mvvm.BaseFragment
import com.ralrivan.common.R
import com.ralrivan.common.databinding.FragmentResetPasswordBinding

class ResetPasswordFragment :
    BaseFragment<ResetPasswordViewModel, FragmentResetPasswordBinding>(
        R.layout.fragment_reset_password,
        ResetPasswordViewModel::class.java
    ) {

    companion object {
        fun createInstance(data: Bundle?) = ResetPasswordFragment().apply {
            arguments = data
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel
        binding.lockImage.visibility = View.VISIBLE

        // Throws if the fragment was created without an email argument, because requireArguments
        // and the non-null assertion both fail fast.
        viewModel.email = requireArguments().getString("email")!!

        binding.verificationCodeEditText.afterTextChanged {
            if (!it.isNullOrBlank()) {
                binding.verificationCodePasswordInputLayout.error = ""
            }
            attemptToEnableButton()
        }

        binding.newPasswordEditText.afterTextChanged {
            // Setting the text fires this listener again with the cleaned value, and the cursor is
            // moved to the end so typing continues after it.
            if (it.contains(" ")) {
                val newValue = it.replace(" ", "")
                binding.newPasswordEditText.setText(newValue)
                binding.newPasswordEditText.setSelection(newValue.length)
            }

            if (!it.isNullOrBlank()) {
                binding.newPasswordInputLayout.error = ""
            }
            attemptToEnableButton()
        }

        viewModel.errorCallbackLiveData.observe(viewLifecycleOwner, EventObserver<Pair<String, Any>> {
            // The payload is an Int resource id for field errors but a String message for the
            // dialog; other keys are ignored.
            when (it.first) {
                "invalid_code" -> binding.verificationCodePasswordInputLayout.error = getString(it.second as Int)
                "invalid_password" -> binding.newPasswordInputLayout.error = getString(it.second as Int)
                "reset_password_error" -> {
                    AlertDialog
                        .Builder(requireContext(), R.style.DialogTheme)
                        .setTitle(R.string.error)
                        .setMessage(it.second as String)
                        .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
                        .show()
                }
                "none" -> binding.newPasswordInputLayout.error = ""
                else -> {
                }
            }
        })
    }

    /**
     * Example: a filled code with an empty password gives isEnabled false.
     */
    private fun attemptToEnableButton() {
        binding.resetPasswordButton.isEnabled =
            !(binding.newPasswordEditText.text.isNullOrEmpty() || binding.verificationCodeEditText.text.isNullOrEmpty())
    }
}
