/*
 * Supplies StopShareDataWithOrganisationUseCase objects to the injector from a single
 * Share3didManager provider, which the constructor stores and each get call reads. create wraps a
 * provider in a new factory, and newInstance builds the use case from an already resolved
 * Share3didManager without going through a provider.
 */
package com.ralrivan.common.domain;

import com.ralrivan.common.managers.Share3didManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StopShareDataWithOrganisationUseCase_Factory implements Factory<StopShareDataWithOrganisationUseCase> {
  private final Provider<Share3didManager> share3didManagerProvider;

  public StopShareDataWithOrganisationUseCase_Factory(
      Provider<Share3didManager> share3didManagerProvider) {
    this.share3didManagerProvider = share3didManagerProvider;
  }

  @Override
  public StopShareDataWithOrganisationUseCase get() {
    // Each call returns a new use case.
    return newInstance(share3didManagerProvider.get());
  }

  public static StopShareDataWithOrganisationUseCase_Factory create(
      Provider<Share3didManager> share3didManagerProvider) {
    return new StopShareDataWithOrganisationUseCase_Factory(share3didManagerProvider);
  }

  public static StopShareDataWithOrganisationUseCase newInstance(
      Share3didManager share3didManager) {
    return new StopShareDataWithOrganisationUseCase(share3didManager);
  }
}
