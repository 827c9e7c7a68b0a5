/*
 * Hosts the goal setup screen, bound to its view model through data binding, and pushes the typed
 * text into the view model.
 */
package com.ralrivan.common.ui.addGoals

import android.os.Bundle
import android.view.View
import com.common.extensions.afterTextChanged
import com.common.mvvm.BaseFragment
import com.ralrivan.common.R
import com.ralrivan.common.databinding.FragmentSetupConcreteGoalBinding

class SetupConcreteGoalFragment :
    BaseFragment<SetupConcreteGoalFragmentViewModel, FragmentSetupConcreteGoalBinding>(
        R.layout.fragment_setup_concrete_goal,
        SetupConcreteGoalFragmentViewModel::class.java
    ) {

    companion object {
        /**
         * The bundle becomes the arguments that getViewModelFactory hands to the view model
         * factory; the goal list puts the chosen type in it.
         */
        fun createFragment(bundle: Bundle): SetupConcreteGoalFragment {
            val fragment = SetupConcreteGoalFragment()

            fragment.arguments = bundle

            return fragment
        }
    }

    override fun getViewModelFactory(): SetupConcreteGoalFragmentViewModelFactory =
        SetupConcreteGoalFragmentViewModelFactory(arguments)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Needed so the layout can observe the view model's LiveData.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        // Each text change is posted to goalValueStr, which keeps the latest typed string.
        binding.goalEditText.afterTextChanged {
            viewModel.goalValueStr.postValue(it)
        }
    }
}
