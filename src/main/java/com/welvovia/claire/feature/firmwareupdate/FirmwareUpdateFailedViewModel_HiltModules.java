/*
 * Registers FirmwareUpdateFailedViewModel in two map multibindings, each keyed lazily by its
 * class. BindsModule maps that key to the injected instance, typed as ViewModel. KeyModule maps
 * the same key to true.
 */
package com.welvovia.claire.feature.firmwareupdate;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FirmwareUpdateFailedViewModel_HiltModules {
  private FirmwareUpdateFailedViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FirmwareUpdateFailedViewModel.class)
    public abstract ViewModel binds(FirmwareUpdateFailedViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FirmwareUpdateFailedViewModel.class)
    public static boolean provide() {
      // The value is always true, so only the presence of the key in this map carries meaning.
      return true;
    }
  }
}
