/*
 * Assigns the app and observeAllBodyType fields of an existing MeasureTypeManager from two stored
 * providers, each read once per injectMembers call. Either field can also be set by itself through
 * its static method.
 */
package com.ralrivan.common.managers;

import com.ralrivan.common.CommonApp;
import com.ralrivan.common.domain.ObserveAllBodyType;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes fields directly, so both must be non-private members of MeasureTypeManager in this
 * package.
 */
public final class MeasureTypeManager_MembersInjector implements MembersInjector<MeasureTypeManager> {
  private final Provider<CommonApp> appProvider;

  private final Provider<ObserveAllBodyType> observeAllBodyTypeProvider;

  public MeasureTypeManager_MembersInjector(Provider<CommonApp> appProvider,
      Provider<ObserveAllBodyType> observeAllBodyTypeProvider) {
    this.appProvider = appProvider;
    this.observeAllBodyTypeProvider = observeAllBodyTypeProvider;
  }

  public static MembersInjector<MeasureTypeManager> create(Provider<CommonApp> appProvider,
      Provider<ObserveAllBodyType> observeAllBodyTypeProvider) {
    // Wraps the providers; neither is resolved until injectMembers.
    return new MeasureTypeManager_MembersInjector(appProvider, observeAllBodyTypeProvider);
  }

  @Override
  public void injectMembers(MeasureTypeManager instance) {
    // App first, then observeAllBodyType; both stay unset until this call returns.
    injectApp(instance, appProvider.get());
    injectObserveAllBodyType(instance, observeAllBodyTypeProvider.get());
  }

  public static void injectApp(MeasureTypeManager instance, CommonApp app) {
    // Plain assignment that overwrites any earlier app reference with no null check.
    instance.app = app;
  }

  public static void injectObserveAllBodyType(MeasureTypeManager instance,
      ObserveAllBodyType observeAllBodyType) {
    instance.observeAllBodyType = observeAllBodyType;
  }
}
