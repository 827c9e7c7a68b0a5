/*
 * Runs the height step of setup: the user types one number in metric mode, or a main and an
 * additional number in imperial mode, and the unit radio group appears only when the view model
 * allows it. Each text change or keyboard Done parses the fields, pushes them into
 * SelectHeightViewModel and reruns its validation. The fragment then draws what the view model
 * publishes through LiveData: field texts, labels, error backgrounds and whether Next is enabled.
 * Both sides share haveBeenFocusedETs, so a field shows an error background only after it has had
 * focus at least once.
 */
package com.ralrivan.common.ui.setup

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import com.common.extensions.afterTextChanged
import com.common.mvvm.BaseFragment
import com.ralrivan.common.R
import com.ralrivan.common.databinding.FragmentSelectHeightBinding
import com.ralrivan.common.models.ToolbarModel
import com.ralrivan.common.ui.setup.SetupActivityViewModel.SetupSteps

class SelectHeightFragment : BaseFragment<SelectHeightViewModel, FragmentSelectHeightBinding>(
    R.layout.fragment_select_height, SelectHeightViewModel::class.java
) {
    companion object {
        /**
         * The bundle becomes the fragment's arguments, which getViewModelFactory passes to
         * SelectHeightViewModelFactory, so the view model is built from it.
         */
        fun createFragment(bundle: Bundle?) = SelectHeightFragment().apply {
            arguments = bundle
        }
    }

    override fun getViewModelFactory(): SelectHeightViewModelFactory {
        return SelectHeightViewModelFactory(arguments)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        viewModel.toolbarModel = ToolbarModel(
            title = getString(R.string.update_height),
            showBackButton = true,
            onBackClicked = { requireActivity().onBackPressed() }
        )
        binding.selectHeightRgMetric.visibility =
            if (viewModel.showMeasurementUnitsSelection) View.VISIBLE else View.GONE

        // The additional field validates whenever it gains or loses focus, while the main field
        // only records focus and validates through its text and editor listeners.
        binding.selectHeightEditTextAdditional.setOnFocusChangeListener { v, isFocused ->
            if (isFocused) viewModel.haveBeenFocusedETs.add(v)
            viewModel.performValidation()
        }
        binding.selectHeightEditTextMain.setOnFocusChangeListener { v, isFocused ->
            if (isFocused) viewModel.haveBeenFocusedETs.add(v)
        }
        binding.selectHeightEditTextMain.afterTextChanged {
            submitHeightUpdate()
            viewModel.performValidation()
            // In imperial mode, once the main value is within range, focus moves to the additional
            // field so the user can type the second part without tapping it.
            if (!viewModel.isMetric && viewModel.validateHeightInRange()) {
                binding.selectHeightEditTextAdditional.requestFocus()
            }
        }
        binding.selectHeightEditTextMain.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (binding.selectHeightEditTextAdditional.isVisible) {
                    // The field is made focusable before requestFocus, because a view that is not
                    // focusable does not take focus.
                    binding.selectHeightEditTextAdditional.isFocusable = true
                    binding.selectHeightEditTextAdditional.requestFocus()
                }
                submitHeightUpdate()
                viewModel.performValidation()
            }
            // Returning false leaves the Done action unconsumed, so the keyboard's default
            // handling still runs.
            false
        }
        binding.selectHeightEditTextAdditional.afterTextChanged {
            submitHeightAdditional()
            viewModel.performValidation()
        }
        binding.selectHeightEditTextAdditional.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                submitHeightAdditional()
                viewModel.performValidation()
            }
            false
        }
        binding.buttonNext.setOnClickListener {
            // Both fields are submitted before onDoneButtonClicked, so the view model acts on the
            // values on screen even if no text or editor event fired since the last edit.
            submitHeightUpdate()
            viewModel.onDoneButtonClicked()
        }
        viewModel.hideBackButton = (activity as SetupActivity).needToHideBackButton(SetupSteps.HEIGHT)
        binding.buttonGoBack.setOnClickListener {
            (requireActivity() as SetupActivity).setProgressBackOnStep(SetupSteps.HEIGHT)
            requireActivity().onBackPressed()
        }

        viewModel.heightAdditionalUnitsVisible.observe(viewLifecycleOwner) { visible ->
            binding.selectHeightEditTextAdditional.isVisible = visible
            binding.selectHeightAdditionalLabel.isVisible = visible
        }
        viewModel.displayMetricHints.observe(viewLifecycleOwner) { displayMetricHints ->
            binding.selectHeightMainLabel.text =
                resources.getString(if (displayMetricHints) R.string.height_label_cm else R.string.height_label_feet)
        }
        viewModel.isMetricSelected.observe(viewLifecycleOwner) { isMetricSelected ->
            binding.selectHeightEditTextMain.clearFocus()
            binding.selectHeightRgMetric.check(if (isMetricSelected) R.id.select_height_rb_metric else R.id.select_height_rb_imperial)
            // The container is made visible whenever a unit selection is published.
            binding.container.isVisible = true
        }
        viewModel.heightMainValue.observe(viewLifecycleOwner) { heightMain ->
            if (heightMain == 0) {
                binding.selectHeightEditTextMain.setText("")
            } else {
                binding.selectHeightEditTextMain.setText(heightMain.toString())
            }
        }
        viewModel.heightAdditionalValue.observe(viewLifecycleOwner) { heightAdditional ->
            if (heightAdditional < 0) {
                binding.selectHeightEditTextAdditional.setText("")
            } else {
                binding.selectHeightEditTextAdditional.setText(heightAdditional.toString())
            }
        }
        viewModel.heightMainErrorMessage.observe(viewLifecycleOwner) { resId ->
            if (resId != null && viewModel.haveBeenFocusedETs.contains(binding.selectHeightEditTextMain)) {
                binding.selectHeightEditTextMain.setBackgroundResource(R.drawable.rounded_edit_text_error_background)
            } else {
                binding.selectHeightEditTextMain.setBackgroundResource(R.drawable.rounded_edit_text_background)
            }
        }
        viewModel.heightAdditionalErrorMessage.observe(viewLifecycleOwner) { resId ->
            if (resId != null && viewModel.haveBeenFocusedETs.contains(binding.selectHeightEditTextAdditional)) {
                binding.selectHeightEditTextAdditional.setBackgroundResource(R.drawable.rounded_edit_text_error_background)
            } else {
                binding.selectHeightEditTextAdditional.setBackgroundResource(R.drawable.rounded_edit_text_background)
            }
        }
        viewModel.nextButtonEnabled.observe(viewLifecycleOwner) { isEnabled ->
            binding.buttonNext.isEnabled = isEnabled
        }
    }

    private fun submitHeightMain() {
        // Blank text is reported as -1, otherwise parsed with toInt: "" gives -1 and "170" gives
        // 170.
        binding.selectHeightEditTextMain.text.toString().let { countText ->
            if (countText.isBlank()) viewModel.onHeightPrimaryUnitsEntered(-1) else viewModel.onHeightPrimaryUnitsEntered(
                countText.toInt()
            )
        }
    }

    private fun submitHeightAdditional() {
        binding.selectHeightEditTextAdditional.text.toString().let { countText ->
            if (countText.isBlank()) viewModel.onHeightSecondaryUnitsEntered(-1) else viewModel.onHeightSecondaryUnitsEntered(
                countText.toInt()
            )
        }
    }

    private fun submitHeightUpdate() {
        // The main value is submitted before the additional one.
        submitHeightMain()
        submitHeightAdditional()
    }
}
