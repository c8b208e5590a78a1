/*
 * Registers HomeViewModel in two multibindings. BindsModule maps its fully qualified class name to
 * it as a ViewModel, and KeyModule adds that same name to a set of strings.
 */
package com.welvovia.claire.feature.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HomeViewModel_HiltModules {
  private HomeViewModel_HiltModules() {}

  @Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.welvovia.claire.feature.home.HomeViewModel")
    public abstract ViewModel binds(HomeViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {}

    /**
     * Returns the same literal as the map key above. Both are plain strings, so neither follows a
     * rename of HomeViewModel.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.welvovia.claire.feature.home.HomeViewModel";
    }
  }
}
