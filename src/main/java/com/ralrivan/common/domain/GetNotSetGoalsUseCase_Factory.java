/*
 * Builds GetNotSetGoalsUseCase objects whose only dependency is a GetAllGoalsUseCase; get()
 * resolves it from the provider and forwards it to newInstance.
 */
package com.ralrivan.common.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetNotSetGoalsUseCase_Factory implements Factory<GetNotSetGoalsUseCase> {
  private final Provider<GetAllGoalsUseCase> getAllGoalsUseCaseProvider;

  public GetNotSetGoalsUseCase_Factory(Provider<GetAllGoalsUseCase> getAllGoalsUseCaseProvider) {
    this.getAllGoalsUseCaseProvider = getAllGoalsUseCaseProvider;
  }

  @Override
  public GetNotSetGoalsUseCase get() {
    // A new use case is returned per call, wrapping whatever GetAllGoalsUseCase the provider
    // yields at that moment.
    return newInstance(getAllGoalsUseCaseProvider.get());
  }

  public static GetNotSetGoalsUseCase_Factory create(
      Provider<GetAllGoalsUseCase> getAllGoalsUseCaseProvider) {
    return new GetNotSetGoalsUseCase_Factory(getAllGoalsUseCaseProvider);
  }

  public static GetNotSetGoalsUseCase newInstance(GetAllGoalsUseCase getAllGoalsUseCase) {
    return new GetNotSetGoalsUseCase(getAllGoalsUseCase);
  }
}
