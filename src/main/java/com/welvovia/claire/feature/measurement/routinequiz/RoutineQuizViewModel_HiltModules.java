/*
 * Registers RoutineQuizViewModel in two Dagger map multibindings keyed by its class: KeyModule
 * contributes a true entry, and BindsModule binds the view model itself as a ViewModel.
 */
package com.welvovia.claire.feature.measurement.routinequiz;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Hilt module for @{link RoutineQuizViewModel}
 */
public final class RoutineQuizViewModel_HiltModules {
  private RoutineQuizViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RoutineQuizViewModel.class)
    public static boolean provide() {
      // The entry holds no data beyond its presence under RoutineQuizViewModel's key.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RoutineQuizViewModel.class)
    public abstract ViewModel binds(RoutineQuizViewModel vm);
  }
}
