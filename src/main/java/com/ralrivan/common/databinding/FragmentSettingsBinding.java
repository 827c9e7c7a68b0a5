/*
 * Declares typed view references and a view model slot for the fragment_settings layout, leaving
 * the binding logic to a concrete subclass. The protected constructor receives every view already
 * looked up and stores each in a final field, so the references never change after construction.
 * All static inflate and bind overloads funnel into ViewDataBinding with
 * R.layout.fragment_settings. They take DataBindingUtil's default component when no component is
 * given. The view model is held in the protected mViewModel, which getViewModel returns as is.
 */
package com.ralrivan.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrivan.common.R;
import com.ralrivan.common.ui.home.SettingsViewModel;

/**
 * Abstract, so inflate and bind can return this type while the layout-specific binding work lives
 * in a subclass.
 */
public abstract class FragmentSettingsBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView buildNumber;
    @NonNull
    public final LinearLayout buyScanKitButton;
    @NonNull
    public final LinearLayout changeAgeContainer;
    @NonNull
    public final LinearLayout changeGenderContainer;
    /**
     * Divider and separator fields are typed as plain View, so only View methods such as
     * setVisibility are available on them without a cast.
     */
    @NonNull
    public final View changeGenderDivider;
    @NonNull
    public final LinearLayout changeHeightContainer;
    @NonNull
    public final View changeHeightDivider;
    @NonNull
    public final LinearLayout changePasswordContainer;
    @NonNull
    public final View changePasswordDivider;
    @NonNull
    public final LinearLayout changeWeightContainer;
    @NonNull
    public final View changeWeightDivider;
    @NonNull
    public final LinearLayout contactUsContainer;
    @NonNull
    public final LinearLayout deleteAccountContainer;
    @NonNull
    public final LinearLayout displayAveragesContainer;
    @NonNull
    public final View displayAveragesContainerSeperator;
    /**
     * Typed as SwitchCompat, so its checked state can be read and set through isChecked and
     * setChecked.
     */
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat displayAveragesSwitch;
    @NonNull
    public final LinearLayout emailContainer;
    @NonNull
    public final LinearLayout helpContainer;
    /**
     * The two check images are separate views from the LinearLayout unit buttons
     * settingsImperialUnitButton and settingsMetricUnitButton.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imperialUnitsCheck;
    @NonNull
    public final LinearLayout logOutContainer;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView metricUnitsCheck;
    @NonNull
    public final LinearLayout nameContainer;
    @NonNull
    public final View personalDataSeparator;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final LinearLayout settingsImperialUnitButton;
    @NonNull
    public final LinearLayout settingsMetricUnitButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView settingsNameText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView supportText;
    @NonNull
    public final LinearLayout termsContainer;
    @NonNull
    public final View tutorialVideoSeperator;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvPersonalData;
    @NonNull
    public final LinearLayout watchTutorialContainer;
    @Bindable
    protected SettingsViewModel mViewModel;

    /**
     * _localFieldCount goes straight to ViewDataBinding and tells it how many observed local
     * fields the subclass uses; the views follow in the same order as the fields.
     */
    protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView buildNumber, LinearLayout buyScanKitButton,
        LinearLayout changeAgeContainer, LinearLayout changeGenderContainer, View changeGenderDivider,
        LinearLayout changeHeightContainer, View changeHeightDivider, LinearLayout changePasswordContainer,
        View changePasswordDivider, LinearLayout changeWeightContainer, View changeWeightDivider,
        LinearLayout contactUsContainer, LinearLayout deleteAccountContainer,
        LinearLayout displayAveragesContainer, View displayAveragesContainerSeperator,
        androidx.appcompat.widget.SwitchCompat displayAveragesSwitch, LinearLayout emailContainer,
        LinearLayout helpContainer, androidx.appcompat.widget.AppCompatImageView imperialUnitsCheck,
        LinearLayout logOutContainer, androidx.appcompat.widget.AppCompatImageView metricUnitsCheck,
        LinearLayout nameContainer, View personalDataSeparator, ScrollView scrollView,
        LinearLayout settingsImperialUnitButton, LinearLayout settingsMetricUnitButton,
        androidx.appcompat.widget.AppCompatTextView settingsNameText,
        androidx.appcompat.widget.AppCompatTextView supportText, LinearLayout termsContainer,
        View tutorialVideoSeperator, androidx.appcompat.widget.AppCompatTextView tvPersonalData,
        LinearLayout watchTutorialContainer) {
        // Java requires the super call first. After it, each argument is copied into its field
        // unchanged, with no null checks despite @NonNull.
        super(_bindingComponent, _root, _localFieldCount);
        this.buildNumber = buildNumber;
        this.buyScanKitButton = buyScanKitButton;
        this.changeAgeContainer = changeAgeContainer;
        this.changeGenderContainer = changeGenderContainer;
        this.changeGenderDivider = changeGenderDivider;
        this.changeHeightContainer = changeHeightContainer;
        this.changeHeightDivider = changeHeightDivider;
        this.changePasswordContainer = changePasswordContainer;
        this.changePasswordDivider = changePasswordDivider;
        this.changeWeightContainer = changeWeightContainer;
        this.changeWeightDivider = changeWeightDivider;
        this.contactUsContainer = contactUsContainer;
        this.deleteAccountContainer = deleteAccountContainer;
        this.displayAveragesContainer = displayAveragesContainer;
        this.displayAveragesContainerSeperator = displayAveragesContainerSeperator;
        this.displayAveragesSwitch = displayAveragesSwitch;
        this.emailContainer = emailContainer;
        this.helpContainer = helpContainer;
        this.imperialUnitsCheck = imperialUnitsCheck;
        this.logOutContainer = logOutContainer;
        this.metricUnitsCheck = metricUnitsCheck;
        this.nameContainer = nameContainer;
        this.personalDataSeparator = personalDataSeparator;
        this.scrollView = scrollView;
        this.settingsImperialUnitButton = settingsImperialUnitButton;
        this.settingsMetricUnitButton = settingsMetricUnitButton;
        this.settingsNameText = settingsNameText;
        this.supportText = supportText;
        this.termsContainer = termsContainer;
        this.tutorialVideoSeperator = tutorialVideoSeperator;
        this.tvPersonalData = tvPersonalData;
        this.watchTutorialContainer = watchTutorialContainer;
    }

    /**
     * Abstract: the concrete binding decides how a new model is stored and applied, and the
     * parameter may be null.
     */
    public abstract void setViewModel(@Nullable SettingsViewModel viewModel);

    @Nullable
    public SettingsViewModel getViewModel() {
        // Returns the stored model, which is null until one has been assigned.
        return mViewModel;
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_settings under root and returns its binding. When
        // attachToRoot is false, root only supplies layout parameters.
        return (FragmentSettingsBinding)ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflated root is not attached and gets no layout parameters
        // from a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the caller must add the returned root
        // view to a hierarchy itself.
        return (FragmentSettingsBinding)ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, null, false, component);
    }
    @NonNull
    public static FragmentSettingsBinding bind(@NonNull View view) {
        // For a view already inflated from fragment_settings; uses the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSettingsBinding bind(@NonNull View view, @Nullable Object component) {
        // Hands the component, the view and the layout id to ViewDataBinding.bind, which creates
        // the binding for that layout from the view.
        return (FragmentSettingsBinding)bind(component, view, R.layout.fragment_settings);
    }
}
