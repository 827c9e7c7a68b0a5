/*
 * Shows the tutorial pages in a ViewPager with a tab indicator, creating each page fragment
 * through a factory. Each page is remembered so the page-change listener can start that page's
 * animation. A proceed button appears only on the last page.
 */
package com.ralrivan.common.ui.tutorials

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.common.mvvm.BaseFragment
import com.ralrivan.common.R
import com.ralrivan.common.databinding.FragmentWatchTutorialBinding
import com.ralrivan.common.ui.tutorials.pages.TutorialBasePageFragment
import com.ralrivan.common.ui.tutorials.pages.TutorialPageFragmentFactory

class WatchTutorialFragment : BaseFragment<WatchTutorialViewModel, FragmentWatchTutorialBinding>(
    R.layout.fragment_watch_tutorial,
    WatchTutorialViewModel::class.java
) {

    /**
     * Maps each pager position to the fragment created for it, filled lazily by getItem. A page
     * never returned by getItem has no entry, so onPageSelected does nothing for it.
     */
    private val pagerFragmentsCache: HashMap<Int, TutorialBasePageFragment?> = HashMap()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel

        val viewPager = binding.viewPager
        viewPager.adapter = object: FragmentPagerAdapter(childFragmentManager) {
            override fun getItem(position: Int): Fragment {
                if (!pagerFragmentsCache.containsKey(position)) {
                    pagerFragmentsCache[position] =
                        TutorialPageFragmentFactory.createFragment(position, position == 0)
                }
                return pagerFragmentsCache[position]!!
            }

            override fun getCount(): Int = TutorialPageFragmentFactory.itemsSize
        }

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                pagerFragmentsCache[position]?.startAnimation()
                // With 4 items, only position 3 makes the button visible; every other position
                // hides it with GONE.
                binding.proceedButton.visibility =
                    if (TutorialPageFragmentFactory.itemsSize - 1 == position) View.VISIBLE else View.GONE
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        binding.tabLayout.setupWithViewPager(binding.viewPager, true)
    }
}
