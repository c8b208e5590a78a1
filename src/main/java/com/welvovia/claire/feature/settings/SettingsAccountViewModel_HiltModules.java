/*
 * Names SettingsAccountViewModel once in a Set<String> via KeyModule and again as the key of its
 * Map<String, ViewModel> entry via BindsModule. Both strings are the class's fully qualified name
 * and must change together.
 */
package com.welvovia.claire.feature.settings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SettingsAccountViewModel_HiltModules {
  private SettingsAccountViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.welvovia.claire.feature.settings.SettingsAccountViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.welvovia.claire.feature.settings.SettingsAccountViewModel")
    public abstract ViewModel binds(SettingsAccountViewModel vm);
  }
}
