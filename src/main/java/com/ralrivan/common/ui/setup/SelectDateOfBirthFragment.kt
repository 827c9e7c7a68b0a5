/*
 * Shows the date-of-birth setup step and lets its view model open a date-picker dialog through a
 * presenter, returning the chosen date through a callback. The factory receives the fragment
 * arguments and this presenter, so the view model can show UI without holding the view.
 * onViewCreated binds the view model, sets up the toolbar and asks the hosting SetupActivity
 * whether to hide the back button for the AGE step, so the host must be a SetupActivity.
 */
package com.ralrivan.common.ui.setup

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.DatePicker
import com.common.mvvm.BaseFragment
import com.ralrivan.common.R
import com.ralrivan.common.databinding.FragmentSelectDateOfBirthBinding
import com.ralrivan.common.models.ToolbarModel
import java.util.Calendar

class SelectDateOfBirthFragment :
    BaseFragment<SelectDateOfBirthFragmentViewModel, FragmentSelectDateOfBirthBinding>(
        R.layout.fragment_select_date_of_birth,
        SelectDateOfBirthFragmentViewModel::class.java
    ) {
    /**
     * Subtracted from the caller's maxDate to give the picker's minDate, so the pickable window
     * always has this fixed width and ends at maxDate.
     */
    private val oneHundredTwoYearsMilliseconds: Long = 3218809104000
    companion object {
        /**
         * The bundle becomes the fragment arguments, which getViewModelFactory hands to the
         * factory; a null bundle leaves no arguments.
         */
        fun createFragment(bundle: Bundle?): SelectDateOfBirthFragment {
            val fragment = SelectDateOfBirthFragment()
            fragment.arguments = bundle
            return fragment
        }
    }


    private val presenterImpl = object : SelectDateOfBirthFragmentViewModel.Presenter {
        override fun showDatePicker(
            startCal: Calendar?,
            maxDate: Long,
            callback: (year: Int, month: Int, date: Int) -> Unit

        ) {
            // Inflated with no parent because the dialog's setView attaches it as content.
            val datePicker = LayoutInflater.from(context).inflate(
                R.layout.view_scroll_date_picker,
                null
            ) as DatePicker
            datePicker.maxDate = maxDate
            datePicker.minDate = maxDate - oneHundredTwoYearsMilliseconds

            // With a null startCal the picker keeps its initial date.
            if (startCal != null) {
                datePicker.updateDate(
                    startCal.get(Calendar.YEAR),
                    startCal.get(Calendar.MONTH),
                    startCal.get(Calendar.DAY_OF_MONTH)
                )
            }

            AlertDialog.Builder(context)
                .setTitle(R.string.dialog_date_picker_title)
                .setView(datePicker)
                .setPositiveButton(
                    R.string.dialog_date_picker_pos_btn_txt,
                    object : DialogInterface.OnClickListener {
                        override fun onClick(dialog: DialogInterface, which: Int) {
                            // The callback runs only on the positive button, so cancelling reports
                            // nothing. The month is zero-based like Calendar.MONTH, matching the
                            // fields read from startCal.
                            callback(
                                datePicker.year,
                                datePicker.month,
                                datePicker.dayOfMonth
                            )
                            dialog.dismiss()
                        }
                    }
                ).show()
        }
    }

    override fun getViewModelFactory(): SelectDateOfBirthFragmentViewModelFactory {
        return SelectDateOfBirthFragmentViewModelFactory(
            arguments,
            presenterImpl
        )
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        // Needed so LiveData bound in the layout updates with this fragment's lifecycle.
        binding.lifecycleOwner= this
        this.viewModel.toolbarModel = ToolbarModel(
            title = getString(R.string.update_date_of_birth),
            showBackButton = true,
            onBackClicked = View.OnClickListener {
                requireActivity().onBackPressed()

            }
        )
        // The cast throws if the fragment is hosted by any other activity.
        this.viewModel.hideBackButton = (activity as SetupActivity).needToHideBackButton(
            SetupActivityViewModel.SetupSteps.AGE
        )
        binding.buttonGoBack.setOnClickListener {
            (requireActivity() as SetupActivity).setProgressBackOnStep(
                step = SetupActivityViewModel.SetupSteps.AGE
            )
            requireActivity().onBackPressed()
        }
    }
}
