/*
 * Registers MoodCalendarListViewModel through two Dagger modules. BindsModule places it in a map
 * of ViewModel keyed by its fully qualified class name. KeyModule adds that name to a set of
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

public final class MoodCalendarListViewModel_HiltModules {
  private MoodCalendarListViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must equal the string from KeyModule.provide(), since both entries refer to this
     * view model.
     */
    @Binds
    @IntoMap
    @StringKey("com.welvovia.claire.feature.calendars.MoodCalendarListViewModel")
    public abstract ViewModel binds(MoodCalendarListViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.welvovia.claire.feature.calendars.MoodCalendarListViewModel";
    }
  }
}
