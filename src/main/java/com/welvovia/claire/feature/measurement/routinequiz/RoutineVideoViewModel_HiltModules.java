/*
 * Registers RoutineVideoViewModel in two Dagger map multibindings keyed by its class: KeyModule
 * contributes a true entry, and BindsModule binds the view model itself as a ViewModel.
 */
package com.welvovia.claire.feature.measurement.routinequiz;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Hilt module for @{link RoutineVideoViewModel}
 */
public final class RoutineVideoViewModel_HiltModules {
  private RoutineVideoViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RoutineVideoViewModel.class)
    public static boolean provide() {
      // The entry holds no data beyond its presence under RoutineVideoViewModel's key.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RoutineVideoViewModel.class)
    public abstract ViewModel binds(RoutineVideoViewModel vm);
  }
}
