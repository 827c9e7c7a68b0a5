/*
 * Wraps SetupModule.provideNavigationLiveData as a Dagger Factory. Each get() calls that method on
 * the stored module and passes the result through a null check before returning it.
 */
package com.ralrivan.common.ui.setup;

import androidx.lifecycle.MutableLiveData;

import com.common.models.Event;
import com.common.mvvm.Navigation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SetupModule_ProvideNavigationLiveDataFactory implements Factory<MutableLiveData<Event<Navigation>>> {
  
  private final SetupModule module;
  
  public SetupModule_ProvideNavigationLiveDataFactory(final SetupModule module) {
    this.module = module;
  }
  
  @Override
  public MutableLiveData<Event<Navigation>> get() {
    return provideNavigationLiveData(module);
  }
  
  public static SetupModule_ProvideNavigationLiveDataFactory create(final SetupModule module) {
    return new SetupModule_ProvideNavigationLiveDataFactory(module);
  }
  
  public static MutableLiveData<Event<Navigation>> provideNavigationLiveData(
      final SetupModule instance) {
    // A null from the module method throws a NullPointerException carrying this message, so
    // callers of get() never receive null.
    return Preconditions.checkNotNull(instance.provideNavigationLiveData(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
