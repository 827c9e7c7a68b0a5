/*
 * Sets the injectable fields of a SelectHeightViewModel from five providers: the height and
 * unit-system getters and setters and the app object. injectMembers calls get() on each provider
 * once per call and passes the result to a static setter, in the order DaggerSetupComponent sets
 * them; DaggerSetupComponent also calls the static setters directly with values it resolved itself.
 * They assign the SelectHeightViewModel fields directly, so those fields must stay visible within
 * this package.
 */
package com.ralrivan.common.ui.setup;

import com.ralrivan.common.CommonApp;
import com.ralrivan.common.domain.GetHeightUseCase;
import com.ralrivan.common.domain.GetIsMetricUseCase;
import com.ralrivan.common.domain.SetHeightUseCase;
import com.ralrivan.common.domain.SetIsMetricUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectHeightViewModel_MembersInjector implements MembersInjector<SelectHeightViewModel> {
  private final Provider<GetHeightUseCase> getHeightUseCaseProvider;

  private final Provider<SetHeightUseCase> setHeightUseCaseProvider;

  private final Provider<GetIsMetricUseCase> getIsMetricUseCaseProvider;

  private final Provider<SetIsMetricUseCase> setIsMetricUseCaseProvider;

  private final Provider<CommonApp> appProvider;

  public SelectHeightViewModel_MembersInjector(
      Provider<GetHeightUseCase> getHeightUseCaseProvider,
      Provider<SetHeightUseCase> setHeightUseCaseProvider,
      Provider<GetIsMetricUseCase> getIsMetricUseCaseProvider,
      Provider<SetIsMetricUseCase> setIsMetricUseCaseProvider,
      Provider<CommonApp> appProvider) {
    this.getHeightUseCaseProvider = getHeightUseCaseProvider;
    this.setHeightUseCaseProvider = setHeightUseCaseProvider;
    this.getIsMetricUseCaseProvider = getIsMetricUseCaseProvider;
    this.setIsMetricUseCaseProvider = setIsMetricUseCaseProvider;
    this.appProvider = appProvider;
  }

  public static MembersInjector<SelectHeightViewModel> create(
      Provider<GetHeightUseCase> getHeightUseCaseProvider,
      Provider<SetHeightUseCase> setHeightUseCaseProvider,
      Provider<GetIsMetricUseCase> getIsMetricUseCaseProvider,
      Provider<SetIsMetricUseCase> setIsMetricUseCaseProvider,
      Provider<CommonApp> appProvider) {
    return new SelectHeightViewModel_MembersInjector(getHeightUseCaseProvider, setHeightUseCaseProvider, getIsMetricUseCaseProvider, setIsMetricUseCaseProvider, appProvider);
  }

  @Override
  public void injectMembers(SelectHeightViewModel instance) {
    injectGetHeightUseCase(instance, getHeightUseCaseProvider.get());
    injectSetHeightUseCase(instance, setHeightUseCaseProvider.get());
    injectGetIsMetricUseCase(instance, getIsMetricUseCaseProvider.get());
    injectSetIsMetricUseCase(instance, setIsMetricUseCaseProvider.get());
    injectApp(instance, appProvider.get());
  }

  public static void injectGetHeightUseCase(SelectHeightViewModel instance,
      GetHeightUseCase getHeightUseCase) {
    instance.getHeightUseCase = getHeightUseCase;
  }

  public static void injectSetHeightUseCase(SelectHeightViewModel instance,
      SetHeightUseCase setHeightUseCase) {
    instance.setHeightUseCase = setHeightUseCase;
  }

  public static void injectGetIsMetricUseCase(SelectHeightViewModel instance,
      GetIsMetricUseCase getIsMetricUseCase) {
    instance.getIsMetricUseCase = getIsMetricUseCase;
  }

  public static void injectSetIsMetricUseCase(SelectHeightViewModel instance,
      SetIsMetricUseCase setIsMetricUseCase) {
    instance.setIsMetricUseCase = setIsMetricUseCase;
  }

  public static void injectApp(SelectHeightViewModel instance, CommonApp app) {
    instance.app = app;
  }
}
