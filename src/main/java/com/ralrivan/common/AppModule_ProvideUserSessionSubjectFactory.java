/*
 * Adapts AppModule.provideUserSessionSubject to Dagger's Factory interface. create wraps a module,
 * and get delegates to the static provideUserSessionSubject, which calls the module each time and
 * rejects a null result.
 */
package com.ralrivan.common;

import com.ralrivan.common.networking.UserSessionEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.subjects.Subject;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class AppModule_ProvideUserSessionSubjectFactory implements Factory<Subject<UserSessionEvent>> {
  private final AppModule module;

  public AppModule_ProvideUserSessionSubjectFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Subject<UserSessionEvent> get() {
    return provideUserSessionSubject(module);
  }

  public static AppModule_ProvideUserSessionSubjectFactory create(AppModule module) {
    return new AppModule_ProvideUserSessionSubjectFactory(module);
  }

  public static Subject<UserSessionEvent> provideUserSessionSubject(AppModule instance) {
    // Preconditions.checkNotNull throws with this message if the module returns null, so get never
    // hands out null.
    return Preconditions.checkNotNull(instance.provideUserSessionSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
