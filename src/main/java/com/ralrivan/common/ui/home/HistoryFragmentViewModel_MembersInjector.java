/*
 * Sets the single observeMeasurementHistoryItemsUseCase field of an existing
 * HistoryFragmentViewModel from a stored Provider, which is asked for a value each time
 * injectMembers runs.
 */
package com.ralrivan.common.ui.home;

import com.ralrivan.common.domain.ObserveMeasurementHistoryItemsUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryFragmentViewModel_MembersInjector implements MembersInjector<HistoryFragmentViewModel> {
  private final Provider<ObserveMeasurementHistoryItemsUseCase> observeMeasurementHistoryItemsUseCaseProvider;

  public HistoryFragmentViewModel_MembersInjector(
      Provider<ObserveMeasurementHistoryItemsUseCase> observeMeasurementHistoryItemsUseCaseProvider) {
    this.observeMeasurementHistoryItemsUseCaseProvider = observeMeasurementHistoryItemsUseCaseProvider;
  }

  public static MembersInjector<HistoryFragmentViewModel> create(
      Provider<ObserveMeasurementHistoryItemsUseCase> observeMeasurementHistoryItemsUseCaseProvider) {
    return new HistoryFragmentViewModel_MembersInjector(observeMeasurementHistoryItemsUseCaseProvider);
  }

  @Override
  public void injectMembers(HistoryFragmentViewModel instance) {
    // A fresh get per call means each injected view model receives whatever the provider yields at
    // that moment, and the value is not checked for null.
    injectObserveMeasurementHistoryItemsUseCase(instance, observeMeasurementHistoryItemsUseCaseProvider.get());
  }

  public static void injectObserveMeasurementHistoryItemsUseCase(
      HistoryFragmentViewModel instance,
      ObserveMeasurementHistoryItemsUseCase observeMeasurementHistoryItemsUseCase) {
    // Assigns straight to the field, so that field must stay visible within this package.
    instance.observeMeasurementHistoryItemsUseCase = observeMeasurementHistoryItemsUseCase;
  }
}
