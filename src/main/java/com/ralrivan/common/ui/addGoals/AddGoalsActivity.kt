/*
 * Hosts the add-goals flow: builds its view model from an optional bundle extra, binds it to the
 * layout and passes each navigation event to the view model's resolver.
 */
package com.ralrivan.common.ui.addGoals

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.common.models.EventObserver
import com.ralrivan.common.R
import com.ralrivan.common.databinding.ActivityAddGoalsBinding
import com.ralrivan.common.ui.BaseAuthorizedActivity
import com.ralrivan.common.utils.AnalyticsUtils

class AddGoalsActivity : BaseAuthorizedActivity<AddGoalsActivityViewModel, ActivityAddGoalsBinding>() {
	override fun getViewModelClass(): Class<AddGoalsActivityViewModel> = AddGoalsActivityViewModel::class.java


	override fun getLayoutResId(): Int = R.layout.activity_add_goals


	/**
	 * The bundle is null when createIntent received none, and the view model then starts with the
	 * goal list.
	 */
	override fun getViewModelFactory(): AddGoalsActivityViewModelFactory =
			AddGoalsActivityViewModelFactory(intent.getBundleExtra("bundle"))


	override fun onStart() {
		super.onStart()
		AnalyticsUtils.logEventWithName("view_appear_addgoal")
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		binding.setViewModel(viewModel)
		// Setting the lifecycle owner lets LiveData bound in the layout update the views.
		binding.setLifecycleOwner(this)
		viewModel.navigation.observe(this, EventObserver {
			viewModel.navigationResolver.resolve(this, it)
		})
	}

	/**
	 * Exposes the view model's component, whose inject methods also cover the fragment view
	 * models.
	 */
	val addGoalsComponent: AddGoalsComponent get() = viewModel.component

	companion object {
		fun createIntent(context: Context, bundle: Bundle?): Intent {
			return Intent(context, AddGoalsActivity::class.java).apply {
				if (bundle != null) putExtra("bundle", bundle)
			}
		}
	}
}
