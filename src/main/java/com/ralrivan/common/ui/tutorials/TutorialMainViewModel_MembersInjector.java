/*
 * Fills TutorialMainViewModel with the shared navigation LiveData and its use case.
 */
package com.ralrivan.common.ui.tutorials;

import androidx.lifecycle.MutableLiveData;
import com.ralrivan.common.domain.SetNeedToShowTutorialUseCase;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * One provider per field, read fresh on each injectMembers; the injector itself keeps no LiveData
 * or use case between calls.
 */
public final class TutorialMainViewModel_MembersInjector implements MembersInjector<TutorialMainViewModel> {
  private final Provider<MutableLiveData<TutorialNavigation>> navigateLiveDataProvider;

  private final Provider<SetNeedToShowTutorialUseCase> setNeedToShowTutorialUseCaseProvider;

  public TutorialMainViewModel_MembersInjector(Provider<MutableLiveData<TutorialNavigation>> navigateLiveDataProvider,
      Provider<SetNeedToShowTutorialUseCase> setNeedToShowTutorialUseCaseProvider) {
    this.navigateLiveDataProvider = navigateLiveDataProvider;
    this.setNeedToShowTutorialUseCaseProvider = setNeedToShowTutorialUseCaseProvider;
  }

  public static MembersInjector<TutorialMainViewModel> create(Provider<MutableLiveData<TutorialNavigation>> navigateLiveDataProvider,
      Provider<SetNeedToShowTutorialUseCase> setNeedToShowTutorialUseCaseProvider) {
    return new TutorialMainViewModel_MembersInjector(navigateLiveDataProvider, setNeedToShowTutorialUseCaseProvider);
  }

  @Override
  public void injectMembers(TutorialMainViewModel instance) {
    // Navigation is set before the use case; if the navigation provider throws, the use case field
    // is left as it was.
    injectNavigateLiveData(instance, navigateLiveDataProvider.get());
    injectSetNeedToShowTutorialUseCase(instance, setNeedToShowTutorialUseCaseProvider.get());
  }

  /**
   * Static so DaggerTutorialComponent can pass the LiveData it shares among the tutorial view
   * models without building this injector; null is stored unchecked.
   */
  public static void injectNavigateLiveData(TutorialMainViewModel instance, MutableLiveData<TutorialNavigation> navigateLiveData) {
    instance.navigateLiveData = navigateLiveData;
  }

  /**
   * Overwrites the field on every call, so injecting twice swaps in whatever use case comes next,
   * a newly built one in the shown component.
   */
  public static void injectSetNeedToShowTutorialUseCase(TutorialMainViewModel instance, SetNeedToShowTutorialUseCase setNeedToShowTutorialUseCase) {
    instance.setNeedToShowTutorialUseCase = setNeedToShowTutorialUseCase;
  }
}
