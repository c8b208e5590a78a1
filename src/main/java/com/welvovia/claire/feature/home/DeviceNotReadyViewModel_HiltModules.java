/*
 * Registers DeviceNotReadyViewModel in two multibindings. BindsModule maps its class name to it as
 * a ViewModel, and KeyModule adds that same name to a set of strings.
 */
package com.welvovia.claire.feature.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DeviceNotReadyViewModel_HiltModules {
  private DeviceNotReadyViewModel_HiltModules() {}

  @Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * The key is a literal string, so it does not follow a rename or package move of the class,
     * and the string in KeyModule is a separate copy.
     */
    @Binds
    @IntoMap
    @StringKey("com.welvovia.claire.feature.home.DeviceNotReadyViewModel")
    public abstract ViewModel binds(DeviceNotReadyViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      return "com.welvovia.claire.feature.home.DeviceNotReadyViewModel";
    }
  }
}
