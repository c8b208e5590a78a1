/*
 * Registers StepsGoalViewModel with Hilt under one lazy class key in two maps. BindsModule binds
 * the injected ViewModel into the ViewModel map, and KeyModule adds true to a boolean map, so the
 * key can be checked without building the ViewModel.
 */
package com.welvovia.claire.feature.onboarding.permissions;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class StepsGoalViewModel_HiltModules {
  private StepsGoalViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(StepsGoalViewModel.class)
    public abstract ViewModel binds(StepsGoalViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(StepsGoalViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
