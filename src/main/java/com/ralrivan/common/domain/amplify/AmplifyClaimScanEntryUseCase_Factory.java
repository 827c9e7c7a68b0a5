/*
 * Dagger Factory for AmplifyClaimScanEntryUseCase, which needs both a MeasurementsManager and a
 * ProfileManager. The two providers are kept from construction and only resolved when get() runs,
 * after which newInstance passes both managers to the use case constructor.
 */
package com.ralrivan.common.domain.amplify;

import com.ralrivan.common.managers.MeasurementsManager;
import com.ralrivan.common.managers.ProfileManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AmplifyClaimScanEntryUseCase_Factory implements Factory<AmplifyClaimScanEntryUseCase> {
  private final Provider<MeasurementsManager> measurementsManagerProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  public AmplifyClaimScanEntryUseCase_Factory(
      Provider<MeasurementsManager> measurementsManagerProvider,
      Provider<ProfileManager> profileManagerProvider) {
    this.measurementsManagerProvider = measurementsManagerProvider;
    this.profileManagerProvider = profileManagerProvider;
  }

  @Override
  public AmplifyClaimScanEntryUseCase get() {
    // Both providers are resolved on every call, measurements first and then profile, and a fresh
    // use case is returned each time.
    return newInstance(measurementsManagerProvider.get(), profileManagerProvider.get());
  }

  /**
   * create is a static shortcut for the constructor and takes the two providers in the same order.
   */
  public static AmplifyClaimScanEntryUseCase_Factory create(
      Provider<MeasurementsManager> measurementsManagerProvider,
      Provider<ProfileManager> profileManagerProvider) {
    return new AmplifyClaimScanEntryUseCase_Factory(measurementsManagerProvider, profileManagerProvider);
  }

  public static AmplifyClaimScanEntryUseCase newInstance(MeasurementsManager measurementsManager,
      ProfileManager profileManager) {
    return new AmplifyClaimScanEntryUseCase(measurementsManager, profileManager);
  }
}
