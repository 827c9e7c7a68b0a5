/*
 * Supplies the tutorial navigation LiveData from TutorialModule; DaggerTutorialComponent keeps one
 * instance per component.
 */
package com.ralrivan.common.ui.tutorials;

import androidx.lifecycle.MutableLiveData;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TutorialModule_ProvideNavigationLiveDataFactory implements Factory<MutableLiveData<TutorialNavigation>> {
  // Fixed at construction; its provideNavigationLiveData runs on every get, and this factory keeps
  // no result between calls.
  private final TutorialModule module;

  public TutorialModule_ProvideNavigationLiveDataFactory(TutorialModule module) {
    this.module = module;
  }

  @Override
  public MutableLiveData<TutorialNavigation> get() {
    // Routes through the static method, so get and direct static callers share one null check.
    return provideNavigationLiveData(module);
  }

  public static TutorialModule_ProvideNavigationLiveDataFactory create(TutorialModule module) {
    return new TutorialModule_ProvideNavigationLiveDataFactory(module);
  }

  public static MutableLiveData<TutorialNavigation> provideNavigationLiveData(TutorialModule instance) {
    // A null from the module becomes a NullPointerException with this message, so the shared
    // navigation provider never holds null.
    return Preconditions.checkNotNull(instance.provideNavigationLiveData(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
