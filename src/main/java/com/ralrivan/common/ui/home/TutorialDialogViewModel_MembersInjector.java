/*
 * Fills the single navigateLiveData field of an already built TutorialDialogViewModel with the
 * MutableLiveData returned by its provider. The view model can rely on that field only after
 * injectMembers returns.
 */
package com.ralrivan.common.ui.home;

import androidx.lifecycle.MutableLiveData;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TutorialDialogViewModel_MembersInjector implements MembersInjector<TutorialDialogViewModel> {
  private final Provider<MutableLiveData<TutorialNavigation>> navigateLiveDataProvider;

  public TutorialDialogViewModel_MembersInjector(
      Provider<MutableLiveData<TutorialNavigation>> navigateLiveDataProvider) {
    this.navigateLiveDataProvider = navigateLiveDataProvider;
  }

  public static MembersInjector<TutorialDialogViewModel> create(
      Provider<MutableLiveData<TutorialNavigation>> navigateLiveDataProvider) {
    return new TutorialDialogViewModel_MembersInjector(navigateLiveDataProvider);
  }

  @Override
  public void injectMembers(TutorialDialogViewModel instance) {
    // The provider is asked again on every call, so each dialog view model gets whatever the
    // provider returns at that moment.
    injectNavigateLiveData(instance, navigateLiveDataProvider.get());
  }

  public static void injectNavigateLiveData(TutorialDialogViewModel instance,
      MutableLiveData<TutorialNavigation> navigateLiveData) {
    instance.navigateLiveData = navigateLiveData;
  }
}
