/*
 * Supplies ObserveNewNotificationCountUseCase objects through Dagger's Factory interface, keeping
 * a Provider of MeasurementsManager until get runs.
 */
package com.ralrivan.common.domain;

import com.ralrivan.common.managers.MeasurementsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveNewNotificationCountUseCase_Factory implements Factory<ObserveNewNotificationCountUseCase> {
  private final Provider<MeasurementsManager> measurementsManagerProvider;

  public ObserveNewNotificationCountUseCase_Factory(
      Provider<MeasurementsManager> measurementsManagerProvider) {
    this.measurementsManagerProvider = measurementsManagerProvider;
  }

  @Override
  public ObserveNewNotificationCountUseCase get() {
    // Asks the provider for a manager on every call and builds a new use case around it, so two
    // calls may receive different managers if the provider does not share them.
    return newInstance(measurementsManagerProvider.get());
  }

  public static ObserveNewNotificationCountUseCase_Factory create(
      Provider<MeasurementsManager> measurementsManagerProvider) {
    return new ObserveNewNotificationCountUseCase_Factory(measurementsManagerProvider);
  }

  /**
   * Used by get and by callers that already have a manager to wrap.
   */
  public static ObserveNewNotificationCountUseCase newInstance(
      MeasurementsManager measurementsManager) {
    return new ObserveNewNotificationCountUseCase(measurementsManager);
  }
}
