/*
 * Hosts the tutorial screens in one container, replacing the shown fragment whenever the view
 * model's navigation LiveData emits. Fragments inject themselves from the view model's component
 * through this activity, so they share the same scoped LiveData and can drive navigation here.
 */
package com.ralrivan.common.ui.tutorials

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import com.ralrivan.common.databinding.ActivityTutorialBinding
import com.ralrivan.common.R
import com.ralrivan.common.ui.BaseAuthorizedActivity

class TutorialActivity : BaseAuthorizedActivity<TutorialActivityViewModel, ActivityTutorialBinding>() {

    /**
     * Stays false until the first commit, so only later replacements go on the back stack and
     * pressing back from the first screen leaves the activity.
     */
    var hasFirstFragment: Boolean = false

    override fun getViewModelClass(): Class<TutorialActivityViewModel> = TutorialActivityViewModel::class.java
    override fun getLayoutResId(): Int = R.layout.activity_tutorial

    val tutorialComponent: TutorialComponent get() = viewModel.tutorialComponent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        var skipReplay = savedInstanceState != null && viewModel.navigateLiveData.value != null
        viewModel.navigateLiveData.observe(this, Observer { navigation ->
            if (skipReplay) {
                skipReplay = false
                hasFirstFragment = true
                return@Observer
            }
            navigation?.let {
                navigateTo(navigation = navigation)
            }
        })
    }

    private fun navigateTo(navigation: TutorialNavigation) {
        when (navigation) {
            TutorialNavigation.TUTORIAL_MAIN -> replaceToFragment(TutorialMainFragment())
            TutorialNavigation.WATCH_TUTORIAL -> replaceToFragment(WatchTutorialFragment())
            TutorialNavigation.SELF_FINISH -> finish()
            else -> throw UnsupportedOperationException("unsupported navigation: $navigation")
        }
    }

    /**
     * With clearTop, the whole back stack is popped first and the new fragment becomes the new
     * base instead of being stacked.
     */
    private fun replaceToFragment(fragment: Fragment, clearTop: Boolean = false) {
        if (clearTop) {
            supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.frameLayout, fragment)
        if (hasFirstFragment && !clearTop) {
            transaction.addToBackStack(null)
        }
        hasFirstFragment = true
        transaction.commit()
    }
}
