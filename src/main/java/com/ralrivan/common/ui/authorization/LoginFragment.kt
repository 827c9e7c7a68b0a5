/*
 * Runs the login screen, where the user signs in with an email or a phone number plus a password,
 * and can ask for a password reset through a dialog. onActivityCreated wires everything: the
 * email/phone toggle, text watchers that clean the inputs and gate the submit button, and the
 * login click that stores the username in the view model before calling amplifyLogin. The view
 * model reports results as tagged events, which the observer sends to field errors, error dialogs
 * or the reset dialog. RegistrationUtils.getRegistrationType decides which inputs appear, both on
 * the screen and in the dialog. The reset dialog's state sits in three nullable fields that
 * showResetPwdDialog fills and hideResetPwdDialog clears.
 */
package com.ralrivan.common.ui.authorization

import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.common.extensions.afterTextChanged
import com.common.models.EventObserver
import com.common.mvvm.BaseFragment
import com.google.android.material.textfield.TextInputLayout
import com.hbb20.CountryCodePicker
import com.ralrivan.common.R
import com.ralrivan.common.databinding.FragmentLoginBinding
import com.ralrivan.common.models.RegistrationUtils
import com.ralrivan.common.utils.DialogUtils
import com.ralrivan.common.utils.KeyboardUtils
import com.ralrivan.common.utils.StringUtils
import timber.log.Timber

class LoginFragment : BaseFragment<LoginViewModel, FragmentLoginBinding>(
    R.layout.fragment_login, LoginViewModel::class.java
) {
    companion object {
        /**
         * The bundle becomes the fragment's arguments, which both the view model factory and the
         * "email" prefill in onActivityCreated read.
         */
        fun createInstance(bundle: Bundle?): LoginFragment {
            val currentInstance = LoginFragment()
            currentInstance.arguments = bundle
            return currentInstance
        }
    }

    /**
     * These are non-null only between showResetPwdDialog and hideResetPwdDialog, and late error
     * events use them to tell whether the dialog is still open.
     */
    private var resetPwdDialog: AlertDialog? = null
    private var resetPwdEmailTextInputLayout: TextInputLayout? = null
    private var resetPwdPhoneTextInputLayout: TextInputLayout? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.viewModel = viewModel

        //register the view with the number picker so that we can get the fullnumber with plus
        val ccp: CountryCodePicker = binding.loginCountryCodePicker
        // Once the phone EditText is registered, ccp.fullNumberWithPlus joins the picked country
        // code with the typed digits, and the login click reads that value.
        ccp.registerCarrierNumberEditText(binding.loginPhoneInput)

        //close button
        binding.ivClose.setOnClickListener {
            requireActivity().onBackPressed()
        }
        //switch between email and phone based login
        binding.phoneEmailToggleBtn.setOnCheckedChangeListener { _, isChecked ->
            viewModel.usernameIsPhone = !isChecked
            //reset the inputs on both toggles when you switch views
            hideKeyboard()
            // Clearing both fields fires their text watchers, so the submit button state is worked
            // out again after every switch.
            binding.loginPhoneInput.setText("")
            binding.emailEditText.setText("")
            // Checked means email mode, which is why the view model gets !isChecked as its
            // usernameIsPhone flag.
            if (isChecked) {
                binding.loginPhoneInputContainer.visibility = View.GONE
                binding.emailInputLayout.visibility = View.VISIBLE
            } else {
                binding.loginPhoneInputContainer.visibility = View.VISIBLE
                binding.emailInputLayout.visibility = View.GONE
            }

        }
        //check if the application has project level configuration on login
        setConfiguredLoginStyle()

        // An argument containing "@" is treated as an email and anything else as a phone number.
        // The toggle is set before the text because changing it fires the listener, which clears
        // both inputs.
        arguments?.getString("email")?.let {
            if (it.contains("@")) {
                binding.phoneEmailToggleBtn.isChecked = true
                binding.emailEditText.setText(it)
            } else {
                binding.phoneEmailToggleBtn.isChecked = false
                binding.loginPhoneInput.setText(it)
            }
        }

        binding.emailEditText.filters = arrayOf(InputFilter { source, _, _, _, _, _ ->
            source.toString().lowercase()
        })

        //check for spaces and remove, update the submit button
        binding.emailEditText.afterTextChanged {
            if (it.contains(" ")) {
                val result: String = it.replace(" ", "")
                binding.emailEditText.setText(result)
                binding.emailEditText.setSelection(result.length)
            }
            if (it.isNotBlank()) {
                binding.emailInputLayout.error = ""
            }
            // Runs on every change, so the button tracks the current email and password text.
            attemptToEnableSubmitButton()
        }
        binding.loginPhoneInput.afterTextChanged {
            attemptToEnableSubmitButton()
        }
        // The password gets the same space stripping as the email, so a password can never contain
        // a space.
        binding.passwordEditText.afterTextChanged {
            if (it.contains(" ")) {
                val result: String = it.replace(" ", "")
                binding.passwordEditText.setText(result)
                binding.passwordEditText.setSelection(result.length)
            }
            if (it.isNotBlank()) {
                binding.passwordInputLayout.error = ""
            }
            attemptToEnableSubmitButton()
        }

        binding.login.setOnClickListener { view ->
            //hide the keyboard when you log in
            KeyboardUtils.hideKeyboard(requireContext())
            // In phone mode the username is the picker's full international number, with the plus,
            // rather than the raw digits typed.
            if (viewModel.usernameIsPhone) {
                viewModel.username = ccp.fullNumberWithPlus
            } else {
                viewModel.username = binding.emailEditText.text.toString()
            }
            viewModel.amplifyLogin()
        }
        // Error return
        viewModel.errorCallbackLiveData.observe(viewLifecycleOwner, EventObserver {
            // first is a tag and second its payload. Most tags carry a string resource id, but
            // reset_password_error carries a ready String, so a wrong payload type would throw at
            // the cast. Unknown tags are ignored.
            when (it.first) {
                "none" -> {
                    // The "none" tag closes the reset dialog if it is open.
                    hideResetPwdDialog()
                }
                "incorrect_input" -> {
                    // This error always goes to the email layout, whichever mode is showing.
                    binding.emailInputLayout.error = getString(it.second as Int)
                }
                "login_error" -> {
                    DialogUtils.showSimpleErrorDialog(
                        requireActivity(),
                        getString(it.second as Int)
                    )
                }
                "email_not_verified" -> {
                    DialogUtils.showSimpleErrorDialog(
                        requireActivity(),
                        getString(it.second as Int)
                    )
                }
                "incorrect_reset_password_email" -> {
                    // This is only shown inside the reset dialog and is dropped if the dialog has
                    // already closed.
                    onResetPasswordIncorrectEmail(getString(it.second as Int))
                }
                "reset_password_error" -> {
                    // The dialog is closed first, so the error dialog does not appear on top of
                    // it.
                    Timber.e("RESET_PWD_ERROR: msg=${it.second as String}")
                    hideResetPwdDialog()
                    DialogUtils.showSimpleErrorDialog(requireActivity(), it.second as String)
                }
                "no_internet_error" -> {
                    DialogUtils.showSimpleErrorDialog(
                        requireActivity(),
                        getString(it.second as Int)
                    )
                }
            }
        })

        binding.resetPasswordTxt.setOnClickListener {
            showResetPwdDialog()
        }
    }

    /**
     * The factory gets the same arguments bundle that createInstance set.
     */
    override fun getViewModelFactory(): LoginViewModelFactory = LoginViewModelFactory(arguments)

    /**
     * Each call inflates a new layout and builds a new dialog, then replaces the three state
     * fields.
     */
    private fun showResetPwdDialog() {
        val promptsView: View = LayoutInflater.from(context)
            .inflate(R.layout.dialog_reset_password, null)
        resetPwdEmailTextInputLayout =
            promptsView.findViewById(R.id.reset_password_email_input_layout)
        resetPwdPhoneTextInputLayout = promptsView.findViewById(R.id.phone_number_input_layout)
        val dialogEmailInput: EditText = resetPwdEmailTextInputLayout!!
            .findViewById<View>(R.id.reset_password_email_edit_text) as EditText
        val dialogPhoneInput: EditText = resetPwdPhoneTextInputLayout!!
            .findViewById<View>(R.id.phone_number_input) as EditText
        val countryCodePicker = promptsView.findViewById<CountryCodePicker>(R.id.ccp)
        val type = RegistrationUtils.registrationType
        countryCodePicker.registerCarrierNumberEditText(dialogPhoneInput)
        // The registration type picks which of the two inputs to hide.
        when (type) {
            RegistrationUtils.RegistrationType.EMAIL_ONLY -> { //email only
                promptsView.findViewById<LinearLayout>(R.id.phone_container).visibility =
                    View.GONE
            }
            RegistrationUtils.RegistrationType.EMAIL_AND_PHONE -> {
                //do nothing - we want to show both
            }
            RegistrationUtils.RegistrationType.PHONE_ONLY -> {
                promptsView.findViewById<TextInputLayout>(R.id.reset_password_email_input_layout).visibility =
                    View.GONE
            }
        }
        // The "or" separator only makes sense when both inputs are shown.
        if (type != RegistrationUtils.RegistrationType.EMAIL_AND_PHONE) {
            promptsView.findViewById<TextView>(R.id.orBox).visibility =
                View.GONE
        }
        // Typing in either input clears the errors on both, since messages such as "only provide
        // one" concern the pair.
        dialogEmailInput.afterTextChanged {
            if (it.contains(" ")) {
                val result: String = it.replace(" ", "")
                dialogEmailInput.setText(result)
                dialogEmailInput.setSelection(result.length)
            }
            if (it.isNotEmpty()) {
                resetPwdEmailTextInputLayout?.error = ""
            }
            if (it.isNotEmpty()) {
                resetPwdPhoneTextInputLayout?.error = ""
            }
        }
        dialogPhoneInput.afterTextChanged {
            if (it.isNotEmpty()) {
                resetPwdPhoneTextInputLayout?.error = ""
            }
            if (it.isNotEmpty()) {
                resetPwdEmailTextInputLayout?.error = ""
            }
        }

        // A null positive listener here plus the button listener set in OnShowListener keeps the
        // dialog open when validation fails. The dismiss listener clears the state however the
        // dialog closes.
        resetPwdDialog = AlertDialog.Builder(requireContext(), R.style.DialogTheme)
            .setTitle(R.string.please_enter_your_email)
            .setView(promptsView)
            .setPositiveButton(android.R.string.ok, null)
            .setOnDismissListener { hideResetPwdDialog() }
            .create()

        resetPwdDialog!!.setOnShowListener { dialogInterface ->
            (dialogInterface as AlertDialog)
                .getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                    val phone = dialogPhoneInput.text.trim()
                    val email = dialogEmailInput.text.trim()

                    // Only email
                    if (phone.isEmpty() && email.isNotEmpty()) {
                        if (StringUtils.validateEmail(email.toString())) {
                            viewModel.requestPasswordReset(
                                email.toString()
                            )
                        } else {
                            resetPwdEmailTextInputLayout
                                ?.error = getString(R.string.email_is_not_valid)
                        }
                    } else if (phone.isNotEmpty() && email.isEmpty()) {
                        // Only phone
                        if (countryCodePicker.isValidFullNumber) {
                            // A phone number is sent only if the picker judges the full number
                            // valid, and it goes in international form with the plus.
                            viewModel.requestPasswordReset(
                                countryCodePicker.fullNumberWithPlus
                            )
                        } else {
                            resetPwdPhoneTextInputLayout
                                ?.error = getString(R.string.invalid_phone_number)
                        }
                    } else if (phone.isEmpty() && email.isEmpty()) {
                        // Phone & email are all empty
                        when (RegistrationUtils.registrationType) {
                            // When both fields are empty, the message depends on which inputs this
                            // registration type shows.
                            RegistrationUtils.RegistrationType.PHONE_ONLY -> {
                                resetPwdPhoneTextInputLayout
                                    ?.error = getString(R.string.must_provide_phone)
                            }
                            RegistrationUtils.RegistrationType.EMAIL_ONLY -> {
                                resetPwdEmailTextInputLayout
                                    ?.error = getString(R.string.must_provide_email)
                            }
                            RegistrationUtils.RegistrationType.EMAIL_AND_PHONE -> {
                                resetPwdEmailTextInputLayout
                                    ?.error = getString(R.string.must_provide_email_or_phone)
                                resetPwdPhoneTextInputLayout
                                    ?.error = getString(R.string.must_provide_email_or_phone)
                            }
                        }
                    } else {
                        // Phone & email both are not empty
                        resetPwdEmailTextInputLayout
                            ?.error = getString(R.string.only_provide_email_or_phone)
                        // When both fields are filled, both layouts get the same message asking
                        // for just one.
                        resetPwdPhoneTextInputLayout
                            ?.error = getString(R.string.only_provide_email_or_phone)
                    }
                }
        }
        // The button only exists after show, which is why its click handler is attached in the
        // OnShowListener that fires here.
        resetPwdDialog!!.show()
    }

    /**
     * A late incorrect-email event is logged and ignored if the dialog is gone or was never shown.
     */
    private fun onResetPasswordIncorrectEmail(msg: String) {
        if (resetPwdDialog == null || !resetPwdDialog!!.isShowing) {
            Timber.e("onResetPasswordIncorrectEmail: dialog is not shown, skip")
            return
        }
        if (resetPwdEmailTextInputLayout == null) {
            Timber.e("onResetPasswordIncorrectEmail: dialog input layout shouldn't be null, skip")
            return
        }
        resetPwdEmailTextInputLayout!!.error = msg
    }

    /**
     * Unless both login types are allowed, the toggle is fixed to the only allowed mode and
     * hidden: checked (email) for EMAIL_ONLY, unchecked (phone) for PHONE_ONLY. Setting it fires
     * the change listener only if the state actually changes.
     */
    private fun setConfiguredLoginStyle() {
        val registrationType = RegistrationUtils.registrationType
        //if the config doesn't allow both, hide the toggle button
        if (registrationType != RegistrationUtils.RegistrationType.EMAIL_AND_PHONE) {
            //if it's email, set email to true
            binding.phoneEmailToggleBtn.isChecked =
                (registrationType == RegistrationUtils.RegistrationType.EMAIL_ONLY)
            binding.phoneEmailToggleBtn.visibility = View.GONE
        }
    }

    /**
     * Uses the focused view's window token, and does nothing if no view has focus.
     */
    private fun hideKeyboard() {
        (activity?.currentFocus)?.let { view ->
            val imm =
                requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * The button is enabled only when both the current username field (phone or email, by mode)
     * and the password field hold text, which the watchers check after removing spaces.
     */
    private fun attemptToEnableSubmitButton() {
        val usernameInput: EditText =
            if (viewModel.usernameIsPhone) binding.loginPhoneInput else binding.emailEditText
        binding.login.isEnabled =
            ((usernameInput.text != null && usernameInput.text?.isNotEmpty()!!) &&
                    (binding.passwordEditText.text != null
                            && binding.passwordEditText.text?.isNotEmpty()!!))
    }

    /**
     * Called directly and also from the dialog's dismiss listener, so the fields are cleared
     * whether the dialog closes by OK, back or a tap outside.
     */
    private fun hideResetPwdDialog() {
        resetPwdDialog?.dismiss()
        resetPwdDialog = null
        resetPwdEmailTextInputLayout = null
    }
}
