/*
 * The first tutorial screen: it offers to watch the tutorial or to skip it. The layout binds both
 * buttons to the view model, which drives the tutorial activity's navigation.
 */
package com.ralrivan.common.ui.tutorials

import android.os.Bundle
import android.view.View
import com.common.mvvm.BaseFragment
import com.ralrivan.common.R
import com.ralrivan.common.databinding.FragmentTutorialMainBinding

class TutorialMainFragment : BaseFragment<TutorialMainViewModel, FragmentTutorialMainBinding>(
    R.layout.fragment_tutorial_main,
    TutorialMainViewModel::class.java
) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel
    }
}
