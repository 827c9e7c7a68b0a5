/*
 * Wraps AuthorizationModule.provideNavigationLiveData as a Dagger Factory. Each get() calls that
 * method on the stored module and passes the result through a null check before returning it.
 */
package com.ralrivan.common.ui.authorization;

import androidx.lifecycle.MutableLiveData;

import com.common.models.Event;
import com.common.mvvm.BaseNavigation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthorizationModule_ProvideNavigationLiveDataFactory implements Factory<MutableLiveData<Event<BaseNavigation>>> {
  
  private final AuthorizationModule module;
  
  public AuthorizationModule_ProvideNavigationLiveDataFactory(final AuthorizationModule module) {
    this.module = module;
  }
  
  @Override
  public MutableLiveData<Event<BaseNavigation>> get() {
    return provideNavigationLiveData(module);
  }
  
  public static AuthorizationModule_ProvideNavigationLiveDataFactory create(
      final AuthorizationModule module) {
    return new AuthorizationModule_ProvideNavigationLiveDataFactory(module);
  }
  
  public static MutableLiveData<Event<BaseNavigation>> provideNavigationLiveData(
      final AuthorizationModule instance) {
    return Preconditions.checkNotNull(instance.provideNavigationLiveData(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
