/*
 * Dagger members injector for ModelManager. It writes the protected app and commonApp fields
 * directly, which works because it lives in the same package. Each injectMembers call pulls one
 * value from each provider.
 */
package com.ralrivan.common.managers;

import android.app.Application;

import com.ralrivan.common.CommonApp;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModelManager_MembersInjector implements MembersInjector<ModelManager> {
  private final Provider<Application> appProvider;

  private final Provider<CommonApp> commonAppProvider;

  public ModelManager_MembersInjector(Provider<Application> appProvider,
      Provider<CommonApp> commonAppProvider) {
    this.appProvider = appProvider;
    this.commonAppProvider = commonAppProvider;
  }

  public static MembersInjector<ModelManager> create(Provider<Application> appProvider,
      Provider<CommonApp> commonAppProvider) {
    return new ModelManager_MembersInjector(appProvider, commonAppProvider);
  }

  @Override
  public void injectMembers(ModelManager instance) {
    // app is set before commonApp. Whether the same instances are reused across calls depends on
    // how the providers are scoped.
    injectApp(instance, appProvider.get());
    injectCommonApp(instance, commonAppProvider.get());
  }

  /**
   * Static form that assigns a given Application without going through a provider.
   */
  public static void injectApp(ModelManager instance, Application app) {
    instance.app = app;
  }

  public static void injectCommonApp(ModelManager instance, CommonApp commonApp) {
    instance.commonApp = commonApp;
  }
}
