/*
 * Hosts the change-email form: it binds the view model to the layout and gives it two callbacks,
 * one that shows password errors on the input layouts and one that finishes the host activity. The
 * finish callback sets a flag. When the fragment later detaches, that flag makes it start the
 * device's email app. The callbacks are assigned in onViewCreated because the view model's setters
 * throw while its error consumer is still null.
 */
package com.ralrivan.common.ui.changeProfile

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.common.mvvm.BaseFragment
import com.ralrivan.common.R
import com.ralrivan.common.databinding.FragmentChangeEmailBinding
import com.ralrivan.common.ui.changeProfile.ChangeEmailViewModel.InputErrorType.BOTH_PWD
import com.ralrivan.common.ui.changeProfile.ChangeEmailViewModel.InputErrorType.NEW_PWD
import com.ralrivan.common.ui.changeProfile.ChangeEmailViewModel.InputErrorType.NONE

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

class ChangeEmailFragment :
    BaseFragment<ChangeEmailViewModel, FragmentChangeEmailBinding>(
        R.layout.fragment_change_email,
        ChangeEmailViewModel::class.java
    ) {

    /**
     * Set only by mailAppLauncher and read in onDetach.
     */
    private var isActivityFinishing = false

    // Finishes the host activity; the mail app is opened once this fragment detaches.
    private val mailAppLauncher = Action {
        activity?.finish()
        // finish() does not detach the fragment at once, so onDetach sees this flag later.
        isActivityFinishing = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        viewModel.mailAppLauncher = mailAppLauncher
        // Any view model setter or validation throws IllegalStateException until this consumer is
        // assigned.
        viewModel.inputErrorConsumer = inputErrorConsumer
        binding.newEmailEditText.text.toString()
    }

    override fun onDetach() {
        // Ordinary detaches, such as back navigation, open nothing; only a finish requested
        // through mailAppLauncher does.
        if (isActivityFinishing) {
            // The selector intent opens the launcher activity of the device's default email app.
            val startMain = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_EMAIL)
            startActivity(startMain)
        }
        super.onDetach()
    }

    /**
     * NONE clears both layouts, NEW_PWD marks only the new-password field, and BOTH_PWD puts the
     * same message on both. The Int is a string resource id passed to getString. CONFIM_PWD
     * reaches the else branch and changes nothing.
     */
    private val inputErrorConsumer = Consumer<Pair<ChangeEmailViewModel.InputErrorType, Int>> { inputErrorPair ->
        when (inputErrorPair.first) {
            NONE -> {
                binding.apply {
                    newPasswordInputLayout.error = ""
                    newPasswordConfirmationInputLayout.error = ""
                }
            }
            NEW_PWD -> binding.newPasswordInputLayout.error = getString(inputErrorPair.second)
            BOTH_PWD -> {
                binding.apply {
                    newPasswordInputLayout.error = getString(inputErrorPair.second)
                    newPasswordConfirmationInputLayout.error = getString(inputErrorPair.second)
                }
            }
            else -> { }
        }
    }

}
