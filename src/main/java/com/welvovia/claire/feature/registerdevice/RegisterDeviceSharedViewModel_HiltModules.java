/*
 * Registers RegisterDeviceSharedViewModel for Hilt's view model lookup. BindsModule contributes
 * the instance to a String-keyed ViewModel map, and KeyModule adds the matching class-name string
 * to the key set that accompanies that map.
 */
package com.welvovia.claire.feature.registerdevice;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RegisterDeviceSharedViewModel_HiltModules {
  private RegisterDeviceSharedViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.welvovia.claire.feature.registerdevice.RegisterDeviceSharedViewModel")
    public abstract ViewModel binds(RegisterDeviceSharedViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the StringKey on binds character for character, or the two registrations stop
      // referring to the same entry.
      return "com.welvovia.claire.feature.registerdevice.RegisterDeviceSharedViewModel";
    }
  }
}
