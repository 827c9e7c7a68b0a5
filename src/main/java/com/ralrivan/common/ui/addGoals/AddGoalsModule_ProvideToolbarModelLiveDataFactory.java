/*
 * Supplies AddGoalsModule's toolbar model live data, asking the stored module anew on each get
 * and refusing a null result.
 */
package com.ralrivan.common.ui.addGoals;

import androidx.lifecycle.MutableLiveData;
import com.ralrivan.common.models.ToolbarModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * DaggerAddGoalsComponent caches this factory's first result with DoubleCheck, so every view model
 * of one component gets the same toolbar live data.
 */
public final class AddGoalsModule_ProvideToolbarModelLiveDataFactory implements Factory<MutableLiveData<ToolbarModel>> {
  private final AddGoalsModule module;

  public AddGoalsModule_ProvideToolbarModelLiveDataFactory(AddGoalsModule module) {
    this.module = module;
  }

  @Override
  public MutableLiveData<ToolbarModel> get() {
    return provideToolbarModelLiveData(module);
  }

  public static AddGoalsModule_ProvideToolbarModelLiveDataFactory create(AddGoalsModule module) {
    return new AddGoalsModule_ProvideToolbarModelLiveDataFactory(module);
  }

  public static MutableLiveData<ToolbarModel> provideToolbarModelLiveData(AddGoalsModule instance) {
    // A null from the module fails here with NullPointerException and this message, before any
    // view model receives it.
    return Preconditions.checkNotNull(instance.provideToolbarModelLiveData(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
