/*
 * Sets the injectable fields of a AgreeToTermsViewModel from five providers: the sign-agreements,
 * profile observer and logout use cases, the shared navigation LiveData and the app object.
 * injectMembers calls get() on each provider once per call and passes the result to a static
 * setter, in the order DaggerSetupComponent sets them; DaggerSetupComponent also calls the static
 * setters directly with values it resolved itself. They assign the AgreeToTermsViewModel fields
 * directly, so those fields must stay visible within this package.
 */
package com.ralrivan.common.ui.setup;

import androidx.lifecycle.MutableLiveData;

import com.common.models.Event;
import com.common.mvvm.Navigation;
import com.ralrivan.common.CommonApp;
import com.ralrivan.common.domain.amplify.AmplifyLogoutUseCase;
import com.ralrivan.common.domain.amplify.AmplifyObserveProfileUseCase;
import com.ralrivan.common.domain.amplify.AmplifySignMultipleAgreementsUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AgreeToTermsViewModel_MembersInjector implements MembersInjector<AgreeToTermsViewModel> {
  /**
   * Providers are held rather than their values, so each injectMembers call asks them afresh;
   * whether that yields a new or a shared object is up to each provider.
   */
  private final Provider<AmplifySignMultipleAgreementsUseCase> amplifySignMultipleAgreementsUseCaseProvider;

  private final Provider<AmplifyObserveProfileUseCase> amplifyObserveProfileUseCaseProvider;

  private final Provider<AmplifyLogoutUseCase> amplifyLogoutUseCaseProvider;

  /**
   * Typed with Event<Navigation>, not BaseNavigation, so a provider of the other navigation live
   * data type will not compile here.
   */
  private final Provider<MutableLiveData<Event<Navigation>>> navigationProvider;

  private final Provider<CommonApp> appProvider;

  /**
   * Stores the five providers without calling get(), so building the injector does no work on the
   * dependencies, and a null provider fails only later, with a NullPointerException in
   * injectMembers.
   */
  public AgreeToTermsViewModel_MembersInjector(
      Provider<AmplifySignMultipleAgreementsUseCase> amplifySignMultipleAgreementsUseCaseProvider,
      Provider<AmplifyObserveProfileUseCase> amplifyObserveProfileUseCaseProvider,
      Provider<AmplifyLogoutUseCase> amplifyLogoutUseCaseProvider,
      Provider<MutableLiveData<Event<Navigation>>> navigationProvider,
      Provider<CommonApp> appProvider) {
    this.amplifySignMultipleAgreementsUseCaseProvider = amplifySignMultipleAgreementsUseCaseProvider;
    this.amplifyObserveProfileUseCaseProvider = amplifyObserveProfileUseCaseProvider;
    this.amplifyLogoutUseCaseProvider = amplifyLogoutUseCaseProvider;
    this.navigationProvider = navigationProvider;
    this.appProvider = appProvider;
  }

  /**
   * Each parameter has a distinct Provider type argument, so passing them in the wrong order fails
   * to compile rather than mixing fields up.
   */
  public static MembersInjector<AgreeToTermsViewModel> create(
      Provider<AmplifySignMultipleAgreementsUseCase> amplifySignMultipleAgreementsUseCaseProvider,
      Provider<AmplifyObserveProfileUseCase> amplifyObserveProfileUseCaseProvider,
      Provider<AmplifyLogoutUseCase> amplifyLogoutUseCaseProvider,
      Provider<MutableLiveData<Event<Navigation>>> navigationProvider,
      Provider<CommonApp> appProvider) {
    return new AgreeToTermsViewModel_MembersInjector(amplifySignMultipleAgreementsUseCaseProvider, amplifyObserveProfileUseCaseProvider, amplifyLogoutUseCaseProvider, navigationProvider, appProvider);
  }

  /**
   * Each field is written before the next provider is asked, so if a provider throws, earlier
   * fields keep their new values and later ones keep their old ones; null values are stored as
   * they are, since nothing here checks them.
   */
  @Override
  public void injectMembers(AgreeToTermsViewModel instance) {
    injectAmplifySignMultipleAgreementsUseCase(instance, amplifySignMultipleAgreementsUseCaseProvider.get());
    injectAmplifyObserveProfileUseCase(instance, amplifyObserveProfileUseCaseProvider.get());
    injectAmplifyLogoutUseCase(instance, amplifyLogoutUseCaseProvider.get());
    injectNavigation(instance, navigationProvider.get());
    injectApp(instance, appProvider.get());
  }

  /**
   * Plain field write with no null check and no return value; calling a setter twice simply leaves
   * the later value.
   */
  public static void injectAmplifySignMultipleAgreementsUseCase(AgreeToTermsViewModel instance,
      AmplifySignMultipleAgreementsUseCase amplifySignMultipleAgreementsUseCase) {
    instance.amplifySignMultipleAgreementsUseCase = amplifySignMultipleAgreementsUseCase;
  }

  public static void injectAmplifyObserveProfileUseCase(AgreeToTermsViewModel instance,
      AmplifyObserveProfileUseCase amplifyObserveProfileUseCase) {
    instance.amplifyObserveProfileUseCase = amplifyObserveProfileUseCase;
  }

  public static void injectAmplifyLogoutUseCase(AgreeToTermsViewModel instance,
      AmplifyLogoutUseCase amplifyLogoutUseCase) {
    instance.amplifyLogoutUseCase = amplifyLogoutUseCase;
  }

  /**
   * Replaces the reference rather than setting a value on the existing live data, so observers
   * attached to the old object before this call see nothing posted to the new one.
   */
  public static void injectNavigation(AgreeToTermsViewModel instance,
      MutableLiveData<Event<Navigation>> navigation) {
    instance.navigation = navigation;
  }

  public static void injectApp(AgreeToTermsViewModel instance, CommonApp app) {
    instance.app = app;
  }
}
