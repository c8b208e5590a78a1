/*
 * Registers MeasurementCalendarListViewModel through two Dagger modules. BindsModule maps its
 * fully qualified class name to the view model in a map of ViewModel. KeyModule adds the same name
 * to a set of strings.
 */
package com.welvovia.claire.feature.calendars;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MeasurementCalendarListViewModel_HiltModules {
  private MeasurementCalendarListViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key string must match the one KeyModule.provide() returns, because both entries
     * describe the same view model.
     */
    @Binds
    @IntoMap
    @StringKey("com.welvovia.claire.feature.calendars.MeasurementCalendarListViewModel")
    public abstract ViewModel binds(MeasurementCalendarListViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.welvovia.claire.feature.calendars.MeasurementCalendarListViewModel";
    }
  }
}
