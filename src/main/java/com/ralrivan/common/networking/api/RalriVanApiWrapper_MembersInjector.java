/*
 * Fills the one injectable field of a RalriVanApiWrapper, the app. The constructor or create
 * stores the Provider; injectMembers calls its get and hands the result to the static injectApp,
 * which only assigns the field and can also be called alone.
 */
package com.ralrivan.common.networking.api;

import com.ralrivan.common.CommonApp;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class RalriVanApiWrapper_MembersInjector implements MembersInjector<RalriVanApiWrapper> {
  private final Provider<CommonApp> appProvider;

  public RalriVanApiWrapper_MembersInjector(Provider<CommonApp> appProvider) {
    this.appProvider = appProvider;
  }

  public static MembersInjector<RalriVanApiWrapper> create(Provider<CommonApp> appProvider) {
    return new RalriVanApiWrapper_MembersInjector(appProvider);
  }

  @Override
  public void injectMembers(RalriVanApiWrapper instance) {
    injectApp(instance, appProvider.get());
  }

  public static void injectApp(RalriVanApiWrapper instance, CommonApp app) {
    instance.app = app;
  }
}
