/*
 * Registers DaysyTrackingViewModel with Hilt's view model lookup. BindsModule adds the view model
 * to a map of ViewModel keyed by its fully qualified class name, and KeyModule adds that same name
 * to a set of strings.
 */
package com.welvovia.claire.feature.tracking.daysy;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DaysyTrackingViewModel_HiltModules {
  private DaysyTrackingViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key and the string in KeyModule.provide are separate literals that must stay
     * identical. Moving or renaming the class means changing both.
     */
    @Binds
    @IntoMap
    @StringKey("com.welvovia.claire.feature.tracking.daysy.DaysyTrackingViewModel")
    public abstract ViewModel binds(DaysyTrackingViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.welvovia.claire.feature.tracking.daysy.DaysyTrackingViewModel";
    }
  }
}
