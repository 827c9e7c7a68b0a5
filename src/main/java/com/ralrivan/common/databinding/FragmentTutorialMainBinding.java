/*
 * Declares the typed handle for the tutorial intro layout: five view fields set once by the
 * constructor, a view model slot, and static factories that inflate the layout or wrap an existing
 * tree. The non-deprecated inflate and bind overloads fetch the default component and delegate to
 * the deprecated ones. Those pass R.layout.fragment_tutorial_main to the shared ViewDataBinding
 * helpers, which choose the concrete subclass. Subclasses implement setViewModel.
 */
package com.ralrivan.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrivan.common.R;
import com.ralrivan.common.ui.tutorials.TutorialMainViewModel;

public abstract class FragmentTutorialMainBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView awesome;
    @NonNull
    public final AppCompatTextView description;
    @NonNull
    public final AppCompatImageView okLogo;
    @NonNull
    public final AppCompatTextView skipTutorial;
    @NonNull
    public final AppCompatButton watchTutorial;
    @Bindable
    protected TutorialMainViewModel mViewModel;

    /**
     * The subclass passes each view already cast from its mapped array, in this parameter order,
     * which differs from slot order.
     */
    protected FragmentTutorialMainBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatTextView awesome, AppCompatTextView description,
            AppCompatImageView okLogo, AppCompatTextView skipTutorial,
            AppCompatButton watchTutorial) {
        super(_bindingComponent, _root, _localFieldCount);
        this.awesome = awesome;
        this.description = description;
        this.okLogo = okLogo;
        this.skipTutorial = skipTutorial;
        this.watchTutorial = watchTutorial;
    }

    public abstract void setViewModel(@Nullable TutorialMainViewModel viewModel);

    @Nullable
    public TutorialMainViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentTutorialMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // A non-null root supplies the layout params for the inflated root. With attachToRoot
        // true, the root is also added to that parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentTutorialMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentTutorialMainBinding>inflateInternal(inflater, R.layout.fragment_tutorial_main, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentTutorialMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentTutorialMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with attachToRoot false returns a detached tree whose root layout_
        // attributes are not resolved against any parent.
        return ViewDataBinding.<FragmentTutorialMainBinding>inflateInternal(inflater, R.layout.fragment_tutorial_main, null, false, component);
    }

    public static FragmentTutorialMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTutorialMainBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Binds to a tree already inflated from this layout instead of creating a new one.
        return (FragmentTutorialMainBinding)bind(component, view, R.layout.fragment_tutorial_main);
    }
}
