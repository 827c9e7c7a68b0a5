/*
 * Fills the three dependency fields of AmplifyProcessingFragmentViewModel, a measurements manager
 * and two observing use cases, from Dagger providers. The providers are stored at construction and
 * read only when injectMembers runs. Each value then goes through a public static setter that
 * assigns the view model field directly. The same setters serve callers that supply the values
 * themselves.
 */
package com.ralrivan.common.ui.share;

import com.ralrivan.common.domain.ObserveAllScanDataModelsUseCase;
import com.ralrivan.common.domain.amplify.AmplifyObserveProfileUseCase;
import com.ralrivan.common.managers.MeasurementsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AmplifyProcessingFragmentViewModel_MembersInjector implements MembersInjector<AmplifyProcessingFragmentViewModel> {
  /**
   * The injector only holds the provider; any caching or sharing of the manager is up to the
   * provider.
   */
  private final Provider<MeasurementsManager> measurementsManagerProvider;

  private final Provider<AmplifyObserveProfileUseCase> amplifyObserveProfileUseCaseProvider;

  private final Provider<ObserveAllScanDataModelsUseCase> observeAllScanDataModelsUseCaseProvider;

  public AmplifyProcessingFragmentViewModel_MembersInjector(
      Provider<MeasurementsManager> measurementsManagerProvider,
      Provider<AmplifyObserveProfileUseCase> amplifyObserveProfileUseCaseProvider,
      Provider<ObserveAllScanDataModelsUseCase> observeAllScanDataModelsUseCaseProvider) {
    this.measurementsManagerProvider = measurementsManagerProvider;
    this.amplifyObserveProfileUseCaseProvider = amplifyObserveProfileUseCaseProvider;
    this.observeAllScanDataModelsUseCaseProvider = observeAllScanDataModelsUseCaseProvider;
  }

  public static MembersInjector<AmplifyProcessingFragmentViewModel> create(
      Provider<MeasurementsManager> measurementsManagerProvider,
      Provider<AmplifyObserveProfileUseCase> amplifyObserveProfileUseCaseProvider,
      Provider<ObserveAllScanDataModelsUseCase> observeAllScanDataModelsUseCaseProvider) {
    // Same as calling the constructor; exists so callers can work with the MembersInjector
    // interface type.
    return new AmplifyProcessingFragmentViewModel_MembersInjector(measurementsManagerProvider, amplifyObserveProfileUseCaseProvider, observeAllScanDataModelsUseCaseProvider);
  }

  @Override
  public void injectMembers(AmplifyProcessingFragmentViewModel instance) {
    // Fields are filled in a fixed order: measurements manager, profile use case, scan data use
    // case. Calling injectMembers twice on one instance calls each get() again and overwrites all
    // three fields with whatever the providers return the second time.
    injectMeasurementsManager(instance, measurementsManagerProvider.get());
    injectAmplifyObserveProfileUseCase(instance, amplifyObserveProfileUseCaseProvider.get());
    injectObserveAllScanDataModelsUseCase(instance, observeAllScanDataModelsUseCaseProvider.get());
  }

  public static void injectMeasurementsManager(AmplifyProcessingFragmentViewModel instance,
      MeasurementsManager measurementsManager) {
    // Writes the field from this package, so the field in the view model has to stay non-private
    // for this line to compile.
    instance.measurementsManager = measurementsManager;
  }

  public static void injectAmplifyObserveProfileUseCase(AmplifyProcessingFragmentViewModel instance,
      AmplifyObserveProfileUseCase amplifyObserveProfileUseCase) {
    instance.amplifyObserveProfileUseCase = amplifyObserveProfileUseCase;
  }

  public static void injectObserveAllScanDataModelsUseCase(
      AmplifyProcessingFragmentViewModel instance,
      ObserveAllScanDataModelsUseCase observeAllScanDataModelsUseCase) {
    // No null check is made here; a null from the provider is stored as is.
    instance.observeAllScanDataModelsUseCase = observeAllScanDataModelsUseCase;
  }
}
