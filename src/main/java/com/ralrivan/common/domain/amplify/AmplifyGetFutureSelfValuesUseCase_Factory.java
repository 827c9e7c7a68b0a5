/*
 * Supplies AmplifyGetFutureSelfValuesUseCase objects, each built from a MeasurementsManager and a
 * ProfileManager. The factory keeps one provider per manager, resolves both inside get() and
 * forwards them to newInstance in the order the use case constructor declares.
 */
package com.ralrivan.common.domain.amplify;

import com.ralrivan.common.managers.MeasurementsManager;
import com.ralrivan.common.managers.ProfileManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AmplifyGetFutureSelfValuesUseCase_Factory implements Factory<AmplifyGetFutureSelfValuesUseCase> {
  private final Provider<MeasurementsManager> measurementsManagerProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  public AmplifyGetFutureSelfValuesUseCase_Factory(
      Provider<MeasurementsManager> measurementsManagerProvider,
      Provider<ProfileManager> profileManagerProvider) {
    this.measurementsManagerProvider = measurementsManagerProvider;
    this.profileManagerProvider = profileManagerProvider;
  }

  @Override
  public AmplifyGetFutureSelfValuesUseCase get() {
    // Both providers are called on every get(), measurements first; if that call throws, the
    // profile provider is never reached and no use case is made.
    return newInstance(measurementsManagerProvider.get(), profileManagerProvider.get());
  }

  public static AmplifyGetFutureSelfValuesUseCase_Factory create(
      Provider<MeasurementsManager> measurementsManagerProvider,
      Provider<ProfileManager> profileManagerProvider) {
    return new AmplifyGetFutureSelfValuesUseCase_Factory(measurementsManagerProvider, profileManagerProvider);
  }

  public static AmplifyGetFutureSelfValuesUseCase newInstance(
      MeasurementsManager measurementsManager, ProfileManager profileManager) {
    return new AmplifyGetFutureSelfValuesUseCase(measurementsManager, profileManager);
  }
}
