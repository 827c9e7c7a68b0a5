/*
 * Sets the dependencies of a ScanHistoryActivityViewModel after it has been created. The
 * authorization manager goes through the shared BaseAuthorizedActivityViewModel injector, so the
 * base-class field is filled before the use case.
 */
package com.ralrivan.common.ui.scanHistory;

import com.ralrivan.common.domain.GetBodyTypeModelByCreateDateUseCase;
import com.ralrivan.common.managers.AuthorizationManager;
import com.ralrivan.common.ui.BaseAuthorizedActivityViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds one Provider for the inherited authorization manager and one for the use case.
 * injectMembers calls each get() once per view model.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ScanHistoryActivityViewModel_MembersInjector implements MembersInjector<ScanHistoryActivityViewModel> {
  private final Provider<AuthorizationManager> authorizationManagerProvider;

  private final Provider<GetBodyTypeModelByCreateDateUseCase> getBodyTypeModelByCreateDateUseCaseProvider;

  // Only stores the providers. No null check is made and nothing is resolved until injectMembers
  // runs.
  public ScanHistoryActivityViewModel_MembersInjector(Provider<AuthorizationManager> authorizationManagerProvider,
      Provider<GetBodyTypeModelByCreateDateUseCase> getBodyTypeModelByCreateDateUseCaseProvider) {
    this.authorizationManagerProvider = authorizationManagerProvider;
    this.getBodyTypeModelByCreateDateUseCaseProvider = getBodyTypeModelByCreateDateUseCaseProvider;
  }

  // Static factory with the same effect as the constructor, returned as the MembersInjector
  // interface.
  public static MembersInjector<ScanHistoryActivityViewModel> create(Provider<AuthorizationManager> authorizationManagerProvider,
      Provider<GetBodyTypeModelByCreateDateUseCase> getBodyTypeModelByCreateDateUseCaseProvider) {
    return new ScanHistoryActivityViewModel_MembersInjector(authorizationManagerProvider, getBodyTypeModelByCreateDateUseCaseProvider);
  }

  @Override
  public void injectMembers(ScanHistoryActivityViewModel instance) {
    BaseAuthorizedActivityViewModel_MembersInjector.injectAuthorizationManager(instance, authorizationManagerProvider.get());
    // If the authorization provider throws, this line is never reached and the use case field
    // stays unset.
    injectGetBodyTypeModelByCreateDateUseCase(instance, getBodyTypeModelByCreateDateUseCaseProvider.get());
  }

  // Overwrites the field with no null check, so a caller can supply a use case built elsewhere.
  // The field is assigned directly and must stay visible to this package.
  public static void injectGetBodyTypeModelByCreateDateUseCase(ScanHistoryActivityViewModel instance, GetBodyTypeModelByCreateDateUseCase getBodyTypeModelByCreateDateUseCase) {
    instance.getBodyTypeModelByCreateDateUseCase = getBodyTypeModelByCreateDateUseCase;
  }
}
