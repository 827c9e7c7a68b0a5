/*
 * Declares the typed handle for the watch-tutorial layout: a proceed button, a tab strip, a
 * ViewPager and a view model slot. The static inflate and bind overloads route through the
 * deprecated component-taking versions. Those call the shared ViewDataBinding helpers with
 * R.layout.fragment_watch_tutorial. A subclass implements setViewModel and supplies the three
 * views from its mapped array.
 */
package com.ralrivan.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ralrivan.common.R;
import com.ralrivan.common.ui.tutorials.WatchTutorialViewModel;

public abstract class FragmentWatchTutorialBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton proceedButton;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;
    @Bindable
    protected WatchTutorialViewModel mViewModel;

    /**
     * The three views are fixed for the binding's life; _localFieldCount tells the parent how many
     * observable fields the subclass watches.
     */
    protected FragmentWatchTutorialBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatButton proceedButton, TabLayout tabLayout,
            ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.proceedButton = proceedButton;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public abstract void setViewModel(@Nullable WatchTutorialViewModel viewModel);

    @Nullable
    public WatchTutorialViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentWatchTutorialBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentWatchTutorialBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the new tree to root. A non-null root also supplies layout params
        // for the inflated root.
        return ViewDataBinding.<FragmentWatchTutorialBinding>inflateInternal(inflater, R.layout.fragment_watch_tutorial, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentWatchTutorialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentWatchTutorialBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates detached, with no parent, so the root's layout_ attributes are not resolved.
        return ViewDataBinding.<FragmentWatchTutorialBinding>inflateInternal(inflater, R.layout.fragment_watch_tutorial, null, false, component);
    }

    public static FragmentWatchTutorialBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentWatchTutorialBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Wraps a tree already inflated from this layout rather than inflating anew.
        return (FragmentWatchTutorialBinding)bind(component, view, R.layout.fragment_watch_tutorial);
    }
}
