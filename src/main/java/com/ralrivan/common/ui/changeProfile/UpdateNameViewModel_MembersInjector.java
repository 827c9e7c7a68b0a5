/*
 * Fills the app, navigation and profile-name use case fields of an already built
 * UpdateNameViewModel by direct field assignment.
 */
package com.ralrivan.common.ui.changeProfile;

import androidx.lifecycle.MutableLiveData;
import com.common.models.Event;
import com.common.mvvm.Navigation;
import com.ralrivan.common.CommonApp;
import com.ralrivan.common.domain.UpdateCognitoNameUseCase;
import com.ralrivan.common.domain.amplify.AmplifyObserveProfileUseCase;
import com.ralrivan.common.domain.amplify.AmplifySetProfileNameUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * MembersInjector for UpdateNameViewModel that writes five fields directly, so all five must be
 * reachable from this package; it holds one provider per field.
 */
public final class UpdateNameViewModel_MembersInjector implements MembersInjector<UpdateNameViewModel> {
  private final Provider<CommonApp> appProvider;

  /**
   * Whether this view model shares its navigation live data with others depends on this provider;
   * DaggerChangeProfileComponent passes its cached one to the static setter.
   */
  private final Provider<MutableLiveData<Event<Navigation>>> navigationProvider;

  /**
   * This field and the next two hold three different use case types, so each is matched to its
   * setter by type and a swapped argument fails to compile.
   */
  private final Provider<AmplifyObserveProfileUseCase> amplifyObserveProfileUseCaseProvider;

  private final Provider<AmplifySetProfileNameUseCase> amplifySetProfileNameUseCaseProvider;

  private final Provider<UpdateCognitoNameUseCase> updateCognitoNameUseCaseProvider;

  /**
   * The parameter order is app, navigation, observe-profile, set-name, Cognito-name, and create
   * repeats it exactly.
   */
  public UpdateNameViewModel_MembersInjector(Provider<CommonApp> appProvider,
      Provider<MutableLiveData<Event<Navigation>>> navigationProvider,
      Provider<AmplifyObserveProfileUseCase> amplifyObserveProfileUseCaseProvider,
      Provider<AmplifySetProfileNameUseCase> amplifySetProfileNameUseCaseProvider,
      Provider<UpdateCognitoNameUseCase> updateCognitoNameUseCaseProvider) {
    this.appProvider = appProvider;
    this.navigationProvider = navigationProvider;
    this.amplifyObserveProfileUseCaseProvider = amplifyObserveProfileUseCaseProvider;
    this.amplifySetProfileNameUseCaseProvider = amplifySetProfileNameUseCaseProvider;
    this.updateCognitoNameUseCaseProvider = updateCognitoNameUseCaseProvider;
  }

  public static MembersInjector<UpdateNameViewModel> create(Provider<CommonApp> appProvider,
      Provider<MutableLiveData<Event<Navigation>>> navigationProvider,
      Provider<AmplifyObserveProfileUseCase> amplifyObserveProfileUseCaseProvider,
      Provider<AmplifySetProfileNameUseCase> amplifySetProfileNameUseCaseProvider,
      Provider<UpdateCognitoNameUseCase> updateCognitoNameUseCaseProvider) {
    // Creates a separate injector each time it is called; the providers are neither checked nor
    // copied.
    return new UpdateNameViewModel_MembersInjector(appProvider, navigationProvider, amplifyObserveProfileUseCaseProvider, amplifySetProfileNameUseCaseProvider, updateCognitoNameUseCaseProvider);
  }

  @Override
  public void injectMembers(UpdateNameViewModel instance) {
    // Each provider is asked again on every call, so each instance gets what the providers
    // return at that moment.
    injectApp(instance, appProvider.get());
    // Navigation is set right after app, the same order DaggerChangeProfileComponent uses when it
    // calls these setters directly.
    injectNavigation(instance, navigationProvider.get());
    injectAmplifyObserveProfileUseCase(instance, amplifyObserveProfileUseCaseProvider.get());
    injectAmplifySetProfileNameUseCase(instance, amplifySetProfileNameUseCaseProvider.get());
    // Last of five gets; if an earlier get throws, this field stays unset while the ones before it
    // keep their new values.
    injectUpdateCognitoNameUseCase(instance, updateCognitoNameUseCaseProvider.get());
  }

  /**
   * Stores the argument as given, null included; none of the static setters in this class check
   * their arguments.
   */
  public static void injectApp(UpdateNameViewModel instance, CommonApp app) {
    instance.app = app;
  }

  public static void injectNavigation(UpdateNameViewModel instance, MutableLiveData<Event<Navigation>> navigation) {
    instance.navigation = navigation;
  }

  /**
   * The profile-observing use case is kept apart from the two name-setting ones, so each can be
   * replaced in a test on its own.
   */
  public static void injectAmplifyObserveProfileUseCase(UpdateNameViewModel instance, AmplifyObserveProfileUseCase amplifyObserveProfileUseCase) {
    instance.amplifyObserveProfileUseCase = amplifyObserveProfileUseCase;
  }

  public static void injectAmplifySetProfileNameUseCase(UpdateNameViewModel instance, AmplifySetProfileNameUseCase amplifySetProfileNameUseCase) {
    instance.amplifySetProfileNameUseCase = amplifySetProfileNameUseCase;
  }

  /**
   * Only this setter writes updateCognitoNameUseCase, so any other way of building the view model
   * must set it itself.
   */
  public static void injectUpdateCognitoNameUseCase(UpdateNameViewModel instance, UpdateCognitoNameUseCase updateCognitoNameUseCase) {
    instance.updateCognitoNameUseCase = updateCognitoNameUseCase;
  }
}
