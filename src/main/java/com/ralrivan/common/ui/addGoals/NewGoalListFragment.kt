/*
 * Shows the goals not yet set as a vertical list and reports a selected goal's measure type to the
 * view model.
 */
package com.ralrivan.common.ui.addGoals

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.mvvm.BaseFragment
import com.ralrivan.common.R
import com.ralrivan.common.databinding.FragmentNewGoalListBinding
import com.ralrivan.common.models.MeasureType

class NewGoalListFragment
	: BaseFragment<NewGoalListFragmentViewModel, FragmentNewGoalListBinding>(
		layoutResId = R.layout.fragment_new_goal_list,
		viewModelClass = NewGoalListFragmentViewModel::class.java) {

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		val adapter = NewGoalsAdapter(object: OnGoalSelectedCallback {
			override fun onSelected(measureType: MeasureType) {
				viewModel.onGoalSelected(measureType)
			}
		})

		with(binding.recyclerView) {
			layoutManager = LinearLayoutManager(this@NewGoalListFragment.context)
			this.adapter = adapter
		}

		// Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
		// adapter built here is not updated after that; a null list shows as empty.
		viewModel.notSetGoals.observe(viewLifecycleOwner, Observer {
			adapter.setList(it ?: listOf())
		})
	}
}
