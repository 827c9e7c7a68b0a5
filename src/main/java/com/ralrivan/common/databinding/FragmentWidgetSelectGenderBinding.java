/*
 * Declares the typed handle for the gender-selection layout: a container plus a segmented group
 * with female and male buttons, all set once by the constructor. It declares no view model or
 * other variable. The static inflate and bind overloads fetch the default component when none is
 * given. They then call the shared ViewDataBinding helpers with
 * R.layout.fragment_widget_select_gender.
 */
package com.ralrivan.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.ceryle.segmentedbutton.SegmentedButton;
import co.ceryle.segmentedbutton.SegmentedButtonGroup;

import com.ralrivan.common.R;

public abstract class FragmentWidgetSelectGenderBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llGender;
    @NonNull
    public final SegmentedButton sbFemale;
    @NonNull
    public final SegmentedButton sbMale;
    @NonNull
    public final SegmentedButtonGroup sbg;

    /**
     * The subclass passes each view already cast from its mapped array, and none of them change
     * afterwards.
     */
    protected FragmentWidgetSelectGenderBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LinearLayout llGender, SegmentedButton sbFemale,
            SegmentedButton sbMale, SegmentedButtonGroup sbg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llGender = llGender;
        this.sbFemale = sbFemale;
        this.sbMale = sbMale;
        this.sbg = sbg;
    }

    @NonNull
    public static FragmentWidgetSelectGenderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // A non-null root supplies the inflated root's layout params; attachToRoot decides whether
        // the tree is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentWidgetSelectGenderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentWidgetSelectGenderBinding>inflateInternal(inflater, R.layout.fragment_widget_select_gender, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentWidgetSelectGenderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentWidgetSelectGenderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so the root's layout_ attributes are not
        // resolved against any parent.
        return ViewDataBinding.<FragmentWidgetSelectGenderBinding>inflateInternal(inflater, R.layout.fragment_widget_select_gender, null, false, component);
    }

    public static FragmentWidgetSelectGenderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentWidgetSelectGenderBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Wraps an existing tree inflated from this layout instead of inflating a new one.
        return (FragmentWidgetSelectGenderBinding)bind(component, view, R.layout.fragment_widget_select_gender);
    }
}
