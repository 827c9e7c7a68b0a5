/*
 * Builds the home screen's tab list once, from the feature configuration. When the object is first
 * used, init walks FeatureManager.enabledTabs in order. It turns each name into a pair of a Tab
 * key and a pager tab that holds a new fragment, a title and an icon. Names that getTab does not
 * know are skipped. Callers read the result through tabs, which hands back the same list rather
 * than a copy.
 */
package com.ralrivan.common.models

import com.ralrivan.common.R
import com.ralrivan.common.managers.FeatureManager
import com.ralrivan.common.ui.home.ScanStatusHistoryFragment
import com.ralrivan.common.ui.home.SettingsFragment
import com.ralrivan.common.ui.home.goals.GoalsFragment
import com.ralrivan.common.ui.home.measurements.MeasurementsFragment
import com.ralrivan.common.ui.home.scan.ScanFragment
import com.ralrivan.common.ui.home.shop.ShopFragment
import com.ralrivan.common.ui.home.stylist.StylistFragment
import com.ralrivan.common.ui.model.ModelFragment
import com.ralrivan.common.ui.widgets.RalrivanPagerAdapter
import timber.log.Timber

object HomeTabs {
    enum class Tab {
        MEASUREMENTS, SCAN, FUTURE_ME, HISTORY, GOALS, SHOP, SETTINGS, STYLIST
    }

    /**
     * Filled only by init. Its order follows enabledTabs, and a name listed twice adds two
     * entries.
     */
    var allTabs = ArrayList<Pair<Tab, RalrivanPagerAdapter.Tab>>()

    init {
        val enabledTabs = FeatureManager.getEnabledTabs()
        for (i in enabledTabs.indices) {
                    val tab = getTab(enabledTabs[i])
                    if (tab != null) {
                        allTabs.add(tab)
                    }
                }
            }

    val tabs: ArrayList<Pair<Tab, RalrivanPagerAdapter.Tab>>
        get() = allTabs

    /**
     * Several names share one key: FutureMe and Model both give FUTURE_ME, Settings and Profile
     * both give SETTINGS, and Connect gives STYLIST. The key alone therefore does not tell which
     * title or icon was chosen.
     */
    private fun getTab(tabText: String?): Pair<Tab, RalrivanPagerAdapter.Tab>? {
        Timber.i("GetTab = $tabText")
        // Each call builds a new fragment. Since this runs only from init, each listed tab keeps
        // one fragment instance for the life of this object. Null or unknown text returns null.
        return when (tabText) {
            "Scan" -> Pair(Tab.SCAN, RalrivanPagerAdapter.Tab(ScanFragment(),
                        R.string.scan,
                        R.drawable.scan_tab_selector))
            "Goals" -> Pair(Tab.GOALS, RalrivanPagerAdapter.Tab(GoalsFragment(),
                        R.string.goals,
                        R.drawable.ic_goals_selector))
            "History" -> Pair(Tab.HISTORY, RalrivanPagerAdapter.Tab(ScanStatusHistoryFragment(),
                        R.string.history,
                        R.drawable.ic_history_selector))
            "FutureMe" -> Pair(Tab.FUTURE_ME, RalrivanPagerAdapter.Tab(ModelFragment(),
                        R.string.future_me,
                        R.drawable.ic_future_me_selector))
            "Model" -> Pair(Tab.FUTURE_ME, RalrivanPagerAdapter.Tab(ModelFragment(),
                        R.string.model,
                        R.drawable.ic_model_selector))
            "Settings" -> Pair(Tab.SETTINGS, RalrivanPagerAdapter.Tab(SettingsFragment(),
                        R.string.settings,
                        R.drawable.ic_settings_selector))
            "Shop" -> Pair(Tab.SHOP,
                RalrivanPagerAdapter.Tab(ShopFragment(), R.string.shop, R.drawable.ic_shop_cb))
            "Measurements" -> Pair(Tab.MEASUREMENTS,
                        RalrivanPagerAdapter.Tab(MeasurementsFragment(),
                                R.string.measurements,
                                R.drawable.ic_ruller_selector))
            "Profile" -> Pair(Tab.SETTINGS,
                RalrivanPagerAdapter.Tab(SettingsFragment(), R.string.profile, R.drawable.ic_profile_cb))
            "Connect" -> Pair(Tab.STYLIST, RalrivanPagerAdapter.Tab(StylistFragment(),
                        R.string.connect,
                        R.drawable.ic_connect_tab_selector))
            else -> null
        }
    }
}
