/*
 * Shows the user's installed goals in a grid, with an overall progress bar that averages every
 * goal's progress. onViewCreated binds the view model, attaches the adapter and observes
 * installedGoals. Each emission switches between the grid and an empty state whose message depends
 * on the UserJourney scan flags, then refreshes the adapter and the overall bar. Clicks on goal
 * rows and on the add button go to the view model through the adapter's callbacks.
 */
package com.ralrivan.common.ui.home.goals

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer

import com.common.mvvm.BaseFragment
import com.ralrivan.common.R
import com.ralrivan.common.databinding.FragmentGoalsBinding
import com.ralrivan.common.models.InstalledGoal
import com.ralrivan.common.models.UserJourney

class GoalsFragment :
    BaseFragment<GoalsFragmentViewModel, FragmentGoalsBinding>(
        R.layout.fragment_goals,
        GoalsFragmentViewModel::class.java
    ) {

    /**
     * The adapter is built when the fragment is constructed, but its callbacks read viewModel only
     * when a click happens, after the view exists.
     */
    private val adapter = Adapter(object : OnItemClicked {
        override fun onItemClicked(goal: InstalledGoal) {
            viewModel.onEditGoalClicked(goal.type)
        }
    }, object : OnAddGoalClicked {
        override fun onAddGoalClicked() {
            viewModel.onAddGoalClicked()
        }
    })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        binding.measurementsGridView.adapter = adapter

        ViewCompat.setNestedScrollingEnabled(binding.measurementsGridView, true)

        viewModel.installedGoals.observe(viewLifecycleOwner, object : Observer<List<InstalledGoal>?> {
            override fun onChanged(item: List<InstalledGoal>?) {
                // A null emission is treated the same as an empty list.
                val list = item ?: emptyList()
                if (list.isEmpty()) {
                    binding.measurementsGridView.visibility = View.GONE
                    binding.emptyTextView.visibility = View.VISIBLE

                    // The checks run in order: a processed scan offers the centred add-goal
                    // layout. A finished but unprocessed scan shows a processing message.
                    // Otherwise the user is told how to start a scan.
                    if (UserJourney.getHasProcessedScan()) {
                        binding.addNewGoalLayoutCenter.visibility = View.VISIBLE
                        binding.emptyTextView.text = getString(R.string.goals_empty_text)
                    } else if (UserJourney.getHasFinishedScan()) {
                        binding.emptyTextView.text = getString(R.string.scan_processing)
                        binding.addNewGoalLayoutCenter.visibility = View.GONE
                    } else {
                        binding.emptyTextView.text = getString(R.string.directions_to_start_new_scan)
                        binding.addNewGoalLayoutCenter.visibility = View.GONE
                    }
                } else {
                    binding.emptyTextView.visibility = View.GONE
                    binding.addNewGoalLayoutCenter.visibility = View.GONE

                    binding.measurementsGridView.visibility = View.VISIBLE
                }

                // The list passed here has no sentinel, because the adapter appends its own. The
                // average below is therefore taken over real goals only.
                adapter.setData(list)
                updateMainProgressBar(list)
            }
        })
    }

    @SuppressLint("SetTextI18n")
    private fun updateMainProgressBar(list: List<InstalledGoal>) {
        // Example: progresses 40, 55 and 100 sum to 195, and 195 / 3 gives 65 through integer
        // division, so the text shows "65%".
        val progress = list.sumOf { it.progress }
        // The empty check prevents dividing by zero. A zero sum takes the same path and also shows
        // "0%".
        if (list.isEmpty() || progress == 0) {
            requireView().findViewById<ProgressBar>(R.id.progressBar).progress = 0
            requireView().findViewById<TextView>(R.id.progressText).apply {
                visibility = View.VISIBLE
                text = "0%"
            }
        } else {
            val measurementAverageProgress = progress / list.size
            requireView().findViewById<ProgressBar>(R.id.progressBar).progress =
                measurementAverageProgress
            requireView().findViewById<TextView>(R.id.progressText).apply {
                visibility = View.VISIBLE
                text = "$measurementAverageProgress%"
            }
        }
    }
}
