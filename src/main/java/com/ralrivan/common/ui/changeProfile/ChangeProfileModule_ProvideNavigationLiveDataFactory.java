/*
 * Supplies ChangeProfileModule's navigation live data, asking the stored module anew on each get
 * and refusing a null result.
 */
package com.ralrivan.common.ui.changeProfile;

import androidx.lifecycle.MutableLiveData;
import com.common.models.Event;
import com.common.mvvm.Navigation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory that holds no value of its own: each get calls the module method again, so only a
 * caching wrapper such as DoubleCheck turns it into one shared live data.
 */
public final class ChangeProfileModule_ProvideNavigationLiveDataFactory implements Factory<MutableLiveData<Event<Navigation>>> {
  private final ChangeProfileModule module;

  public ChangeProfileModule_ProvideNavigationLiveDataFactory(ChangeProfileModule module) {
    this.module = module;
  }

  @Override
  public MutableLiveData<Event<Navigation>> get() {
    return provideNavigationLiveData(module);
  }

  public static ChangeProfileModule_ProvideNavigationLiveDataFactory create(ChangeProfileModule module) {
    return new ChangeProfileModule_ProvideNavigationLiveDataFactory(module);
  }

  /**
   * Static form used when a module instance is already at hand; checkNotNull throws
   * NullPointerException with this message if the module method returns null.
   */
  public static MutableLiveData<Event<Navigation>> provideNavigationLiveData(ChangeProfileModule instance) {
    return Preconditions.checkNotNull(instance.provideNavigationLiveData(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
