/*
 * Holds direct references to the nine views of the fragment_scan_status_history layout (buttons,
 * text labels, a separator, a list and the scrolling root) so callers can reach them without
 * repeated id lookups. The static inflate and bind methods all end in ViewDataBinding, which
 * inflates or maps the layout and returns the concrete subclass. The overloads without a component
 * pass DataBindingUtil's default component. A caller first obtains the binding through one of
 * these factories, then reads the final fields.
 */
package com.ralrivan.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrivan.common.R;

/**
 * Abstract so that construction stays with the subclass, which resolves each view from the mapped
 * layout before passing it to the constructor here.
 */
public abstract class FragmentScanStatusHistoryBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton buyScanKitButton;

  @NonNull
  public final AppCompatTextView goToMeasurementsPage;

  @NonNull
  public final AppCompatButton historyCompareScansButton;

  @NonNull
  public final LinearLayout llCompareScanHistoryTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView scanHistoryLabel;

  @NonNull
  public final View scanHistoryTitleSeperator;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvScanHistoryTitle;

  /**
   * Every view argument is stored once and never replaced, so the fields keep pointing at the same
   * views for the binding's lifetime. _localFieldCount tells the base class how many observable
   * fields it must track.
   */
  protected FragmentScanStatusHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton buyScanKitButton, AppCompatTextView goToMeasurementsPage,
      AppCompatButton historyCompareScansButton, LinearLayout llCompareScanHistoryTitle,
      RecyclerView recyclerView, AppCompatTextView scanHistoryLabel, View scanHistoryTitleSeperator,
      ScrollView scrollView, TextView tvScanHistoryTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buyScanKitButton = buyScanKitButton;
    this.goToMeasurementsPage = goToMeasurementsPage;
    this.historyCompareScansButton = historyCompareScansButton;
    this.llCompareScanHistoryTitle = llCompareScanHistoryTitle;
    this.recyclerView = recyclerView;
    this.scanHistoryLabel = scanHistoryLabel;
    this.scanHistoryTitleSeperator = scanHistoryTitleSeperator;
    this.scrollView = scrollView;
    this.tvScanHistoryTitle = tvScanHistoryTitle;
  }

  @NonNull
  public static FragmentScanStatusHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)} for default binding.
   */
  @NonNull
  @Deprecated
  public static FragmentScanStatusHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout resource and returns its binding. With attachToRoot false, the root view
    // is used only for layout parameters, and the caller must add the view itself.
    return ViewDataBinding.<FragmentScanStatusHistoryBinding>inflateInternal(inflater, R.layout.fragment_scan_status_history, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentScanStatusHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link #inflate(LayoutInflater)} for default binding.
   */
  @NonNull
  @Deprecated
  public static FragmentScanStatusHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means no parent layout parameters are applied to the root,
    // so the caller sets them when adding the view.
    return ViewDataBinding.<FragmentScanStatusHistoryBinding>inflateInternal(inflater, R.layout.fragment_scan_status_history, null, false, component);
  }

  public static FragmentScanStatusHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link #bind(View)} for default binding.
   */
  @Deprecated
  public static FragmentScanStatusHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated from this layout instead of inflating a new one; the
    // cast assumes the layout id matches.
    return (FragmentScanStatusHistoryBinding)bind(component, view, R.layout.fragment_scan_status_history);
  }
}
