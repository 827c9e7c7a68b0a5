/*
 * Builds GetGppNotificationsUseCase objects from a MeasurementsManager provider; get() resolves
 * the manager and forwards it to the static newInstance, which only calls the constructor.
 */
package com.ralrivan.common.domain;

import com.ralrivan.common.managers.MeasurementsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetGppNotificationsUseCase_Factory implements Factory<GetGppNotificationsUseCase> {
  /**
   * Stored as given and not checked, so a null provider surfaces as a NullPointerException on the
   * first get(), not at construction.
   */
  private final Provider<MeasurementsManager> measurementsManagerProvider;

  public GetGppNotificationsUseCase_Factory(
      Provider<MeasurementsManager> measurementsManagerProvider) {
    this.measurementsManagerProvider = measurementsManagerProvider;
  }

  @Override
  public GetGppNotificationsUseCase get() {
    // No caching here: two calls yield two separate use case objects.
    return newInstance(measurementsManagerProvider.get());
  }

  public static GetGppNotificationsUseCase_Factory create(
      Provider<MeasurementsManager> measurementsManagerProvider) {
    return new GetGppNotificationsUseCase_Factory(measurementsManagerProvider);
  }

  public static GetGppNotificationsUseCase newInstance(
      MeasurementsManager measurementsManager) {
    return new GetGppNotificationsUseCase(measurementsManager);
  }
}
