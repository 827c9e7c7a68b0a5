/*
 * Supplies the share flow's navigation LiveData from ShareModule; DaggerShareComponent wraps it in
 * DoubleCheck so that one component hands out a single instance.
 */
package com.ralrivan.common.ui.share;

import androidx.lifecycle.MutableLiveData;
import com.common.models.Event;
import com.common.mvvm.Navigation;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShareModule_ProvideNavigationLiveDataFactory implements Factory<MutableLiveData<Event<Navigation>>> {
  // Fixed at construction; its provideNavigationLiveData method is called again on every get, so
  // this factory keeps no instance of its own.
  private final ShareModule module;

  public ShareModule_ProvideNavigationLiveDataFactory(ShareModule module) {
    this.module = module;
  }

  @Override
  public MutableLiveData<Event<Navigation>> get() {
    // Delegates to the static method, so code holding only the module gets the same checked result
    // without building a factory.
    return provideNavigationLiveData(module);
  }

  public static ShareModule_ProvideNavigationLiveDataFactory create(ShareModule module) {
    return new ShareModule_ProvideNavigationLiveDataFactory(module);
  }

  public static MutableLiveData<Event<Navigation>> provideNavigationLiveData(ShareModule instance) {
    // Throws NullPointerException with this message when the module returns null, so a Provider
    // built on this factory never yields null.
    return Preconditions.checkNotNull(instance.provideNavigationLiveData(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
