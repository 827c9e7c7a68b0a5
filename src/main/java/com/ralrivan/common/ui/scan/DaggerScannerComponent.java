/*
 * Wires the QR scanner screen: it takes the authorization manager and the app from an
 * AppComponent and writes them into ScannerActivityViewModel. ScannerModule adds no bindings.
 * Callers get an instance through Builder.
 */
package com.ralrivan.common.ui.scan;

import com.ralrivan.common.AppComponent;
import com.ralrivan.common.ui.BaseAuthorizedActivityViewModel_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerScannerComponent implements ScannerComponent {
  private final AppComponent appComponent;

  private DaggerScannerComponent(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(ScannerActivityViewModel viewModel) {
    injectScannerActivityViewModel(viewModel);
  }

  private ScannerActivityViewModel injectScannerActivityViewModel(
      ScannerActivityViewModel instance) {
    BaseAuthorizedActivityViewModel_MembersInjector.injectAuthorizationManager(instance, Preconditions.checkNotNull(appComponent.provideAuthorizationManager(), "Cannot return null from a non-@Nullable component method"));
    ScannerActivityViewModel_MembersInjector.injectApp(instance, Preconditions.checkNotNull(appComponent.provideCommonApp(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * The module has no bindings, so it is accepted and not kept.
     */
    @Deprecated
    public Builder scannerModule(ScannerModule scannerModule) {
      Preconditions.checkNotNull(scannerModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ScannerComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerScannerComponent(appComponent);
    }
  }
}
