/*
 * Constructs GetScanUploadModelUseCase, which needs no dependencies, so a single stateless factory
 * is shared.
 */
package com.ralrivan.common.domain.amplify;

import dagger.internal.Factory;

public final class GetScanUploadModelUseCase_Factory implements Factory<GetScanUploadModelUseCase> {
  /**
   * One instance suffices because the factory holds no state.
   */
  private static final GetScanUploadModelUseCase_Factory INSTANCE = new GetScanUploadModelUseCase_Factory();

  @Override
  public GetScanUploadModelUseCase get() {
    // Still a new use case per call, though the factory itself is shared.
    return newInstance();
  }

  public static GetScanUploadModelUseCase_Factory create() {
    return INSTANCE;
  }

  public static GetScanUploadModelUseCase newInstance() {
    return new GetScanUploadModelUseCase();
  }
}
