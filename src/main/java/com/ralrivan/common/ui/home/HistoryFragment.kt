/*
 * Shows the measurement history list, or an empty-state message when there is nothing to show. The
 * view model's LiveData drives which view is visible and what the adapter holds.
 */
package com.ralrivan.common.ui.home

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.lifecycle.Observer
import com.common.mvvm.BaseFragment
import com.ralrivan.common.R
import com.ralrivan.common.databinding.FragmentHistoryBinding

class HistoryFragment : BaseFragment<HistoryFragmentViewModel, FragmentHistoryBinding>
    (R.layout.fragment_history, HistoryFragmentViewModel::class.java) {

    /**
     * One adapter per fragment instance, attached to each newly created RecyclerView.
     */
    private val adapter = HistoryRecyclerAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.historyRecyclerView.adapter = adapter

        // Tied to the view lifecycle, so the binding is never touched after the view is destroyed.
        viewModel.historyItemsLiveData.observe(viewLifecycleOwner, Observer {
            // A null value is treated the same as an empty history.
            val list = it ?: emptyList()
            if (list.isEmpty()) {
                // show empty UI
                binding.historyRecyclerView.visibility = View.GONE
                binding.noMeasurements.visibility = View.VISIBLE

                // When enabled, onCreateOptionsMenu runs and clears the menu, so the empty state
                // shows no menu items.
                setHasOptionsMenu(true)
            } else {
                adapter.updateMeasurements(list)

                // show measurements list
                binding.noMeasurements.visibility = View.GONE
                binding.historyRecyclerView.visibility = View.VISIBLE

                setHasOptionsMenu(false)
            }
        })
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        if (isVisibleToUser) {
            // Items animate only when the fragment becomes visible; hiding it does nothing.
            adapter.animateItems()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        menu.clear()
    }
}
