/*
 * Registers OvulationCalendarListViewModel through two Dagger modules. KeyModule adds the class's
 * fully qualified name to a set of strings, and BindsModule puts the view model into a map of
 * ViewModel keyed by that same name, so the set entry and the map entry line up.
 */
package com.welvovia.claire.feature.calendars;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OvulationCalendarListViewModel_HiltModules {
  /**
   * The private constructor keeps the outer class from being instantiated, because it only groups
   * the two modules.
   */
  private OvulationCalendarListViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.welvovia.claire.feature.calendars.OvulationCalendarListViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.welvovia.claire.feature.calendars.OvulationCalendarListViewModel")
    public abstract ViewModel binds(OvulationCalendarListViewModel vm);
  }
}
