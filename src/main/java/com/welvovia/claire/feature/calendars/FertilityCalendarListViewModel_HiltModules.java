/*
 * Registers FertilityCalendarListViewModel through two Dagger modules. BindsModule adds it to a
 * map of ViewModel keyed by its fully qualified class name. KeyModule puts that same name into a
 * set of strings.
 */
package com.welvovia.claire.feature.calendars;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FertilityCalendarListViewModel_HiltModules {
  private FertilityCalendarListViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key and the string KeyModule.provide() returns must stay identical, since both identify
     * this view model.
     */
    @Binds
    @IntoMap
    @StringKey("com.welvovia.claire.feature.calendars.FertilityCalendarListViewModel")
    public abstract ViewModel binds(FertilityCalendarListViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.welvovia.claire.feature.calendars.FertilityCalendarListViewModel";
    }
  }
}
