/*
 * Shows the profile-confirmation step of setup. It binds its view model to the layout and asks the
 * host SetupActivity whether this step hides the back button. On a back click it first winds the
 * activity's progress back for this step, then triggers the activity's back press.
 */
package com.ralrivan.common.ui.setup

import android.os.Bundle
import android.view.View
import com.common.mvvm.BaseFragment
import com.ralrivan.common.R
import com.ralrivan.common.databinding.FragmentProfileConfirmationBinding
import com.ralrivan.common.ui.setup.SetupActivityViewModel.SetupSteps

class ProfileConfirmationFragment : BaseFragment<ProfileConfirmationViewModel, FragmentProfileConfirmationBinding>(
    R.layout.fragment_profile_confirmation,
    ProfileConfirmationViewModel::class.java
) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel

        // Handle back button visibility based on setup flow
        viewModel.hideBackButton = (activity as SetupActivity).needToHideBackButton(SetupSteps.PROFILE_CONFIRMATION)
        
        // Back button click listener
        binding.buttonGoBack.setOnClickListener {
            (requireActivity() as SetupActivity).setProgressBackOnStep(SetupSteps.PROFILE_CONFIRMATION)
            // Called after setProgressBackOnStep, so progress is updated before back navigation
            // leaves the step.
            requireActivity().onBackPressed()
        }
    }
}
