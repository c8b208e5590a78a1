/*
 * Registers CycleTrackingSettingsViewModel under one string name in two multibindings. KeyModule
 * adds the name to a Set<String>, and BindsModule puts the view model into a Map<String,
 * ViewModel> under that same name. Private constructors stop instantiation, because only static or
 * abstract methods are used.
 */
package com.welvovia.claire.feature.settings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CycleTrackingSettingsViewModel_HiltModules {
  private CycleTrackingSettingsViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.welvovia.claire.feature.settings.CycleTrackingSettingsViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.welvovia.claire.feature.settings.CycleTrackingSettingsViewModel")
    public abstract ViewModel binds(CycleTrackingSettingsViewModel vm);
  }
}
