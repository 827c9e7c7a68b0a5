/*
 * Wraps HomeModule's provideScanIdObservable so that each get returns the module's Observable of
 * optional strings, calling the module again every time.
 */
package com.ralrivan.common.ui.home;

import com.google.common.base.Optional;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

public final class HomeModule_ProvideScanIdObservableFactory implements Factory<Observable<Optional<String>>> {
  private final HomeModule module;

  public HomeModule_ProvideScanIdObservableFactory(HomeModule module) {
    this.module = module;
  }

  @Override
  public Observable<Optional<String>> get() {
    return provideScanIdObservable(module);
  }

  public static HomeModule_ProvideScanIdObservableFactory create(HomeModule module) {
    return new HomeModule_ProvideScanIdObservableFactory(module);
  }

  public static Observable<Optional<String>> provideScanIdObservable(HomeModule instance) {
    // A null from the module throws NullPointerException here, so an absent id has to travel as an
    // empty Optional inside the stream instead.
    return Preconditions.checkNotNull(instance.provideScanIdObservable(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
