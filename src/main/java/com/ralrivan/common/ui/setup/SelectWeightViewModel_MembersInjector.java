/*
 * Sets the injectable fields of a SelectWeightViewModel from six providers: the height reader, the
 * weight getter and setter, the unit-system getter and setter and the app object. injectMembers
 * calls get() on each provider once per call and passes the result to a static setter, in the order
 * DaggerSetupComponent sets them; DaggerSetupComponent also calls the static setters directly with
 * values it resolved itself. They assign the SelectWeightViewModel fields directly, so those fields
 * must stay visible within this package.
 */
package com.ralrivan.common.ui.setup;

import com.ralrivan.common.CommonApp;
import com.ralrivan.common.domain.GetHeightUseCase;
import com.ralrivan.common.domain.GetIsMetricUseCase;
import com.ralrivan.common.domain.GetWeightUseCase;
import com.ralrivan.common.domain.SetIsMetricUseCase;
import com.ralrivan.common.domain.SetWeightUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectWeightViewModel_MembersInjector implements MembersInjector<SelectWeightViewModel> {
  /**
   * The weight view model receives a GetHeightUseCase, the same type SelectHeightViewModel gets;
   * whether both receive one shared instance depends on this provider, not on this class.
   */
  private final Provider<GetHeightUseCase> getHeightUseCaseProvider;

  private final Provider<GetWeightUseCase> getWeightUseCaseProvider;

  private final Provider<SetWeightUseCase> setWeightUseCaseProvider;

  private final Provider<GetIsMetricUseCase> getIsMetricUseCaseProvider;

  private final Provider<SetIsMetricUseCase> setIsMetricUseCaseProvider;

  private final Provider<CommonApp> appProvider;

  /**
   * Assignment only; no provider is asked for anything until injectMembers, and a null provider
   * shows up there as a NullPointerException, not here.
   */
  public SelectWeightViewModel_MembersInjector(
      Provider<GetHeightUseCase> getHeightUseCaseProvider,
      Provider<GetWeightUseCase> getWeightUseCaseProvider,
      Provider<SetWeightUseCase> setWeightUseCaseProvider,
      Provider<GetIsMetricUseCase> getIsMetricUseCaseProvider,
      Provider<SetIsMetricUseCase> setIsMetricUseCaseProvider,
      Provider<CommonApp> appProvider) {
    this.getHeightUseCaseProvider = getHeightUseCaseProvider;
    this.getWeightUseCaseProvider = getWeightUseCaseProvider;
    this.setWeightUseCaseProvider = setWeightUseCaseProvider;
    this.getIsMetricUseCaseProvider = getIsMetricUseCaseProvider;
    this.setIsMetricUseCaseProvider = setIsMetricUseCaseProvider;
    this.appProvider = appProvider;
  }

  /**
   * The six Provider parameters carry distinct type arguments, so reordering them fails at compile
   * time; the constructor receives them in the same order.
   */
  public static MembersInjector<SelectWeightViewModel> create(
      Provider<GetHeightUseCase> getHeightUseCaseProvider,
      Provider<GetWeightUseCase> getWeightUseCaseProvider,
      Provider<SetWeightUseCase> setWeightUseCaseProvider,
      Provider<GetIsMetricUseCase> getIsMetricUseCaseProvider,
      Provider<SetIsMetricUseCase> setIsMetricUseCaseProvider,
      Provider<CommonApp> appProvider) {
    return new SelectWeightViewModel_MembersInjector(getHeightUseCaseProvider, getWeightUseCaseProvider, setWeightUseCaseProvider, getIsMetricUseCaseProvider, setIsMetricUseCaseProvider, appProvider);
  }

  /**
   * A second call on the same view model asks all six providers again and overwrites the earlier
   * references.
   */
  @Override
  public void injectMembers(SelectWeightViewModel instance) {
    // Height reader first, then the weight getter and setter, then the unit-system pair, then app;
    // no step reads a field set by an earlier one, so the order matters only when a provider
    // throws and the later fields are left untouched.
    injectGetHeightUseCase(instance, getHeightUseCaseProvider.get());
    injectGetWeightUseCase(instance, getWeightUseCaseProvider.get());
    injectSetWeightUseCase(instance, setWeightUseCaseProvider.get());
    injectGetIsMetricUseCase(instance, getIsMetricUseCaseProvider.get());
    injectSetIsMetricUseCase(instance, setIsMetricUseCaseProvider.get());
    injectApp(instance, appProvider.get());
  }

  public static void injectGetHeightUseCase(SelectWeightViewModel instance,
      GetHeightUseCase getHeightUseCase) {
    instance.getHeightUseCase = getHeightUseCase;
  }

  public static void injectGetWeightUseCase(SelectWeightViewModel instance,
      GetWeightUseCase getWeightUseCase) {
    instance.getWeightUseCase = getWeightUseCase;
  }

  public static void injectSetWeightUseCase(SelectWeightViewModel instance,
      SetWeightUseCase setWeightUseCase) {
    instance.setWeightUseCase = setWeightUseCase;
  }

  /**
   * The unit-system getter and setter arrive through separate providers and separate fields; this
   * class does not check that they are non-null or related.
   */
  public static void injectGetIsMetricUseCase(SelectWeightViewModel instance,
      GetIsMetricUseCase getIsMetricUseCase) {
    instance.getIsMetricUseCase = getIsMetricUseCase;
  }

  public static void injectSetIsMetricUseCase(SelectWeightViewModel instance,
      SetIsMetricUseCase setIsMetricUseCase) {
    instance.setIsMetricUseCase = setIsMetricUseCase;
  }

  /**
   * Plain write with no return value; a null app is stored as it is.
   */
  public static void injectApp(SelectWeightViewModel instance, CommonApp app) {
    instance.app = app;
  }
}
