/*
 * Fills WatchTutorialViewModel with the shared navigation LiveData and its use case.
 */
package com.ralrivan.common.ui.tutorials;

import androidx.lifecycle.MutableLiveData;
import com.ralrivan.common.domain.SetNeedToShowTutorialUseCase;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Holds one provider per field and reads each once per injectMembers; nothing it returns is kept
 * here.
 */
public final class WatchTutorialViewModel_MembersInjector implements MembersInjector<WatchTutorialViewModel> {
  private final Provider<MutableLiveData<TutorialNavigation>> navigateLiveDataProvider;

  private final Provider<SetNeedToShowTutorialUseCase> setNeedToShowTutorialUseCaseProvider;

  public WatchTutorialViewModel_MembersInjector(Provider<MutableLiveData<TutorialNavigation>> navigateLiveDataProvider,
      Provider<SetNeedToShowTutorialUseCase> setNeedToShowTutorialUseCaseProvider) {
    this.navigateLiveDataProvider = navigateLiveDataProvider;
    this.setNeedToShowTutorialUseCaseProvider = setNeedToShowTutorialUseCaseProvider;
  }

  public static MembersInjector<WatchTutorialViewModel> create(Provider<MutableLiveData<TutorialNavigation>> navigateLiveDataProvider,
      Provider<SetNeedToShowTutorialUseCase> setNeedToShowTutorialUseCaseProvider) {
    return new WatchTutorialViewModel_MembersInjector(navigateLiveDataProvider, setNeedToShowTutorialUseCaseProvider);
  }

  @Override
  public void injectMembers(WatchTutorialViewModel instance) {
    // Same order as the main tutorial injector: navigation first, then the use case; a provider
    // that throws leaves the later field unchanged.
    injectNavigateLiveData(instance, navigateLiveDataProvider.get());
    injectSetNeedToShowTutorialUseCase(instance, setNeedToShowTutorialUseCaseProvider.get());
  }

  /**
   * Static so a component can hand over its one shared navigation LiveData directly, as
   * DaggerTutorialComponent does; the old value is overwritten and null is not checked.
   */
  public static void injectNavigateLiveData(WatchTutorialViewModel instance, MutableLiveData<TutorialNavigation> navigateLiveData) {
    instance.navigateLiveData = navigateLiveData;
  }

  /**
   * The shown component passes a freshly built use case here on every injection, so this view
   * model and TutorialMainViewModel never hold the same use case object.
   */
  public static void injectSetNeedToShowTutorialUseCase(WatchTutorialViewModel instance, SetNeedToShowTutorialUseCase setNeedToShowTutorialUseCase) {
    instance.setNeedToShowTutorialUseCase = setNeedToShowTutorialUseCase;
  }
}
