/*
 * Fills the two use-case fields of AmplifyProcessingFailureFragmentViewModel from a pair of Dagger
 * providers. The constructor, or the equivalent create, only stores the providers. injectMembers
 * then asks each provider for a value and hands it to the matching static setter, which writes the
 * field directly. Code that already holds the values can call the static setters without building
 * an injector.
 */
package com.ralrivan.common.ui.share;

import com.ralrivan.common.domain.AddNotifiedScanIdsUseCase;
import com.ralrivan.common.domain.ObserveAllScanDataModelsUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AmplifyProcessingFailureFragmentViewModel_MembersInjector implements MembersInjector<AmplifyProcessingFailureFragmentViewModel> {
  /**
   * Read again on every injectMembers call and never cached here, so whether two view models end
   * up with one shared use case depends only on what this provider returns.
   */
  private final Provider<ObserveAllScanDataModelsUseCase> observeAllScanDataModelUseCaseProvider;

  private final Provider<AddNotifiedScanIdsUseCase> addNotifiedFailuresUseCaseProvider;

  public AmplifyProcessingFailureFragmentViewModel_MembersInjector(
      Provider<ObserveAllScanDataModelsUseCase> observeAllScanDataModelUseCaseProvider,
      Provider<AddNotifiedScanIdsUseCase> addNotifiedFailuresUseCaseProvider) {
    this.observeAllScanDataModelUseCaseProvider = observeAllScanDataModelUseCaseProvider;
    this.addNotifiedFailuresUseCaseProvider = addNotifiedFailuresUseCaseProvider;
  }

  public static MembersInjector<AmplifyProcessingFailureFragmentViewModel> create(
      Provider<ObserveAllScanDataModelsUseCase> observeAllScanDataModelUseCaseProvider,
      Provider<AddNotifiedScanIdsUseCase> addNotifiedFailuresUseCaseProvider) {
    return new AmplifyProcessingFailureFragmentViewModel_MembersInjector(observeAllScanDataModelUseCaseProvider, addNotifiedFailuresUseCaseProvider);
  }

  @Override
  public void injectMembers(AmplifyProcessingFailureFragmentViewModel instance) {
    // The get() calls happen at injection time, not at construction, so a provider that fails
    // throws from injectMembers. A failure in the second get() leaves the first field already set.
    injectObserveAllScanDataModelUseCase(instance, observeAllScanDataModelUseCaseProvider.get());
    injectAddNotifiedFailuresUseCase(instance, addNotifiedFailuresUseCaseProvider.get());
  }

  public static void injectObserveAllScanDataModelUseCase(
      AmplifyProcessingFailureFragmentViewModel instance,
      ObserveAllScanDataModelsUseCase observeAllScanDataModelUseCase) {
    // Assigns the field from outside the class, so the view model field must not be private;
    // package visibility is enough because both classes share this package.
    instance.observeAllScanDataModelUseCase = observeAllScanDataModelUseCase;
  }

  public static void injectAddNotifiedFailuresUseCase(
      AmplifyProcessingFailureFragmentViewModel instance,
      AddNotifiedScanIdsUseCase addNotifiedFailuresUseCase) {
    instance.addNotifiedFailuresUseCase = addNotifiedFailuresUseCase;
  }
}
