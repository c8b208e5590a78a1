/*
 * Gives SettingsMainViewModel a single string name used twice: KeyModule adds it to a Set<String>,
 * and BindsModule keys the view model's Map<String, ViewModel> entry with it. Keep the two strings
 * identical.
 */
package com.welvovia.claire.feature.settings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SettingsMainViewModel_HiltModules {
  private SettingsMainViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.welvovia.claire.feature.settings.SettingsMainViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.welvovia.claire.feature.settings.SettingsMainViewModel")
    public abstract ViewModel binds(SettingsMainViewModel vm);
  }
}
