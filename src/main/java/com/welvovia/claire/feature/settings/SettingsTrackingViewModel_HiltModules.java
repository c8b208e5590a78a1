/*
 * SettingsTrackingViewModel is registered with Hilt in two parts. BindsModule maps a class-name
 * string to the view model in the ViewModel map, and KeyModule adds that string to the key set.
 * Hilt pairs the two by this name, so the two literals must match exactly.
 */
package com.welvovia.claire.feature.settings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Registers SettingsTrackingViewModel: the map key and the set entry both carry its fully qualified class name.
 */
public final class SettingsTrackingViewModel_HiltModules {
  private SettingsTrackingViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map value comes from Dagger's own binding for SettingsTrackingViewModel, exposed here as
     * a plain ViewModel.
     */
    @Binds
    @IntoMap
    @StringKey("com.welvovia.claire.feature.settings.SettingsTrackingViewModel")
    public abstract ViewModel binds(SettingsTrackingViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.welvovia.claire.feature.settings.SettingsTrackingViewModel";
    }
  }
}
