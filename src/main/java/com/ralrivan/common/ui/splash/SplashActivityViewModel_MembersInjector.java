/*
 * Sets the app, the logout, observe-profile and share-code use cases and the URL getter of a
 * SplashActivityViewModel after it has been created, reading each from its own provider every time
 * injectMembers runs.
 */
package com.ralrivan.common.ui.splash;

import com.ralrivan.common.CommonApp;
import com.ralrivan.common.domain.SetShareModelUseCase;
import com.ralrivan.common.domain.SimpleUrlGetUseCase;
import com.ralrivan.common.domain.amplify.AmplifyLogoutUseCase;
import com.ralrivan.common.domain.amplify.AmplifyObserveProfileUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SplashActivityViewModel_MembersInjector implements MembersInjector<SplashActivityViewModel> {
  // Every provider here is read once per injectMembers and never cached, so a provider that builds
  // a new object each time gives each view model its own use case.
  private final Provider<CommonApp> commonAppProvider;

  private final Provider<AmplifyLogoutUseCase> amplifyLogoutUseCaseProvider;

  private final Provider<AmplifyObserveProfileUseCase> amplifyObserveProfileUseCaseProvider;

  private final Provider<SetShareModelUseCase> setShareModelUseCaseProvider;

  // Supplies a SimpleUrlGetUseCase for the field named urlGetRequestUseCase; the provider and its
  // setter follow the field's name, not the type's.
  private final Provider<SimpleUrlGetUseCase> urlGetRequestUseCaseProvider;

  public SplashActivityViewModel_MembersInjector(Provider<CommonApp> commonAppProvider,
      Provider<AmplifyLogoutUseCase> amplifyLogoutUseCaseProvider,
      Provider<AmplifyObserveProfileUseCase> amplifyObserveProfileUseCaseProvider,
      Provider<SetShareModelUseCase> setShareModelUseCaseProvider,
      Provider<SimpleUrlGetUseCase> urlGetRequestUseCaseProvider) {
    this.commonAppProvider = commonAppProvider;
    this.amplifyLogoutUseCaseProvider = amplifyLogoutUseCaseProvider;
    this.amplifyObserveProfileUseCaseProvider = amplifyObserveProfileUseCaseProvider;
    this.setShareModelUseCaseProvider = setShareModelUseCaseProvider;
    this.urlGetRequestUseCaseProvider = urlGetRequestUseCaseProvider;
  }

  // Same as the constructor; storing the providers builds nothing, so no dependency is created
  // until injectMembers runs.
  public static MembersInjector<SplashActivityViewModel> create(Provider<CommonApp> commonAppProvider,
      Provider<AmplifyLogoutUseCase> amplifyLogoutUseCaseProvider,
      Provider<AmplifyObserveProfileUseCase> amplifyObserveProfileUseCaseProvider,
      Provider<SetShareModelUseCase> setShareModelUseCaseProvider,
      Provider<SimpleUrlGetUseCase> urlGetRequestUseCaseProvider) {
    return new SplashActivityViewModel_MembersInjector(commonAppProvider, amplifyLogoutUseCaseProvider, amplifyObserveProfileUseCaseProvider, setShareModelUseCaseProvider, urlGetRequestUseCaseProvider);
  }

  // Sets the five fields in a fixed order starting with the app; if one provider throws, the
  // fields before it are already written and the ones after it keep their old values.
  @Override
  public void injectMembers(SplashActivityViewModel instance) {
    injectCommonApp(instance, commonAppProvider.get());
    injectAmplifyLogoutUseCase(instance, amplifyLogoutUseCaseProvider.get());
    injectAmplifyObserveProfileUseCase(instance, amplifyObserveProfileUseCaseProvider.get());
    injectSetShareModelUseCase(instance, setShareModelUseCaseProvider.get());
    injectUrlGetRequestUseCase(instance, urlGetRequestUseCaseProvider.get());
  }

  // Plain field write: it replaces any earlier value and stores null without complaint, so the
  // view model must not assume these fields are set before injection.
  public static void injectCommonApp(SplashActivityViewModel instance, CommonApp commonApp) {
    instance.commonApp = commonApp;
  }

  public static void injectAmplifyLogoutUseCase(SplashActivityViewModel instance, AmplifyLogoutUseCase amplifyLogoutUseCase) {
    instance.amplifyLogoutUseCase = amplifyLogoutUseCase;
  }

  public static void injectAmplifyObserveProfileUseCase(SplashActivityViewModel instance, AmplifyObserveProfileUseCase amplifyObserveProfileUseCase) {
    instance.amplifyObserveProfileUseCase = amplifyObserveProfileUseCase;
  }

  // Static, like the other setters, so a component holding its own instance can set just this
  // field without an injector.
  public static void injectSetShareModelUseCase(SplashActivityViewModel instance, SetShareModelUseCase setShareModelUseCase) {
    instance.setShareModelUseCase = setShareModelUseCase;
  }

  // Overwrites the field each time it is called; running injectMembers twice replaces all five
  // fields with fresh provider values.
  public static void injectUrlGetRequestUseCase(SplashActivityViewModel instance, SimpleUrlGetUseCase urlGetRequestUseCase) {
    instance.urlGetRequestUseCase = urlGetRequestUseCase;
  }
}
