/*
 * Drives the weight step of setup, where the user types a weight that the view model validates.
 * The typed text reaches the view model through submitWeight on every text change, on the
 * keyboard's Done action and on the Next button. Blank text is sent as zero. In the other
 * direction, LiveData from the view model sets the unit label, the metric or imperial radio
 * choice, the field text, the error background and whether Next is enabled. The toolbar back icon
 * and the go-back button each update shared setup state before the activity handles the back
 * press.
 */
package com.ralrivan.common.ui.setup

import android.app.Activity
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.lifecycle.Observer

import com.common.extensions.afterTextChanged
import com.common.mvvm.BaseFragment
import com.ralrivan.common.R
import com.ralrivan.common.databinding.FragmentSelectWeightBinding
import com.ralrivan.common.models.ToolbarModel

class SelectWeightFragment :
    BaseFragment<SelectWeightViewModel, FragmentSelectWeightBinding>(
        R.layout.fragment_select_weight,
        SelectWeightViewModel::class.java
    ) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model is bound before the observers are attached so that layout expressions can
        // use it.
        binding.viewModel = viewModel

        // The back icon clears the weight-updated flag on ScanNowViewModel before leaving, so
        // going back does not count as an update.
        viewModel.toolbarModel = ToolbarModel(getString(R.string.update_weight), showBackButton = true, onBackClicked = object : View.OnClickListener{
            override fun onClick(v: View?) {
                ScanNowViewModel.weightUpdated = false
                requireActivity().onBackPressed()
            }
        })

        // Non-empty text turns error display back on, but clearing the field leaves
        // ignoreErrorLiveData unchanged; every change is submitted and validated.
        binding.selectWeightEditTextMain.afterTextChanged {
            if(it.isNotEmpty())
                viewModel.ignoreErrorLiveData = false
            submitWeight()
            viewModel.performValidation()
        }

        // Returning false leaves the action unconsumed, so the keyboard's default Done handling
        // still runs after validation.
        binding.selectWeightEditTextMain.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(textView: TextView?, actionId: Int, keyEvent: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    submitWeight()
                    viewModel.performValidation()
                }
                return false
            }
        })

        // The text is submitted again first, so the view model acts on what is currently in the
        // field.
        binding.buttonNext.setOnClickListener {
            submitWeight()
            viewModel.onDoneButtonClicked()
        }

        // The host activity must be a SetupActivity; any other host throws ClassCastException
        // here.
        viewModel.hideBackButton = (activity as SetupActivity).needToHideBackButton(SetupActivityViewModel.SetupSteps.WEIGHT)

        // Progress is moved back for this step before the back press pops it.
        binding.buttonGoBack.setOnClickListener {
            (requireActivity() as SetupActivity).setProgressBackOnStep(SetupActivityViewModel.SetupSteps.WEIGHT)
            requireActivity().onBackPressed()
        }

        viewModel.displayMetricHints.observe(viewLifecycleOwner, Observer {metric ->
            binding.selectWeightMainLabel.text = resources.getString(if (metric) R.string.weight_label_metric else R.string.weight_label_imperial)
        })

        viewModel.isMetricSelected.observe(viewLifecycleOwner, Observer { metric ->
            binding.selectWeightRgMetric.check(if (metric) R.id.select_weight_rb_metric else R.id.select_weight_rb_imperial)
            // The form stays hidden until the first unit preference arrives.
            binding.container.visibility = View.VISIBLE
        })

        viewModel.weightValue.observe(viewLifecycleOwner, Observer { weight ->
            if (weight != null && weight == 0) {
                binding.selectWeightEditTextMain.setText("")
            } else {
                binding.selectWeightEditTextMain.setText(weight!!.toString())
            }
        })

        viewModel.weightErrorMessage.observe(viewLifecycleOwner, Observer {
            // The error background appears only when a message exists and errors are not being
            // ignored.
            if(!viewModel.ignoreErrorLiveData) {
                if (it != null) {
                    binding.selectWeightEditTextMain.setBackgroundResource(R.drawable.rounded_edit_text_error_background)
                } else {
                    binding.selectWeightEditTextMain.setBackgroundResource(R.drawable.rounded_edit_text_background)
                }
            }
            else {
                binding.selectWeightEditTextMain.setBackgroundResource(R.drawable.rounded_edit_text_background)
            }
        })

        viewModel.nextButtonEnabled.observe(viewLifecycleOwner, Observer { enabled ->
            binding.buttonNext.isEnabled = enabled
        })
    }

    /**
     * Reads the field and sends it as a Float, so "72.5" becomes 72.5f and blank or unreadable text
     * becomes 0f.
     */
    private fun submitWeight() {
        val weightText = binding.selectWeightEditTextMain.text.toString()
        if(weightText.isBlank()) {
            viewModel.onWeightEntered(0.0f)
        } else {
            // In scan-update mode the activity result is set to RESULT_OK before the non-blank
            // weight is forwarded.
            if (viewModel.updatingForScan){
                requireActivity().setResult(Activity.RESULT_OK)
            }
            viewModel.onWeightEntered(weightText.toFloatOrNull() ?: 0.0f)
        }
    }

    override fun getViewModelFactory(): SelectWeightViewModelFactory {
        // Passes the fragment's arguments to the factory, so the bundle given to createFragment
        // reaches the view model.
        return SelectWeightViewModelFactory(arguments)
    }

    companion object {
        /**
         * The bundle may be null, and it becomes the fragment's arguments unchanged.
         */
        fun createFragment(bundle: Bundle?): SelectWeightFragment {
            return SelectWeightFragment().apply {
                arguments = bundle
            }
        }
    }
}
