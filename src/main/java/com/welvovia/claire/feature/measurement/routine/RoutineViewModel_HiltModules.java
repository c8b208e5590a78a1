/*
 * Registers RoutineViewModel in two Dagger map multibindings keyed by its class: KeyModule
 * contributes a true entry, and BindsModule binds the view model itself as a ViewModel.
 */
package com.welvovia.claire.feature.measurement.routine;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Hilt module for @{link RoutineViewModel}
 */
public final class RoutineViewModel_HiltModules {
  private RoutineViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RoutineViewModel.class)
    public static boolean provide() {
      // The value holds no data; the entry's presence under the key is all it adds.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RoutineViewModel.class)
    public abstract ViewModel binds(RoutineViewModel vm);
  }
}
