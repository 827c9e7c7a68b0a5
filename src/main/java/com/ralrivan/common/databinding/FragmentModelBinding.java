/*
 * Holds typed references to the views of the fragment_model layout and to a ModelFragmentViewModel
 * variable. Static factories inflate or bind that layout through the data binding library, which
 * creates the concrete subclass registered for R.layout.fragment_model. The subclass fills these
 * fields once, through the constructor, and implements setViewModel. Callers inflate or bind, then
 * set the view model, then read the view fields they need. Because every field is final and
 * @NonNull, each view must exist in the layout for the binding to be built.
 */
package com.ralrivan.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.ralrivan.common.R;
import com.ralrivan.common.ui.model.ModelFragmentViewModel;

public abstract class FragmentModelBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView appCompatTextView;

  @NonNull
  public final ImageView backgroundLogoView;

  /**
   * Typed as a LinearLayout, not a button, so any click listener is set on the container as a
   * whole.
   */
  @NonNull
  public final LinearLayout buyScanKitButton;

  @NonNull
  public final ConstraintLayout buyScanKitButtonFrame;

  @NonNull
  public final FrameLayout currentModelLayout;

  /**
   * A SeekBar, so its value range and progress come from the layout or from caller code, not from
   * this binding.
   */
  @NonNull
  public final SeekBar fitnessSeekBar;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout futureMeIconsContainer;

  @NonNull
  public final AppCompatTextView goToMeasurementsPage;

  @NonNull
  public final AppCompatTextView leftFutureMeTv;

  @NonNull
  public final LinearLayout modelLayout;

  @NonNull
  public final TextView noMeasurements;

  /**
   * This and surfaceContainerProgressBar are two separate ProgressBars, and each must be
   * referenced by its own field.
   */
  @NonNull
  public final ProgressBar noModelProgressBar;

  @NonNull
  public final AppCompatTextView rightFutureMeTv;

  @NonNull
  public final LinearLayout slidersContainer;

  @NonNull
  public final LinearLayout surfaceContainer;

  @NonNull
  public final ProgressBar surfaceContainerProgressBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final FrameLayout tabWidgetContainer;

  @NonNull
  public final AppCompatImageView thickIcon;

  @NonNull
  public final AppCompatImageView thinIcon;

  @NonNull
  public final AppCompatButton tryAgainButton;

  @NonNull
  public final ConstraintLayout tryAgainLayout;

  @Bindable
  protected ModelFragmentViewModel mViewModel;

  /**
   * Arguments are matched by position alone. Five LinearLayout, four AppCompatTextView and three
   * FrameLayout parameters, plus pairs of ProgressBar, ConstraintLayout and AppCompatImageView,
   * share types, so passing two of them in swapped order compiles and silently crosses the fields.
   */
  protected FragmentModelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView appCompatTextView, ImageView backgroundLogoView,
      LinearLayout buyScanKitButton, ConstraintLayout buyScanKitButtonFrame,
      FrameLayout currentModelLayout, SeekBar fitnessSeekBar, FrameLayout frameLayout,
      LinearLayout futureMeIconsContainer, AppCompatTextView goToMeasurementsPage,
      AppCompatTextView leftFutureMeTv, LinearLayout modelLayout, TextView noMeasurements,
      ProgressBar noModelProgressBar, AppCompatTextView rightFutureMeTv,
      LinearLayout slidersContainer, LinearLayout surfaceContainer,
      ProgressBar surfaceContainerProgressBar, TabLayout tabLayout, FrameLayout tabWidgetContainer,
      AppCompatImageView thickIcon, AppCompatImageView thinIcon, AppCompatButton tryAgainButton,
      ConstraintLayout tryAgainLayout) {
    // _localFieldCount sets how many observable fields the base class tracks for change callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatTextView = appCompatTextView;
    this.backgroundLogoView = backgroundLogoView;
    this.buyScanKitButton = buyScanKitButton;
    this.buyScanKitButtonFrame = buyScanKitButtonFrame;
    this.currentModelLayout = currentModelLayout;
    this.fitnessSeekBar = fitnessSeekBar;
    this.frameLayout = frameLayout;
    this.futureMeIconsContainer = futureMeIconsContainer;
    this.goToMeasurementsPage = goToMeasurementsPage;
    this.leftFutureMeTv = leftFutureMeTv;
    this.modelLayout = modelLayout;
    this.noMeasurements = noMeasurements;
    this.noModelProgressBar = noModelProgressBar;
    this.rightFutureMeTv = rightFutureMeTv;
    this.slidersContainer = slidersContainer;
    this.surfaceContainer = surfaceContainer;
    this.surfaceContainerProgressBar = surfaceContainerProgressBar;
    this.tabLayout = tabLayout;
    this.tabWidgetContainer = tabWidgetContainer;
    this.thickIcon = thickIcon;
    this.thinIcon = thinIcon;
    this.tryAgainButton = tryAgainButton;
    this.tryAgainLayout = tryAgainLayout;
  }

  /**
   * The implementation stores the model and schedules a rebind. getViewModel returns the stored
   * value, null before the first call.
   */
  public abstract void setViewModel(@Nullable ModelFragmentViewModel viewModel);

  @Nullable
  public ModelFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is used for layout params, and the view is also attached to it only when attachToRoot
    // is true.
    return ViewDataBinding.<FragmentModelBinding>inflateInternal(inflater, R.layout.fragment_model, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentModelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentModelBinding>inflateInternal(inflater, R.layout.fragment_model, null, false, component);
  }

  public static FragmentModelBinding bind(@NonNull View view) {
    // The view must be the root of an already inflated fragment_model layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentModelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on R.layout.fragment_model mapping to a subclass of FragmentModelBinding.
    return (FragmentModelBinding)bind(component, view, R.layout.fragment_model);
  }
}
