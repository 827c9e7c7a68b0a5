/*
 * Dagger factory for GetAllTypesWhichHaveMeasurementsUseCase. Its only dependency is another use
 * case, GetLastBodyTypeModelUseCase, rather than a manager.
 */
package com.ralrivan.common.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAllTypesWhichHaveMeasurementsUseCase_Factory implements Factory<GetAllTypesWhichHaveMeasurementsUseCase> {
  private final Provider<GetLastBodyTypeModelUseCase> getLastBodyTypeModelUseCaseProvider;

  public GetAllTypesWhichHaveMeasurementsUseCase_Factory(
      Provider<GetLastBodyTypeModelUseCase> getLastBodyTypeModelUseCaseProvider) {
    this.getLastBodyTypeModelUseCaseProvider = getLastBodyTypeModelUseCaseProvider;
  }

  @Override
  public GetAllTypesWhichHaveMeasurementsUseCase get() {
    // The provider is asked here on each call, so the inner use case may itself be a new instance
    // each time, depending on how it is bound.
    return newInstance(getLastBodyTypeModelUseCaseProvider.get());
  }

  public static GetAllTypesWhichHaveMeasurementsUseCase_Factory create(
      Provider<GetLastBodyTypeModelUseCase> getLastBodyTypeModelUseCaseProvider) {
    return new GetAllTypesWhichHaveMeasurementsUseCase_Factory(getLastBodyTypeModelUseCaseProvider);
  }

  /**
   * Builds directly from an existing GetLastBodyTypeModelUseCase.
   */
  public static GetAllTypesWhichHaveMeasurementsUseCase newInstance(
      GetLastBodyTypeModelUseCase getLastBodyTypeModelUseCase) {
    return new GetAllTypesWhichHaveMeasurementsUseCase(getLastBodyTypeModelUseCase);
  }
}
