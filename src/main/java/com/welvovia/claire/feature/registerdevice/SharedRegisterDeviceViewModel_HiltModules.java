/*
 * Registers SharedRegisterDeviceViewModel for Hilt's view model lookup. BindsModule puts the
 * instance into the String-keyed ViewModel map, and KeyModule contributes the same fully qualified
 * name to the set of keys.
 */
package com.welvovia.claire.feature.registerdevice;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SharedRegisterDeviceViewModel_HiltModules {
  private SharedRegisterDeviceViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.welvovia.claire.feature.registerdevice.SharedRegisterDeviceViewModel")
    public abstract ViewModel binds(SharedRegisterDeviceViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Has to equal the StringKey on binds exactly; a mismatch would leave the key and the map
      // entry referring to different names.
      return "com.welvovia.claire.feature.registerdevice.SharedRegisterDeviceViewModel";
    }
  }
}
