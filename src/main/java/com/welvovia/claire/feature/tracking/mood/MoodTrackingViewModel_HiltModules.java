/*
 * Adds MoodTrackingViewModel to Dagger's string-keyed map of ViewModel through BindsModule, and
 * adds its class name to a set of strings through KeyModule.
 */
package com.welvovia.claire.feature.tracking.mood;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MoodTrackingViewModel_HiltModules {
  private MoodTrackingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.welvovia.claire.feature.tracking.mood.MoodTrackingViewModel")
    public abstract ViewModel binds(MoodTrackingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.welvovia.claire.feature.tracking.mood.MoodTrackingViewModel";
    }
  }
}
