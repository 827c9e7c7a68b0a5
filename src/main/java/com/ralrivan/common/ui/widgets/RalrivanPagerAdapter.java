/*
 * Feeds a ViewPager2 from a fixed list of Tab entries: the page count is the list size, and each
 * page's fragment comes from its Tab. A Tab holds either a fragment or an Intent, together with
 * name and icon resource ids. An intent tab has no fragment of its own, so its page is a
 * DefaultPageFragment built from those ids.
 */
package com.ralrivan.common.ui.widgets;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class RalrivanPagerAdapter extends FragmentStateAdapter {

    /**
     * The caller's list is kept as given, not copied; its size and order decide the pages.
     */
    private final List<Tab> mTabs;

    public RalrivanPagerAdapter(FragmentManager fragmentManager,
            Lifecycle lifecycle, List<Tab> fragments) {
        super(fragmentManager, lifecycle);
        mTabs = fragments;
    }

    @Override
    public Fragment createFragment(int position) {
        // For an intent tab this builds a new DefaultPageFragment on every call; for a fragment
        // tab it returns the same stored instance.
        return mTabs.get(position).getFragment();
    }

    @Override
    public int getItemCount() {
        return mTabs.size();
    }

    public static class Tab {
        private final Fragment fragment;
        private final Intent intent;
        private final int iconResId;
        private final int nameResId;

        public Tab(Fragment fragment, int nameResId, int iconResId) {
            this.fragment = fragment;
            this.intent = null;
            this.nameResId = nameResId;
            this.iconResId = iconResId;
        }

        /**
         * Intent tabs leave fragment null, and getFragment uses that null to fall back to the
         * default page.
         */
        public Tab(Intent intent, int nameResId, int iconResId) {
            this.fragment = null;
            this.intent = intent;
            this.nameResId = nameResId;
            this.iconResId = iconResId;
        }

        public Fragment getFragment() {
            return fragment == null ? DefaultPageFragment.getInstance(nameResId, iconResId)
                    : fragment;
        }

        public Intent getIntent() {
            return intent;
        }

        public int getNameResId() {
            return nameResId;
        }

        public int getIconResId() {
            return iconResId;
        }
    }
}
