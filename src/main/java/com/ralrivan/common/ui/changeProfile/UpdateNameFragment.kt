/*
 * Shows the edit-name form. It gives the view model an error consumer and a toolbar whose done
 * button calls onUpdateNameClicked, fills both fields from the profile LiveData, and re-checks the
 * done button whenever either field changes. Validation errors travel from the view model into the
 * input layouts through that consumer.
 */
package com.ralrivan.common.ui.changeProfile

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.common.extensions.afterTextChanged
import com.common.mvvm.BaseFragment
import com.ralrivan.common.R
import com.ralrivan.common.databinding.FragmentChangeNameBinding
import com.ralrivan.common.models.AmplifyProfile
import com.ralrivan.common.models.ToolbarModel
import io.reactivex.functions.Consumer
import timber.log.Timber

class UpdateNameFragment : BaseFragment<UpdateNameViewModel, FragmentChangeNameBinding>(R.layout.fragment_change_name, UpdateNameViewModel::class.java) {

    /**
     * The pair's second value is a string resource id. NONE clears both layouts, while a field
     * error sets only that field and leaves the other unchanged.
     */
    private val inputErrorConsumer = Consumer<Pair<UpdateNameViewModel.InputErrorType, Int>> {
        when(it.first) {
            UpdateNameViewModel.InputErrorType.NONE -> {
                binding.firstNameInputLayout.error = ""
                binding.lastNameInputLayout.error = ""
            }
            UpdateNameViewModel.InputErrorType.FIRST_NAME -> {
                binding.firstNameInputLayout.error = getString(it.second)
            }
            UpdateNameViewModel.InputErrorType.LAST_NAME -> {
                binding.lastNameInputLayout.error = getString(it.second)
            }
            else -> {}
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel
        viewModel.inputErrorConsumer = inputErrorConsumer

        viewModel.toolbarModel = ToolbarModel(
            title = getString(R.string.update_name_title),
            showBackButton = true,
            showDoneButton = true,
            onBackClicked = View.OnClickListener { requireActivity().onBackPressed() },
            onDoneClicked = View.OnClickListener { viewModel.onUpdateNameClicked() }
        )

        // A null profile or a null name part leaves the field empty rather than showing "null".
        viewModel.profileLiveData.observe(viewLifecycleOwner, Observer<AmplifyProfile> {
            if (it != null) {
                binding.firstNameEditText.setText(it.firstName ?: "")
                binding.lastNameEditText.setText(it.lastName ?: "")
            } else {
                binding.firstNameEditText.setText("")
                binding.lastNameEditText.setText("")
            }
        })

        binding.firstNameEditText.afterTextChanged {
            attemptToEnableDoneButton()
        }

        binding.lastNameEditText.afterTextChanged {
            attemptToEnableDoneButton()
        }
    }

    /**
     * Done is enabled only when both trimmed names are non-empty. For example, "Ann" and "  " give
     * lengths 3 and 0, so the button stays disabled.
     */
    private fun attemptToEnableDoneButton() {
        val firstName = binding.firstNameEditText.text.toString().trim()
        val lastName = binding.lastNameEditText.text.toString().trim()

        Timber.i("FirstName length = ${firstName.length}")
        Timber.i("LastName length = ${lastName.length}")

        binding.toolbar.toolbarDoneBtn.isEnabled = firstName.isNotEmpty() && lastName.isNotEmpty()
    }
}
