/*
 * Runs the gender-choice screen of setup. It binds SelectGenderViewModel to the layout and
 * installs a toolbar with a back action. It then mirrors the view model's gender LiveData into the
 * radio group and the continue button's enabled state. The continue label depends on updateMode,
 * which the view model derives from the fragment arguments that the factory hands it. The go-back
 * button first asks SetupActivity to move progress back from the GENDER step and then pops back.
 * The host must be SetupActivity, since the casts fail otherwise.
 */
package com.ralrivan.common.ui.setup

import android.os.Bundle
import android.view.View
import com.common.mvvm.BaseFragment
import com.ralrivan.common.R
import com.ralrivan.common.databinding.FragmentSelectGenderBinding
import com.ralrivan.common.models.Gender
import com.ralrivan.common.models.ToolbarModel

class SelectGenderFragment : BaseFragment<SelectGenderViewModel, FragmentSelectGenderBinding>(
    R.layout.fragment_select_gender,
    SelectGenderViewModel::class.java
) {

    companion object {
        fun createFragment(bundle: Bundle?): SelectGenderFragment {
            // The bundle becomes the fragment arguments, which later reach the view model through
            // the factory.
            return SelectGenderFragment().apply { arguments = bundle }
        }
    }

    /**
     * Passing the arguments lets the view model decide updateMode.
     */
    override fun getViewModelFactory(): SelectGenderViewModelFactory {
        return SelectGenderViewModelFactory(arguments)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel

        viewModel.toolbarModel = ToolbarModel(
            title = getString(R.string.select_your_gender),
            showBackButton = true,
            onBackClicked = View.OnClickListener { requireActivity().onBackPressed() }
        )

        // Gender.NONE disables continue and leaves the radio group as it is, so nothing can be
        // submitted without a choice.
        viewModel.gender.observe(viewLifecycleOwner) { gender ->
            binding.continueBtn.apply {
                isEnabled = gender != Gender.NONE
            }

            if (gender == Gender.MALE) {
                // Checks only when the group shows another button, so a value that came from the
                // user's own tap is not applied to the group again.
                if (binding.radioGroup.checkedRadioButtonId != R.id.maleRadio) {
                    binding.radioGroup.check(R.id.maleRadio)
                }
            }
            if (gender == Gender.FEMALE) {
                if (binding.radioGroup.checkedRadioButtonId != R.id.femaleRadio) {
                    binding.radioGroup.check(R.id.femaleRadio)
                }
            }
        }

        binding.continueBtn.apply {
            // updateMode true gives "confirm" and false gives "next".
            text = if (viewModel.updateMode) {
                getString(R.string.confirm)
            } else {
                getString(R.string.next)
            }
        }

        binding.buttonGoBack.setOnClickListener {
            (requireActivity() as SetupActivity)
                .setProgressBackOnStep(SetupActivityViewModel.SetupSteps.GENDER)
            requireActivity().onBackPressed()
        }
        // Overwrites the view model's updateMode-based default with the activity's per-step
        // decision.
        viewModel.hideBackButton = (activity as SetupActivity)
            .needToHideBackButton(SetupActivityViewModel.SetupSteps.GENDER)
        binding.buttonGoBack.setOnClickListener {
            (requireActivity() as SetupActivity)
                .setProgressBackOnStep(SetupActivityViewModel.SetupSteps.GENDER)
            requireActivity().onBackPressed()
        }
    }
}
