/*
 * Creates AmplifyLogoutUseCase objects, which depend on seven collaborators: the authorization,
 * profile, settings, model, measure-type and measurements managers plus the CommonApp. The factory
 * stores one provider per collaborator at construction, and get() resolves all seven and passes
 * them to newInstance, which calls the use case constructor. The constructor, create, get and
 * newInstance all use the same parameter order, so adding or moving a dependency means changing
 * all four together.
 */
package com.ralrivan.common.domain.amplify;

import com.ralrivan.common.CommonApp;
import com.ralrivan.common.managers.AuthorizationManager;
import com.ralrivan.common.managers.MeasureTypeManager;
import com.ralrivan.common.managers.MeasurementsManager;
import com.ralrivan.common.managers.ModelManager;
import com.ralrivan.common.managers.ProfileManager;
import com.ralrivan.common.managers.SettingsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AmplifyLogoutUseCase_Factory implements Factory<AmplifyLogoutUseCase> {
  private final Provider<AuthorizationManager> authManagerProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<ModelManager> modelManagerProvider;

  private final Provider<CommonApp> commonAppProvider;

  private final Provider<MeasureTypeManager> measureTypeManagerProvider;

  private final Provider<MeasurementsManager> measurementsManagerProvider;

  /**
   * Providers are stored exactly as passed, with no null checks; a null one only fails when get()
   * dereferences it.
   */
  public AmplifyLogoutUseCase_Factory(Provider<AuthorizationManager> authManagerProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<ModelManager> modelManagerProvider, Provider<CommonApp> commonAppProvider,
      Provider<MeasureTypeManager> measureTypeManagerProvider,
      Provider<MeasurementsManager> measurementsManagerProvider) {
    this.authManagerProvider = authManagerProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.modelManagerProvider = modelManagerProvider;
    this.commonAppProvider = commonAppProvider;
    this.measureTypeManagerProvider = measureTypeManagerProvider;
    this.measurementsManagerProvider = measurementsManagerProvider;
  }

  @Override
  public AmplifyLogoutUseCase get() {
    // All seven providers are called on every invocation, left to right in the order written here;
    // if one throws, the ones after it are not called and no use case is returned.
    return newInstance(authManagerProvider.get(), profileManagerProvider.get(), settingsManagerProvider.get(), modelManagerProvider.get(), commonAppProvider.get(), measureTypeManagerProvider.get(), measurementsManagerProvider.get());
  }

  /**
   * Static alternative to the constructor that takes the same seven providers in the same order.
   */
  public static AmplifyLogoutUseCase_Factory create(
      Provider<AuthorizationManager> authManagerProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<ModelManager> modelManagerProvider, Provider<CommonApp> commonAppProvider,
      Provider<MeasureTypeManager> measureTypeManagerProvider,
      Provider<MeasurementsManager> measurementsManagerProvider) {
    return new AmplifyLogoutUseCase_Factory(authManagerProvider, profileManagerProvider, settingsManagerProvider, modelManagerProvider, commonAppProvider, measureTypeManagerProvider, measurementsManagerProvider);
  }

  /**
   * Each of the seven parameters has a distinct type, so a swapped argument fails to compile
   * rather than silently passing the wrong collaborator.
   */
  public static AmplifyLogoutUseCase newInstance(AuthorizationManager authManager,
      ProfileManager profileManager, SettingsManager settingsManager, ModelManager modelManager,
      CommonApp commonApp, MeasureTypeManager measureTypeManager,
      MeasurementsManager measurementsManager) {
    return new AmplifyLogoutUseCase(authManager, profileManager, settingsManager, modelManager, commonApp, measureTypeManager, measurementsManager);
  }
}
