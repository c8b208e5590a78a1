/*
 * Registers DermatitisTrackingViewModel with Dagger in two ways. BindsModule puts the view model
 * into a map of ViewModel keyed by its fully qualified class name, and KeyModule adds that same
 * name to a set of strings.
 */
package com.welvovia.claire.feature.tracking.dermatitis;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DermatitisTrackingViewModel_HiltModules {
  private DermatitisTrackingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Both string literals in this file are identical, so moving or renaming the class means
     * changing the two together.
     */
    @Binds
    @IntoMap
    @StringKey("com.welvovia.claire.feature.tracking.dermatitis.DermatitisTrackingViewModel")
    public abstract ViewModel binds(DermatitisTrackingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.welvovia.claire.feature.tracking.dermatitis.DermatitisTrackingViewModel";
    }
  }
}
