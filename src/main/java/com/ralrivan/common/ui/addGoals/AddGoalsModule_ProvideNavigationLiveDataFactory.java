/*
 * Supplies AddGoalsModule's navigation live data, asking the stored module anew on each get and
 * refusing a null result.
 */
package com.ralrivan.common.ui.addGoals;

import androidx.lifecycle.MutableLiveData;
import com.common.models.Event;
import com.common.mvvm.Navigation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * DaggerAddGoalsComponent wraps this factory in DoubleCheck, so provideNavigationLiveData runs
 * once per component and not on every get.
 */
public final class AddGoalsModule_ProvideNavigationLiveDataFactory implements Factory<MutableLiveData<Event<Navigation>>> {
  private final AddGoalsModule module;

  public AddGoalsModule_ProvideNavigationLiveDataFactory(AddGoalsModule module) {
    this.module = module;
  }

  @Override
  public MutableLiveData<Event<Navigation>> get() {
    return provideNavigationLiveData(module);
  }

  public static AddGoalsModule_ProvideNavigationLiveDataFactory create(AddGoalsModule module) {
    return new AddGoalsModule_ProvideNavigationLiveDataFactory(module);
  }

  public static MutableLiveData<Event<Navigation>> provideNavigationLiveData(AddGoalsModule instance) {
    // checkNotNull throws NullPointerException with this message if the module method returns
    // null, so a null never reaches a view model.
    return Preconditions.checkNotNull(instance.provideNavigationLiveData(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
