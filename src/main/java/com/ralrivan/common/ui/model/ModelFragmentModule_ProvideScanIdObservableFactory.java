/*
 * Turns a ModelFragmentModule into a Dagger Factory for the scan-id Observable. get delegates to
 * the static provideScanIdObservable, which calls the module each time and throws
 * NullPointerException if the module returns null.
 */
package com.ralrivan.common.ui.model;

import com.google.common.base.Optional;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

public final class ModelFragmentModule_ProvideScanIdObservableFactory implements Factory<Observable<Optional<String>>> {
  private final ModelFragmentModule module;

  public ModelFragmentModule_ProvideScanIdObservableFactory(ModelFragmentModule module) {
    this.module = module;
  }

  @Override
  public Observable<Optional<String>> get() {
    return provideScanIdObservable(module);
  }

  public static ModelFragmentModule_ProvideScanIdObservableFactory create(
      ModelFragmentModule module) {
    return new ModelFragmentModule_ProvideScanIdObservableFactory(module);
  }

  /**
   * Performs no caching, so repeated get calls ask the module again; any sharing comes from the
   * DoubleCheck wrapper in DaggerModelFragmentComponent.
   */
  public static Observable<Optional<String>> provideScanIdObservable(ModelFragmentModule instance) {
    return Preconditions.checkNotNull(instance.provideScanIdObservable(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
