/*
 * Runs the change-password screen, linking three password fields and a toolbar to
 * ChangePasswordViewModel. It gives the view model a consumer that writes error messages into the
 * input layouts. It also sets up a toolbar: the left button goes back and the right button starts
 * the password change. Each field strips spaces as it is edited and then rechecks whether the done
 * button may be enabled.
 */
package com.ralrivan.common.ui.changeProfile

import android.os.Bundle
import android.view.View
import com.common.extensions.afterTextChanged
import com.common.mvvm.BaseFragment
import com.ralrivan.common.R as commonR
import com.ralrivan.common.databinding.FragmentChangePasswordBinding
import com.ralrivan.common.models.ToolbarModel
import io.reactivex.functions.Consumer

class ChangePasswordFragment : BaseFragment<ChangePasswordViewModel, FragmentChangePasswordBinding>(
  commonR.layout.fragment_change_password, ChangePasswordViewModel::class.java
) {

  /**
   * Receives pairs of error type and string resource id from the view model. NONE clears all three
   * layouts. The other types set only their own fields, so an error on another field stays until
   * NONE arrives.
   */
  private val inputErrorConsumer =
    Consumer<Pair<ChangePasswordViewModel.InputErrorType, Int>> { inputError ->
      when (inputError.first) {
        ChangePasswordViewModel.InputErrorType.NONE -> {
          binding.currentPasswordInputLayout.error = ""
          binding.newPasswordInputLayout.error = ""
          binding.newPasswordConfirmationInputLayout.error = ""
        }

        ChangePasswordViewModel.InputErrorType.CURR_PWD -> {
          binding.currentPasswordInputLayout.error = getString(inputError.second)
        }

        ChangePasswordViewModel.InputErrorType.NEW_PWD -> {
          binding.newPasswordInputLayout.error = getString(inputError.second)
        }

        // The same message is shown under both new-password fields.
        ChangePasswordViewModel.InputErrorType.BOTH_NEW_PWDS -> {
          binding.newPasswordInputLayout.error = getString(inputError.second)
          binding.newPasswordConfirmationInputLayout.error = getString(inputError.second)
        }

        else -> {}
      }
    }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.viewModel = viewModel
    viewModel.apply {
      // The consumer is handed over here, after super.onViewCreated, so that binding is usable
      // when the first error arrives.
      inputErrorConsumer = this@ChangePasswordFragment.inputErrorConsumer
      toolbarModel = (ToolbarModel(
        title = getString(commonR.string.settings_change_password_name_title),
        showBackButton = true,
        showDoneButton = true,
        onBackClicked = { requireActivity().onBackPressed() },
        onDoneClicked = { viewModel.onChangePasswordClicked() }
      ))
    }

    // setText fires afterTextChanged again, but the second pass finds no space and only rechecks
    // the button. Typing "a b" leaves "ab" with the cursor moved to position 2, since setText
    // would otherwise reset it.
    binding.currentPasswordEditText.afterTextChanged { newText ->
      if (newText.contains(" ")) {
        val newTxt = newText.replace(" ", "")
        binding.currentPasswordEditText.setText(newTxt)
        binding.currentPasswordEditText.setSelection(newTxt.length)
      }

      attemptToEnableDoneButton()
    }
    binding.newPasswordEditText.afterTextChanged { newText ->
      if (newText.contains(" ")) {
        val newTxt = newText.replace(" ", "")
        binding.newPasswordEditText.setText(newTxt)
        binding.newPasswordEditText.setSelection(newTxt.length)
      }

      attemptToEnableDoneButton()
    }
    binding.newPasswordConfirmationEditText.afterTextChanged { newText ->
      if (newText.contains(" ")) {
        val newTxt = newText.replace(" ", "")
        binding.newPasswordConfirmationEditText.setText(newTxt)
        binding.newPasswordConfirmationEditText.setSelection(newTxt.length)
      }

      attemptToEnableDoneButton()
    }
  }

  /**
   * Only non-emptiness is checked here, not whether the new passwords match. For example, filled
   * current and new fields with an empty confirmation keep done disabled.
   */
  private fun attemptToEnableDoneButton() {
    binding.toolbar.toolbarDoneBtn.isEnabled =
      !(binding.newPasswordConfirmationEditText.text.isNullOrEmpty()
        || binding.currentPasswordEditText.text.isNullOrEmpty()
        || binding.newPasswordEditText.text.isNullOrEmpty())
  }
}
