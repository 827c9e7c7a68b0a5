/*
 * Adapts AppModule.provideNetworkErrorHandler to Dagger's Factory interface. create wraps a module, and get
 * delegates to the static provideNetworkErrorHandler, which calls the module each time and rejects a null
 * result.
 */
package com.ralrivan.common;

import com.common.network.NetworkErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class AppModule_ProvideNetworkErrorHandlerFactory implements Factory<NetworkErrorHandler> {
  private final AppModule module;

  public AppModule_ProvideNetworkErrorHandlerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public NetworkErrorHandler get() {
    return provideNetworkErrorHandler(module);
  }

  public static AppModule_ProvideNetworkErrorHandlerFactory create(AppModule module) {
    return new AppModule_ProvideNetworkErrorHandlerFactory(module);
  }

  public static NetworkErrorHandler provideNetworkErrorHandler(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideNetworkErrorHandler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
