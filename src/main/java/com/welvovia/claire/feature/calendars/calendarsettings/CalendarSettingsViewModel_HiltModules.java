/*
 * Registers CalendarSettingsViewModel in two map multibindings, each keyed lazily by its class.
 * BindsModule maps that key to the injected instance, typed as ViewModel. KeyModule maps the same
 * key to true.
 */
package com.welvovia.claire.feature.calendars.calendarsettings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CalendarSettingsViewModel_HiltModules {
  private CalendarSettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CalendarSettingsViewModel.class)
    public abstract ViewModel binds(CalendarSettingsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CalendarSettingsViewModel.class)
    public static boolean provide() {
      // The value is always true, so only the presence of the key in this map carries meaning.
      return true;
    }
  }
}
