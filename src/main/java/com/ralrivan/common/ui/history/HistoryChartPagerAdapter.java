/*
 * Pages one HistoryChartFragment per MeasureType in the list passed to setMeasureTypes, and titles
 * each page with that type's naming string resource. The list starts empty, so no pages show until
 * setMeasureTypes runs.
 */
package com.ralrivan.common.ui.history;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ralrivan.common.models.MeasureType;

import java.util.Collections;
import java.util.List;

public class HistoryChartPagerAdapter extends FragmentPagerAdapter {
    private final Context mContext;
    private List<MeasureType> list = Collections.emptyList();

    public HistoryChartPagerAdapter(FragmentManager fm, Context context) {
        // With this behaviour only the visible fragment reaches the resumed state; the others stop
        // at started.
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mContext = context;
    }

    public int getPosition(MeasureType measureType) {
        // Returns -1 when the type is not in the list, as List.indexOf does.
        return list.indexOf(measureType);
    }

    @Override
    public Fragment getItem(int position) {
        return HistoryChartFragment.Companion.getInstance(list.get(position));
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mContext.getString(list.get(position).getNamingResId());
    }

    public void setMeasureTypes(List<MeasureType> list) {
        this.list = list;
        notifyDataSetChanged();
    }
}
