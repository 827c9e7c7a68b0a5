/*
 * Builds AmplifyLoadNotificationsUseCase objects from a MeasurementsManager: the provider is
 * stored at construction and read each time get() runs, and its result goes to newInstance, which
 * calls the use case constructor.
 */
package com.ralrivan.common.domain.amplify;

import com.ralrivan.common.managers.MeasurementsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AmplifyLoadNotificationsUseCase_Factory implements Factory<AmplifyLoadNotificationsUseCase> {
  private final Provider<MeasurementsManager> measurementsManagerProvider;

  public AmplifyLoadNotificationsUseCase_Factory(
      Provider<MeasurementsManager> measurementsManagerProvider) {
    this.measurementsManagerProvider = measurementsManagerProvider;
  }

  @Override
  public AmplifyLoadNotificationsUseCase get() {
    // Returns a distinct use case per call and never reuses an earlier object, even when the
    // provider yields the same manager.
    return newInstance(measurementsManagerProvider.get());
  }

  public static AmplifyLoadNotificationsUseCase_Factory create(
      Provider<MeasurementsManager> measurementsManagerProvider) {
    return new AmplifyLoadNotificationsUseCase_Factory(measurementsManagerProvider);
  }

  public static AmplifyLoadNotificationsUseCase newInstance(
      MeasurementsManager measurementsManager) {
    return new AmplifyLoadNotificationsUseCase(measurementsManager);
  }
}
