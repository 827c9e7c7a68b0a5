/*
 * Sets the injectable fields of a SelectDateOfBirthFragmentViewModel from five providers: the
 * shared navigation LiveData, the date-of-birth reader, the profile observer, the date-of-birth
 * setter and the app object. injectMembers calls get() on each provider once per call and passes
 * the result to a static setter, in the order DaggerSetupComponent sets them; DaggerSetupComponent
 * also calls the static setters directly with values it resolved itself. They assign the
 * SelectDateOfBirthFragmentViewModel fields directly, so those fields must stay visible within this
 * package.
 */
package com.ralrivan.common.ui.setup;

import androidx.lifecycle.MutableLiveData;

import com.common.models.Event;
import com.common.mvvm.Navigation;
import com.ralrivan.common.CommonApp;
import com.ralrivan.common.domain.GetProfileDateOfBirthUseCase;
import com.ralrivan.common.domain.amplify.AmplifyObserveProfileUseCase;
import com.ralrivan.common.domain.amplify.AmplifySetProfileDateOfBirthUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectDateOfBirthFragmentViewModel_MembersInjector implements MembersInjector<SelectDateOfBirthFragmentViewModel> {
  /**
   * First in both the field list and injectMembers; it has the same
   * MutableLiveData<Event<Navigation>> type that SettingsModule_ProvideNavigationFactory returns.
   */
  private final Provider<MutableLiveData<Event<Navigation>>> navigationProvider;

  /**
   * The reader type comes from the com.ralrivan.common.domain package, while the date-of-birth
   * setter comes from domain.amplify; they are separate types, and each fills its own field.
   */
  private final Provider<GetProfileDateOfBirthUseCase> getProfileDateOfBirthUseCaseProvider;

  private final Provider<AmplifyObserveProfileUseCase> amplifyObserveProfileUseCaseProvider;

  private final Provider<AmplifySetProfileDateOfBirthUseCase> amplifySetProfileDateOfBirthUseCaseProvider;

  private final Provider<CommonApp> appProvider;

  /**
   * Keeps providers, not values, so the dependencies are resolved at each injectMembers call and
   * the injector can be built before any of them is asked for a value.
   */
  public SelectDateOfBirthFragmentViewModel_MembersInjector(
      Provider<MutableLiveData<Event<Navigation>>> navigationProvider,
      Provider<GetProfileDateOfBirthUseCase> getProfileDateOfBirthUseCaseProvider,
      Provider<AmplifyObserveProfileUseCase> amplifyObserveProfileUseCaseProvider,
      Provider<AmplifySetProfileDateOfBirthUseCase> amplifySetProfileDateOfBirthUseCaseProvider,
      Provider<CommonApp> appProvider) {
    this.navigationProvider = navigationProvider;
    this.getProfileDateOfBirthUseCaseProvider = getProfileDateOfBirthUseCaseProvider;
    this.amplifyObserveProfileUseCaseProvider = amplifyObserveProfileUseCaseProvider;
    this.amplifySetProfileDateOfBirthUseCaseProvider = amplifySetProfileDateOfBirthUseCaseProvider;
    this.appProvider = appProvider;
  }

  /**
   * Static entry point that returns the MembersInjector interface; it only forwards to the
   * constructor, with the arguments in the same order.
   */
  public static MembersInjector<SelectDateOfBirthFragmentViewModel> create(
      Provider<MutableLiveData<Event<Navigation>>> navigationProvider,
      Provider<GetProfileDateOfBirthUseCase> getProfileDateOfBirthUseCaseProvider,
      Provider<AmplifyObserveProfileUseCase> amplifyObserveProfileUseCaseProvider,
      Provider<AmplifySetProfileDateOfBirthUseCase> amplifySetProfileDateOfBirthUseCaseProvider,
      Provider<CommonApp> appProvider) {
    return new SelectDateOfBirthFragmentViewModel_MembersInjector(navigationProvider, getProfileDateOfBirthUseCaseProvider, amplifyObserveProfileUseCaseProvider, amplifySetProfileDateOfBirthUseCaseProvider, appProvider);
  }

  /**
   * If one of the five providers throws, the fields set before it keep their new values and the
   * rest keep what they held, which leaves a partly injected view model.
   */
  @Override
  public void injectMembers(SelectDateOfBirthFragmentViewModel instance) {
    injectNavigation(instance, navigationProvider.get());
    injectGetProfileDateOfBirthUseCase(instance, getProfileDateOfBirthUseCaseProvider.get());
    injectAmplifyObserveProfileUseCase(instance, amplifyObserveProfileUseCaseProvider.get());
    injectAmplifySetProfileDateOfBirthUseCase(instance, amplifySetProfileDateOfBirthUseCaseProvider.get());
    injectApp(instance, appProvider.get());
  }

  /**
   * Replaces the navigation reference itself; observers of the earlier live data object stay
   * attached to that object.
   */
  public static void injectNavigation(SelectDateOfBirthFragmentViewModel instance,
      MutableLiveData<Event<Navigation>> navigation) {
    instance.navigation = navigation;
  }

  /**
   * Stores whatever reference is given, null included, with no check; repeated calls overwrite.
   */
  public static void injectGetProfileDateOfBirthUseCase(SelectDateOfBirthFragmentViewModel instance,
      GetProfileDateOfBirthUseCase getProfileDateOfBirthUseCase) {
    instance.getProfileDateOfBirthUseCase = getProfileDateOfBirthUseCase;
  }

  public static void injectAmplifyObserveProfileUseCase(SelectDateOfBirthFragmentViewModel instance,
      AmplifyObserveProfileUseCase amplifyObserveProfileUseCase) {
    instance.amplifyObserveProfileUseCase = amplifyObserveProfileUseCase;
  }

  /**
   * Writes the setter field, which is distinct from the getProfileDateOfBirthUseCase field set
   * just above; passing the reader type here does not compile.
   */
  public static void injectAmplifySetProfileDateOfBirthUseCase(SelectDateOfBirthFragmentViewModel instance,
      AmplifySetProfileDateOfBirthUseCase amplifySetProfileDateOfBirthUseCase) {
    instance.amplifySetProfileDateOfBirthUseCase = amplifySetProfileDateOfBirthUseCase;
  }

  /**
   * The app object is set last in injectMembers; callers that use the static setters directly
   * choose their own order, because nothing here enforces one.
   */
  public static void injectApp(SelectDateOfBirthFragmentViewModel instance, CommonApp app) {
    instance.app = app;
  }
}
