/*
 * Runs a sign-up screen where the user enters first and last name, a password and either an email
 * or a phone number, accepts the terms, then submits. onViewCreated wires every input to the view
 * model: text watchers clear field errors and recompute whether submit is enabled, a toggle
 * switches between email and phone entry, and an observer of the view model's error events maps
 * each error key onto a field error or a dialog. Submit either hands the phone number to the view
 * model or, for email, opens a confirmation dialog whose entry goes back to the view model.
 * Fragment arguments feed both the view model factory and the pre-filled fields.
 */
package com.ralrivan.common.ui.authorization

import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.common.extensions.afterTextChanged
import com.common.extensions.lifecycle.postEvent
import com.common.models.EventObserver
import com.common.mvvm.BaseFragment
import com.common.utils.StringUtils
import com.ralrivan.common.R
import com.ralrivan.common.databinding.FragmentSignUpBinding
import com.ralrivan.common.managers.FeatureManager
import com.ralrivan.common.models.RegistrationUtils
import com.ralrivan.common.ui.home.OpenWebBrowserNavigation
import timber.log.Timber

class SignUpFragment:
    BaseFragment<SignUpViewModel, FragmentSignUpBinding>(R.layout.fragment_sign_up, SignUpViewModel::class.java) {

    companion object {
        fun createInstance(bundle: Bundle?): SignUpFragment {
            // The bundle set here is read again by getViewModelFactory and by preFillInputData,
            // which looks for the keys "email", "first_name" and "last_name".
            return SignUpFragment().apply { arguments = bundle }
        }
    }

    override fun getViewModelFactory(): SignUpViewModelFactory {
        return SignUpViewModelFactory(arguments)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Gives the layout's data-binding expressions access to the same view model this fragment
        // uses.
        binding.viewModel = viewModel

        binding.ivClose.setOnClickListener {
            requireActivity().onBackPressed()
        }

// Terms and conditions

        binding.acceptTermsTextView.text = StringUtils.fromStringHtmlToSpanned(getString(R.string.terms_checkbox_context))
        binding.acceptTermsTextView.movementMethod = LinkMovementMethod.getInstance()


        // Links the phone field to the country picker, so that isValidFullNumber and
        // fullNumberWithPlus, read on submit, are computed from this field.
        binding.countryCodePicker.registerCarrierNumberEditText(binding.phoneInput)

        // Checked means email mode and unchecked means phone mode. Both inputs are cleared so a
        // value typed in one mode is not carried into the other.
        binding.phoneEmailToggleBtn.setOnCheckedChangeListener { _, isChecked ->
            hideKeyboard()
            clearInputs()
            viewModel.userNameIsPhone = !isChecked

            if (!isChecked) {
                binding.emailInputLayout.visibility = View.GONE
                binding.phoneInputContainer.visibility = View.VISIBLE
            } else {
                binding.emailInputLayout.visibility = View.VISIBLE
                binding.phoneInputContainer.visibility = View.GONE
            }
            attemptToEnableSubmitButton()
        }

        // Runs after the toggle listener is attached, so a forced checked state that differs from
        // the current one also updates visibility and userNameIsPhone through that listener.
        setConfiguredLoginStyle()

        binding.signUpBtn.setOnClickListener {
            // In phone mode the picker's validity and full number go straight to the view model.
            // In email mode nothing happens until the view model reports the form ready, and then
            // the confirmation dialog opens.
            if (viewModel.userNameIsPhone) {
                viewModel.completePhoneSignUp(
                    binding.countryCodePicker.isValidFullNumber,
                    binding.countryCodePicker.fullNumberWithPlus
                )
            } else if (viewModel.readyToConfirmEmail()) {
                confirmEmail()
            }

        }

        // The phrases must appear literally in the text set from terms_checkbox_context. The URLs
        // come from FeatureManager keys, and a null value means the tap does nothing.
        binding.acceptTermsTextView.makeLinks(
            "Terms of Service" to View.OnClickListener {
                FeatureManager.getStringValueForKey("url_terms")?.let {
                    viewModel.navigateLiveData.postEvent(OpenWebBrowserNavigation(it))
                }
            },
            "Privacy Policy" to View.OnClickListener {
                FeatureManager.getStringValueForKey("url_privacy_policy")?.let {
                    viewModel.navigateLiveData.postEvent(OpenWebBrowserNavigation(it))
                }
            }
        )

        binding.nameInput.afterTextChanged {
            if (!it.isBlank()) binding.nameInputLayout.error = ""
            attemptToEnableSubmitButton()
        }

        binding.lastNameInput.afterTextChanged {
            if (!it.isBlank()) binding.lastNameInputLayout.error = ""
            attemptToEnableSubmitButton()
        }

        binding.emailInput.afterTextChanged {
            // Strips the spaces and puts the cursor at the end, because setText would otherwise
            // leave it at the start.
            if (it.contains(" ")) {
                val trimmedString = it.replace(" ", "")
                binding.emailInput.setText(trimmedString)
                binding.emailInput.setSelection(trimmedString.length)
            }

            if (!it.isBlank()) binding.emailInputLayout.error = ""
            attemptToEnableSubmitButton()
        }

        // Drops spaces typed or pasted into the email field
        binding.emailInput.filters = arrayOf(InputFilter { source, _, _, _, _, _ ->
            if (source.contains(" ")) source.toString().replace(" ", "") else null
        })

        // Unlike the other fields, the phone field only clears its error and does not recompute
        // the submit button.
        binding.phoneInput.afterTextChanged {
            if (!it.isBlank()) binding.phoneInputLayout.error = ""
        }

        binding.passwordInput.afterTextChanged {
            if (it.contains(" ")) {
                val trimmedString = it.replace(" ", "")
                binding.passwordInput.setText(trimmedString)
                binding.passwordInput.setSelection(trimmedString.length)
            }
            if (!it.isBlank()) binding.passwordInputLayout.error = ""
            attemptToEnableSubmitButton()
        }

        // The terms state lives in the view model, so any change to it re-evaluates the submit
        // button.
        viewModel.termsAcceptedLiveData.observe(viewLifecycleOwner, { termsAccepted ->
            attemptToEnableSubmitButton()
        })

        // Each event is a pair: a key, plus either a String message for "registration_error" or a
        // string resource id for the invalid_* keys. "none" clears the email, name, password and
        // phone errors, and any other key is ignored.
        viewModel.errorCallbackLiveData.observe(viewLifecycleOwner, EventObserver {
            Timber.i("")
            when (it.first) {
                "none" -> {
                    binding.emailInputLayout.error = ""
                    binding.nameInputLayout.error = ""
                    binding.passwordInputLayout.error = ""
                    binding.phoneInputLayout.error = ""
                }

                "registration_error" -> AlertDialog.Builder(requireContext(), R.style.DialogTheme)
                    .setTitle(R.string.error)
                    .setMessage(it.second as String)
                    .setPositiveButton( android.R.string.ok ) { dialog, _ -> dialog.dismiss() }
                    .show()

                "invalid_email" -> {
                    binding.emailInputLayout.error = getString(it.second as Int)
                }

                "invalid_phone" -> {
                    Timber.e("Invalid phone error")
                    binding.phoneInputLayout.error = getString(it.second as Int)
                }

                "invalid_password" -> {
                    binding.passwordInputLayout.error = getString(it.second as Int)
                }

                "invalid_name" -> binding.nameInputLayout.error = getString(it.second as Int)
                "invalid_last_name" -> binding.lastNameInputLayout.error = getString(it.second as Int)
            }
        })

        // Runs after all watchers are attached, so each pre-filled setText also clears errors and
        // recomputes the submit button.
        preFillInputData()
    }

    /**
     * Each key is optional, and a missing key leaves its field empty. A present value is both
     * shown in the field and pushed to the view model.
     */
    private fun preFillInputData(){
        arguments?.let {
            it.getString("email")?.let {emailValue ->
                binding.emailInput.setText(emailValue)
                viewModel.email = emailValue
            }
        }

        arguments?.let {
            it.getString("first_name")?.let {nameValue ->
                binding.nameInput.setText(nameValue)
                viewModel.name = nameValue
            }
        }

        arguments?.let {
            it.getString("last_name")?.let {lastNameValue ->
                binding.lastNameInput.setText(lastNameValue)
                viewModel.lastName = lastNameValue
            }
        }
    }

    /**
     * Asks the user to type the email a second time. What happens to that entry, including any
     * comparison or error, is left to viewModel.confirmEmail.
     */
    fun confirmEmail() {
        val confirmDialogView = layoutInflater.inflate(R.layout.dialog_confirm_email, null)
        val emailConfirmEditText = confirmDialogView.findViewById<EditText>(R.id.confirmEmailET)
        val filtersArray = arrayOfNulls<InputFilter>(1)

        // Drops spaces typed or pasted into the confirmation field
        filtersArray[0] = object : InputFilter {
            override fun filter(
                source: CharSequence,
                start: Int,
                end: Int,
                dest: android.text.Spanned,
                dstart: Int,
                dend: Int
            ): CharSequence? {
                return if (source.contains(" ")) source.toString().replace(" ", "") else null
            }
        }

        // Assigning the array replaces any filters the field had from its layout.
        emailConfirmEditText.filters = filtersArray

        AlertDialog.Builder(requireContext(), R.style.DialogTheme)
            .setTitle(R.string.confirm_email)
            .setMessage(R.string.enter_email_again)
            .setView(confirmDialogView)
            .setPositiveButton(R.string.submit) { _, _ ->
                viewModel.confirmEmail(
                    confirmDialogView.findViewById<EditText>(R.id.confirmEmailET).text.toString()
                )
            }
            .show()
    }

    /**
     * Does nothing when no view in the activity has focus, because there is then no window token
     * to hide the keyboard from.
     */
    private fun hideKeyboard() {
        val currentFocus = activity?.currentFocus
        if (currentFocus != null) {
            val imm: InputMethodManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(currentFocus.windowToken, 0)
        }
    }

    /**
     * EMAIL_AND_PHONE leaves the toggle visible. Any other type fixes the mode, checked only for
     * EMAIL_ONLY, and hides the toggle so the user cannot switch.
     */
    private fun setConfiguredLoginStyle() {
        with(RegistrationUtils.registrationType) {
            if (this == RegistrationUtils.RegistrationType.EMAIL_AND_PHONE) {
                // Don't change anything, user can choose
            } else {
                binding.phoneEmailToggleBtn.isChecked = this == RegistrationUtils.RegistrationType.EMAIL_ONLY
                binding.phoneEmailToggleBtn.visibility = View.GONE
            }
        }
    }


    /**
     * Submit is enabled only when name, last name, password and, in email mode, email are all
     * non-empty and the terms value is exactly true. A null terms value counts as not accepted.
     */
    private fun attemptToEnableSubmitButton() {
        with(binding) {
            signUpBtn.isEnabled = !nameInput.text.isNullOrEmpty()
                && !lastNameInput.text.isNullOrEmpty()
                && (this@SignUpFragment.viewModel.userNameIsPhone || !emailInput.text.isNullOrEmpty())
                && !passwordInput.text.isNullOrEmpty()
                && this@SignUpFragment.viewModel.termsAcceptedLiveData.value == true
        }
    }

    private fun clearInputs() {
        binding.emailInput.setText("")
        binding.phoneInput.setText("")
    }

    /**
     * Turns each phrase in this TextView's current text into a clickable span that runs its paired
     * listener. The phrases must appear in the same order as the arguments.
     */
    fun TextView.makeLinks(vararg links: Pair<String, View.OnClickListener>) {
        val spannableString = SpannableString(this.text)
        var startIndexOfLink = -1

        for (link in links) {
            val clickableSpan = object : ClickableSpan() {

                override fun updateDrawState(textPaint: TextPaint) {
                    // toggle below value to enable/disable
                    // the underline shown below the clickable text
                    textPaint.isUnderlineText = true
                }

                override fun onClick(view: View) {
                    // Clears the selection highlight left on the tapped text, redraws the view,
                    // and then runs the caller's listener.
                    Selection.setSelection((view as TextView).text as Spannable, 0)
                    view.invalidate()
                    link.second.onClick(view)
                }
            }
            // Each search starts one past the previous match's start, and the first search starts
            // at 0. For example, if "Terms of Service" is found at 10, "Privacy Policy" is
            // searched for from index 11 on.
            startIndexOfLink = this.text.toString().indexOf(link.first, startIndexOfLink + 1)

            spannableString.setSpan(
                clickableSpan, startIndexOfLink, startIndexOfLink + link.first.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        this.movementMethod = LinkMovementMethod.getInstance() // without LinkMovementMethod, link can not click
        // BufferType.SPANNABLE keeps the clickable spans attached to the displayed text.
        this.setText(spannableString, TextView.BufferType.SPANNABLE)
    }
}
