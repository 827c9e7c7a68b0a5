/*
 * Hosts the home screen's bottom tab bar and its view pager, giving each tab a custom view built
 * from HomeTabs.tabs and a counter badge driven by the view model's tab counts. Selecting a tab by
 * touch or through openTab stops any icon animation on it, re-enables every tab, hides the dimmer
 * and reports the choice to the view model. openTab can also lock the bar to one tab: the other
 * tabs are disabled, that tab's icon is animated and the dimmer covers the content.
 * activeAnimations links animateIcon to stopAnimations, and the order of HomeTabs.tabs must match
 * the tab positions.
 */
package com.ralrivan.common.ui.home

import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.common.mvvm.BaseFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ralrivan.common.R
import com.ralrivan.common.databinding.FragmentTabsBinding
import com.ralrivan.common.models.HomeTabs
import com.ralrivan.common.ui.widgets.RalrivanPagerAdapter
import timber.log.Timber

class TabsFragment :
    BaseFragment<TabsViewModel, FragmentTabsBinding>(R.layout.fragment_tabs, TabsViewModel::class.java) {

    /**
     * Maps each tab whose icon is animating to its custom view, so stopAnimations can later clear
     * that view's animations and activated state; only animateIcon adds entries.
     */
    private val activeAnimations = HashMap<HomeTabs.Tab, View>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setHasOptionsMenu(true)

        binding.homeViewPager.apply {
            isSaveEnabled = false
            adapter = RalrivanPagerAdapter(
                childFragmentManager,
                lifecycle,
                HomeTabs.tabs.map { it.second })
            // Keeps up to four pages on each side of the current one alive off screen.
            offscreenPageLimit = 4
        }

        // The dimmer swallows all touches so the content below it can't be used
        binding.dimmer.setOnTouchListener { v, event ->
            v.performClick()
            true
        }

        val tabLayout = binding.homeTabLayout

        TabLayoutMediator(
            binding.homeTabLayout,
            binding.homeViewPager,
            object : TabLayoutMediator.TabConfigurationStrategy {
                override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
                    // The text and icon are copied from the tab already at this position; the loop
                    // below later replaces both with a custom view.
                    tab.text = tabLayout.getTabAt(position)?.text
                    tab.icon = tabLayout.getTabAt(position)?.icon
                    binding.homeViewPager.setCurrentItem(tab.position, true)
                }
            }
        ).attach()

        // A null ripple colour removes the press ripple, leaving the custom view's own ripple
        // image as the only press effect.
        tabLayout.tabRippleColor = null

        // getTabAt returns null past the last tab, so the final index of this inclusive range is
        // skipped by the safe call.
        for (index in 0..tabLayout.tabCount) {
            tabLayout.getTabAt(index)?.let { tab ->
                View.inflate(tabLayout.context, R.layout.view_bottom_tab, null).also {
                    it.findViewById<TextView>(R.id.tab_title).text = getString(HomeTabs.tabs[index].second.nameResId)
                    it.findViewById<ImageView>(R.id.tab_icon).setImageResource(HomeTabs.tabs[index].second.iconResId)
                    it.findViewById<ImageView>(R.id.tab_icon_ripple).setImageResource(HomeTabs.tabs[index].second.iconResId)
                    tab.customView = it
                }
            }
        }

        // A tab that is missing from the map, or has a null count, is treated as 0, so its badge
        // is hidden; for example {HISTORY: 3} shows only the HISTORY badge.
        viewModel.tabsCountLiveData.observe(viewLifecycleOwner, object : Observer<Map<HomeTabs.Tab, Int>> {

            override fun onChanged(tabCounts: Map<HomeTabs.Tab, Int>?) {

                // A null map leaves every badge as it was.
                if (tabCounts == null) {
                    return
                }

                for (index in 0..tabLayout.tabCount) {
                    tabLayout.getTabAt(index)?.let { tab ->
                        val count = tabCounts[HomeTabs.tabs[index].first] ?: 0
                        // The non-null assertion relies on the loop above having given every tab a
                        // custom view before any counts arrive.
                        val counterTextView =
                            tab.customView!!.findViewById<AppCompatTextView>(R.id.counterTextView)

                        if (count > 0) {
                            counterTextView.text = ""
                            counterTextView.visibility = View.VISIBLE
                        } else {
                            counterTextView.text = ""
                            counterTextView.visibility = View.GONE
                        }
                    }
                }
            }

        })

        binding.homeTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                Timber.i("onTabSelected")
                // The HomeTabs entry is looked up by selectedTabPosition, not from the tab
                // argument.
                HomeTabs.tabs[binding.homeTabLayout.selectedTabPosition].let {
                    // stopAnimations ends with enableAllTabs, so selecting a tab also lifts any
                    // lock set by disableAllTabsExcept and hides the dimmer.
                    stopAnimations(it.first)
                    // Swiping between pages is turned off while FUTURE_ME is selected and turned
                    // back on for every other tab.
                    binding.homeViewPager.isUserInputEnabled = it.first != HomeTabs.Tab.FUTURE_ME

                    viewModel.onTabSelected(it.first)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

        })

    }

    /**
     * The lock is applied after select() because the selection listener calls stopAnimations,
     * which re-enables every tab. For example, openTab(HISTORY, STYLIST) first selects HISTORY and
     * then disables every tab except STYLIST. A tab that is not in HomeTabs.tabs selects nothing,
     * but disableAllExcept is still applied.
     */
    fun openTab(tab: HomeTabs.Tab, disableAllExcept: HomeTabs.Tab? = null) {
        val index = HomeTabs.tabs.indexOfFirst { it.first == tab }
        if (index >= 0) {
            viewModel.selectedTabLiveData.value = tab
            binding.homeTabLayout.getTabAt(index)?.select()
        }

        disableAllExcept?.let {
            disableAllTabsExcept(disableAllExcept)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Resets the view model's selection to the first tab in HomeTabs.tabs when the fragment is
        // destroyed.
        viewModel.onTabSelected(HomeTabs.tabs.first().first)
    }

    /**
     * Only the tab at the matching index keeps an enabled view. A tab that is not in the list
     * leaves the bar unchanged, with no animation and no dimmer.
     */
    private fun disableAllTabsExcept(
        tab: HomeTabs.Tab,
        animateEnabledTab: Boolean = true,
        tintDisplay: Boolean = true
    ) {
        val index = HomeTabs.tabs.indexOfFirst { it.first == tab }
        if (index >= 0) {
            HomeTabs.tabs.forEachIndexed { tabIndex, tab ->
                binding.homeTabLayout.getTabAt(tabIndex)?.view?.isEnabled = tabIndex == index
            }
            if (animateEnabledTab) {
                animateIcon(tab)
            }
            if (tintDisplay) {
                disableUI()
            }
        }
    }

    private fun animateIcon(tab: HomeTabs.Tab) {
        if (viewModel.selectedTabLiveData.value == tab) {
            // no point in animating the icon
            stopAnimations(tab)
            return
        }

        // Clears an animation that is still running on this tab, so both animations start again
        // from the beginning.
        if (activeAnimations.containsKey(tab)) {
            stopAnimations(tab)
        }

        // For a tab that is not in the list, the index is -1, getTabAt returns null and the method
        // returns without animating.
        val customView =
            binding.homeTabLayout.getTabAt(HomeTabs.tabs.indexOfFirst { it.first == tab })?.customView
                ?: return

        val scaleAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.scale_up_and_disappear)
        val scaleDownAnim = AnimationUtils.loadAnimation(requireContext(), R.anim.scale_down)

        val rippleImageView = customView.findViewById<ImageView>(R.id.tab_icon_ripple)
        val iconImageView = customView.findViewById<ImageView>(R.id.tab_icon)
        val textView = customView.findViewById<TextView>(R.id.tab_title)
        // The activated state stays on the title and icon until stopAnimations resets it.
        textView?.isActivated = true
        iconImageView?.isActivated = true

        iconImageView?.startAnimation(scaleDownAnim) // scale down
        rippleImageView?.startAnimation(scaleAnimation) // ripple scale up and disappear
        // The ripple image is visible only while the tab is animating; stopAnimations hides it
        // again.
        rippleImageView?.visibility = View.VISIBLE

        activeAnimations[tab] = customView
    }

    private fun enableAllTabs() {
        HomeTabs.tabs.forEachIndexed { tabIndex, tab ->
            binding.homeTabLayout.getTabAt(tabIndex)?.view?.isEnabled = true
        }
        enableUI()
    }

    private fun disableUI() {
        binding.dimmer.isVisible = true
    }

    private fun enableUI() {
        binding.dimmer.isGone = true
    }

    /**
     * retainForResume keeps the map entry after its animations are cleared. enableAllTabs runs
     * even when the tab had no entry.
     */
    private fun stopAnimations(tab: HomeTabs.Tab, retainForResume: Boolean = false) {
        activeAnimations[tab]?.let { view ->
            view.clearAnimation()

            val icon = view.findViewById<ImageView>(R.id.tab_icon)
            val rippleIcon = view.findViewById<ImageView>(R.id.tab_icon_ripple)

            icon?.isActivated = false

            view.findViewById<TextView>(R.id.tab_title)?.isActivated = false
            icon?.clearAnimation()
            rippleIcon?.clearAnimation()
            rippleIcon?.visibility = View.GONE

            if (!retainForResume) {
                activeAnimations.remove(tab)
            }

        }
        enableAllTabs()
    }

    override fun onResume() {
        super.onResume()

        (requireActivity() as HomeActivity).checkForShareCode()

        // These observers are registered again on every resume, each tied to viewLifecycleOwner,
        // replacing the ones registered on the previous resume.
        viewModel.forceToConnectTabLiveData.removeObservers(viewLifecycleOwner)
        viewModel.openToLandingPageLiveData.removeObservers(viewLifecycleOwner)
        viewModel.forceToConnectTabLiveData.observe(viewLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(forceToConnect: Boolean) {
                if (forceToConnect) {
                    // Forcing the connect flow opens HISTORY and locks the bar to STYLIST, whose
                    // icon is then animated.
                    openTab(HomeTabs.Tab.valueOf("HISTORY"), HomeTabs.Tab.STYLIST)
                }
            }

        })

        viewModel.openToLandingPageLiveData.observe(
            viewLifecycleOwner,
            object : Observer<Boolean> {

                override fun onChanged(openToLandingPage: Boolean) {
                    if (openToLandingPage) {
                        // Setting the flag back to false makes one true value cause one redirect;
                        // postValue delivers the false later, on the main thread.
                        viewModel.openToLandingPageLiveData.postValue(false)
                        openTab(HomeTabs.Tab.valueOf("HISTORY"))
                    }
                }
            })
    }

}
