/*
 * Supplies ObserveAllBodyType objects through Dagger's Factory interface using a stored Provider
 * of MeasurementsManager.
 */
package com.ralrivan.common.domain;

import com.ralrivan.common.managers.MeasurementsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveAllBodyType_Factory implements Factory<ObserveAllBodyType> {
  private final Provider<MeasurementsManager> measurementsManagerProvider;

  public ObserveAllBodyType_Factory(Provider<MeasurementsManager> measurementsManagerProvider) {
    this.measurementsManagerProvider = measurementsManagerProvider;
  }

  @Override
  public ObserveAllBodyType get() {
    // A new ObserveAllBodyType is built per call from whatever MeasurementsManager the provider
    // returns at that moment.
    return newInstance(measurementsManagerProvider.get());
  }

  public static ObserveAllBodyType_Factory create(
      Provider<MeasurementsManager> measurementsManagerProvider) {
    return new ObserveAllBodyType_Factory(measurementsManagerProvider);
  }

  /**
   * Direct construction path that get also uses, for callers holding a manager already.
   */
  public static ObserveAllBodyType newInstance(MeasurementsManager measurementsManager) {
    return new ObserveAllBodyType(measurementsManager);
  }
}
