/*
 * Exposes SetupModule.provideSetupCompletedEmitterPubSub as a Dagger Factory. Each get() calls the
 * module method again, so whether the same PublishSubject of SetupSteps comes back depends on that
 * method, not on this class.
 */
package com.ralrivan.common.ui.setup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.subjects.PublishSubject;

public final class SetupModule_ProvideSetupCompletedEmitterPubSubFactory implements Factory<PublishSubject<SetupActivityViewModel.SetupSteps>> {
  
  private final SetupModule module;
  
  public SetupModule_ProvideSetupCompletedEmitterPubSubFactory(final SetupModule module) {
    this.module = module;
  }
  
  @Override
  public PublishSubject<SetupActivityViewModel.SetupSteps> get() {
    return provideSetupCompletedEmitterPubSub(module);
  }
  
  public static SetupModule_ProvideSetupCompletedEmitterPubSubFactory create(
      final SetupModule module) {
    return new SetupModule_ProvideSetupCompletedEmitterPubSubFactory(module);
  }
  
  public static PublishSubject<SetupActivityViewModel.SetupSteps> provideSetupCompletedEmitterPubSub(
      final SetupModule instance) {
    // Rejects a null result with a NullPointerException carrying the fixed message, before it
    // could be stored as the setup-completed emitter.
    return Preconditions.checkNotNull(instance.provideSetupCompletedEmitterPubSub(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
