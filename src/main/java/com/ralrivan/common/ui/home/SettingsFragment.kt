/*
 * Builds a settings screen on SettingsViewModel: it hides several rows, shows the profile name,
 * and keeps the averages switch and unit checkmarks in step with LiveData. The unit choice is read
 * first from CommonApp and then from the view model, and both write the shared isMetric flag that
 * updateUnits reads. Navigation events reach the host only when it is a SettingsActivity.
 */
package com.ralrivan.common.ui.home

import android.os.Bundle
import android.view.View
import com.common.mvvm.BaseFragment
import com.ralrivan.common.CommonApp
import com.ralrivan.common.R
import com.ralrivan.common.databinding.FragmentSettingsBinding
import com.ralrivan.common.ui.settings.SettingsActivity

class SettingsFragment :
    BaseFragment<SettingsViewModel, FragmentSettingsBinding>(R.layout.fragment_settings, SettingsViewModel::class.java) {

    companion object {
        /**
         * Lives in the companion, so one value is shared by every instance and outlives any single
         * fragment view.
         */
        var isMetric = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        val app = (activity?.application as CommonApp)
        isMetric = app.isMetric()

        // hide the tutorial
        binding.watchTutorialContainer.visibility = View.GONE
        binding.tutorialVideoSeperator.visibility = View.GONE

        // hide display averages
        binding.displayAveragesContainer.visibility = View.GONE
        binding.displayAveragesContainerSeperator.visibility = View.GONE

        //set support plain text
        binding.supportText.text = getString(R.string.support)

        // disabled the scan kit link
        binding.buyScanKitButton.visibility = View.GONE

        // Changing isChecked in code, as the observer below does, also fires this listener and
        // sends the value back to the view model.
        binding.displayAveragesSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.onChangeDisplayAverages(isChecked)
        }

        binding.buildNumber.text = "1.0"

        // set profile name
        viewModel.profileLiveData.observe(viewLifecycleOwner){
            // A null profile clears the name instead of leaving the previous one shown.
            it?.let {
                binding.settingsNameText.text = it.fullName
            } ?: run {
                binding.settingsNameText.text = ""
            }
        }

        // Null values are skipped, so the switch keeps its last state.
        viewModel.displayAveragesLiveData.observe(viewLifecycleOwner) {
            it?.let { result ->
                binding.displayAveragesSwitch.isChecked = result
            }
        }

        viewModel.isMetricUnitsLiveData.observe(viewLifecycleOwner) {
            it?.let { result ->
                isMetric = result
                updateUnits()
            }
        }

        // hide personal data
        binding.tvPersonalData.visibility = View.GONE
        binding.personalDataSeparator.visibility = View.GONE
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // With any other host, navigation events are never observed.
        if (activity is SettingsActivity) {
            viewModel.navigationLiveData.observe(viewLifecycleOwner) { event ->
                (activity as SettingsActivity).postNavigation(event)
            }
        }
    }

    /**
     * If isMetric is true, the metric check is VISIBLE and the imperial one is INVISIBLE.
     * INVISIBLE keeps the hidden check's space, so the rows do not shift.
     */
    private fun updateUnits(){
        if (isMetric){
            binding.metricUnitsCheck.visibility = View.VISIBLE
            binding.imperialUnitsCheck.visibility = View.INVISIBLE

        }else{
            binding.imperialUnitsCheck.visibility = View.VISIBLE
            binding.metricUnitsCheck.visibility = View.INVISIBLE
        }
    }
}
