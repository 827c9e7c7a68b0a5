/*
 * Declares the typed binding for the select-gender layout: public fields for its views and
 * included toolbar, the bound SelectGenderViewModel, and static inflate and bind factories.
 * setViewModel is left to the implementing subclass. All factories go through ViewDataBinding with
 * R.layout.fragment_select_gender, which selects the concrete binding for that layout.
 */
package com.ralrivan.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrivan.common.R;
import com.ralrivan.common.ui.setup.SelectGenderViewModel;

public abstract class FragmentSelectGenderBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton buttonGoBack;
    @NonNull
    public final AppCompatButton continueBtn;
    @NonNull
    public final TextView description;
    @NonNull
    public final RadioButton femaleRadio;
    @NonNull
    public final RadioButton maleRadio;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final LinearLayout radioLayout;
    @NonNull
    public final TextView title;
    @Bindable
    protected SelectGenderViewModel mViewModel;
    @NonNull
    public final ToolbarBinding toolbar;
    protected FragmentSelectGenderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatButton buttonGoBack, AppCompatButton continueBtn, TextView description,
        RadioButton femaleRadio, RadioButton maleRadio, RadioGroup radioGroup,
        LinearLayout radioLayout, TextView title, ToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonGoBack = buttonGoBack;
        this.continueBtn = continueBtn;
        this.description = description;
        this.femaleRadio = femaleRadio;
        this.maleRadio = maleRadio;
        this.radioGroup = radioGroup;
        this.radioLayout = radioLayout;
        this.title = title;
        this.toolbar = toolbar;
        // Registers the toolbar as a contained binding, so its changes can reach this binding and
        // it is rebound along with it.
        setContainedBinding(this.toolbar);
    }
    public abstract void setViewModel(@Nullable SelectGenderViewModel viewModel);
    @Nullable
    public SelectGenderViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static FragmentSelectGenderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses the default DataBindingComponent set through DataBindingUtil.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSelectGenderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.<FragmentSelectGenderBinding>inflateInternal(inflater, R.layout.fragment_select_gender, parent, attachToParent, component);
    }
    @NonNull
    public static FragmentSelectGenderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSelectGenderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent, the layout is inflated unattached, so parent-dependent layout params of
        // its root are not applied.
        return ViewDataBinding.<FragmentSelectGenderBinding>inflateInternal(inflater, R.layout.fragment_select_gender, null, false, component);
    }
    @NonNull
    public static FragmentSelectGenderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSelectGenderBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view; the cast assumes the view was inflated from
        // fragment_select_gender.
        return (FragmentSelectGenderBinding)bind(component, view, R.layout.fragment_select_gender);
    }
}
