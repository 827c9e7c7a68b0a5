/*
 * Sets the dependencies of a CompareScansActivityViewModel after it has been created. The
 * authorization manager goes through the shared BaseAuthorizedActivityViewModel injector, so the
 * base-class field is filled before the two use cases.
 */
package com.ralrivan.common.ui.compareScans;

import com.ralrivan.common.domain.GetBodyTypeModelByCreateDateUseCase;
import com.ralrivan.common.domain.ObserveAllBodyType;
import com.ralrivan.common.managers.AuthorizationManager;
import com.ralrivan.common.ui.BaseAuthorizedActivityViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * MembersInjector for CompareScansActivityViewModel covering one field inherited from the base
 * class and two declared here, each filled from its own provider.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CompareScansActivityViewModel_MembersInjector implements MembersInjector<CompareScansActivityViewModel> {
  // Supplies the base-class field, which is written by
  // BaseAuthorizedActivityViewModel_MembersInjector and not by a setter in this class.
  private final Provider<AuthorizationManager> authorizationManagerProvider;

  // Holds a provider of ObserveAllBodyType, so each get may return a different object, depending
  // on the provider passed in.
  private final Provider<ObserveAllBodyType> observeAllBodyTypeProvider;

  private final Provider<GetBodyTypeModelByCreateDateUseCase> getBodyTypeModelByCreateDateUseCaseProvider;

  // The constructor only stores the three providers, so it calls none of them and a null one goes
  // unnoticed until injection.
  public CompareScansActivityViewModel_MembersInjector(Provider<AuthorizationManager> authorizationManagerProvider,
      Provider<ObserveAllBodyType> observeAllBodyTypeProvider,
      Provider<GetBodyTypeModelByCreateDateUseCase> getBodyTypeModelByCreateDateUseCaseProvider) {
    this.authorizationManagerProvider = authorizationManagerProvider;
    this.observeAllBodyTypeProvider = observeAllBodyTypeProvider;
    this.getBodyTypeModelByCreateDateUseCaseProvider = getBodyTypeModelByCreateDateUseCaseProvider;
  }

  public static MembersInjector<CompareScansActivityViewModel> create(Provider<AuthorizationManager> authorizationManagerProvider,
      Provider<ObserveAllBodyType> observeAllBodyTypeProvider,
      Provider<GetBodyTypeModelByCreateDateUseCase> getBodyTypeModelByCreateDateUseCaseProvider) {
    // Static form of the constructor, with the same argument order and no extra checks.
    return new CompareScansActivityViewModel_MembersInjector(authorizationManagerProvider, observeAllBodyTypeProvider, getBodyTypeModelByCreateDateUseCaseProvider);
  }

  @Override
  public void injectMembers(CompareScansActivityViewModel instance) {
    // The base field is filled first, so if a later get throws, the view model still keeps its
    // authorization manager.
    BaseAuthorizedActivityViewModel_MembersInjector.injectAuthorizationManager(instance, authorizationManagerProvider.get());
    injectObserveAllBodyType(instance, observeAllBodyTypeProvider.get());
    // If a get throws here, observeAllBodyType has already been assigned.
    injectGetBodyTypeModelByCreateDateUseCase(instance, getBodyTypeModelByCreateDateUseCaseProvider.get());
  }

  // Assigns directly, so the field cannot be private in the view model, and a null argument is
  // stored as is.
  public static void injectObserveAllBodyType(CompareScansActivityViewModel instance, ObserveAllBodyType observeAllBodyType) {
    instance.observeAllBodyType = observeAllBodyType;
  }

  // Same rule as the setter above: no null check and no copy of the use case.
  public static void injectGetBodyTypeModelByCreateDateUseCase(CompareScansActivityViewModel instance, GetBodyTypeModelByCreateDateUseCase getBodyTypeModelByCreateDateUseCase) {
    instance.getBodyTypeModelByCreateDateUseCase = getBodyTypeModelByCreateDateUseCase;
  }
}
