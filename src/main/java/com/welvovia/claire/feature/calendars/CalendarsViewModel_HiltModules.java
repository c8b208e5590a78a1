/*
 * Registers CalendarsViewModel through two Dagger modules. BindsModule enters it into a map of
 * ViewModel under its fully qualified class name. KeyModule contributes that same name to a set of
 * strings.
 */
package com.welvovia.claire.feature.calendars;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CalendarsViewModel_HiltModules {
  private CalendarsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must match the string KeyModule.provide() returns, because both entries refer to
     * the same view model.
     */
    @Binds
    @IntoMap
    @StringKey("com.welvovia.claire.feature.calendars.CalendarsViewModel")
    public abstract ViewModel binds(CalendarsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.welvovia.claire.feature.calendars.CalendarsViewModel";
    }
  }
}
