/*
 * Shows the user's measurement tiles in a grid and sends tile clicks, manage-tiles clicks,
 * set-goal clicks and pull-to-refresh to the view model. Two observers both render through
 * setView, which shows either the tile grid or a status message depending on the pair's Boolean
 * flag. The hasScans observer does not use its own value: it re-renders with the latest emitted
 * pair instead.
 */
package com.ralrivan.common.ui.home.measurements

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.common.mvvm.BaseFragment
import com.ralrivan.common.R
import com.ralrivan.common.databinding.FragmentMeasurementsBinding
import com.ralrivan.common.managers.FeatureManager
import com.ralrivan.common.models.DisplayMeasureTypeWithDiffModel
import com.ralrivan.common.models.MeasureType
import com.ralrivan.common.models.UserJourney
import kotlin.Pair

class MeasurementsFragment :
    BaseFragment<MeasurementsViewModel, FragmentMeasurementsBinding>(
        R.layout.fragment_measurements, MeasurementsViewModel::class.java
    ) {

    /**
     * Inflated in onViewCreated; being lateinit, reading it before then throws.
     */
    private lateinit var measureSetGoalLayoutView: View

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        binding.refreshLayout.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                viewModel.onRefresh(object : ResultCallback {
                    override fun onResult(isSuccessful: Boolean, errMsg: String?) {
                        // The spinner stops whether or not the refresh succeeded, and errMsg is
                        // not shown.
                        binding.refreshLayout.isRefreshing = false
                    }
                })
            }
        })

        // Hide the start button when a scan tab is enabled
        if (FeatureManager.getEnabledTabs().firstOrNull { tab -> tab.lowercase() == "scan" } != null) {
            binding.startScanButton.visibility = View.GONE
        }

        // Inflated with no parent because addHeaderView attaches it to the grid below.
        measureSetGoalLayoutView = View.inflate(context, R.layout.measure_set_goals_layout, null)
        measureSetGoalLayoutView.findViewById<View>(R.id.set_goals_button)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    viewModel.onSetGoalClicked()
                }
            })

        // The header is added to the grid but stays hidden; nothing in this fragment makes it
        // visible.
        measureSetGoalLayoutView.visibility = View.GONE
        binding.measurementsGridView.addHeaderView(measureSetGoalLayoutView)

        // This one adapter is captured by both observers, so each setData call updates the same
        // grid.
        val adapter = MeasurementsAdapter(context)
        adapter.setMeasurementClickListener(object : MeasurementsAdapter.OnMeasurementClickListener {
            override fun onMeasurementClick(type: MeasureType) {
                viewModel.onMeasurementClicked(type)
            }
        })

        adapter.setOnManageTilesClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                viewModel.onManageTilesClicked()
            }
        })

        binding.measurementsGridView.setAdapter(adapter)

        viewModel.displayMeasureTypeWithDiffLiveData.observe(
            viewLifecycleOwner,
            object : Observer<Pair<Boolean, List<DisplayMeasureTypeWithDiffModel>>> {
                override fun onChanged(pair: Pair<Boolean, List<DisplayMeasureTypeWithDiffModel>>) {
                    setView(adapter, pair)
                }
            })

        viewModel.hasScans.observe(
            viewLifecycleOwner
        ) { hasScans ->
            setView(
                adapter,
                viewModel.displayMeasureTypeWithDiffLiveData.value ?: Pair(false, emptyList())
            )
        }

        // The title is always hidden, whatever the data.
        binding.tvMeasurementsTitle.visibility = View.GONE
    }

    private fun setView(
        adapter: MeasurementsAdapter,
        pair: Pair<Boolean, List<DisplayMeasureTypeWithDiffModel>>
    ) {
        // When the flag is true the grid is shown even if the list is empty, e.g. Pair(true,
        // emptyList()) shows an empty grid.
        if (pair.first) {
            binding.noMeasurements.visibility = View.GONE
            binding.visitHistoryTab.visibility = View.GONE
            binding.measurementsLayout.visibility = View.VISIBLE
            adapter.setData(pair.second)
        } else {
            // With no appName value the false branch changes nothing, so the previous visibility
            // stays as it was.
            if (viewModel.appName.value != null) {
                binding.measurementsLayout.visibility = View.GONE
                // A finished scan means results are still pending, so the processing message is
                // shown; otherwise the user is prompted to start a scan.
                if (UserJourney.getHasFinishedScan()) {
                    binding.visitHistoryTab.text = getString(R.string.scan_processing)
                    binding.visitHistoryTab.visibility = View.VISIBLE
                } else {
                    binding.visitHistoryTab.text =
                        getString(R.string.tap_below_to_start_a_scan)
                    binding.visitHistoryTab.visibility = View.VISIBLE
                }
            }
        }
    }
}
