/*
 * Registers AllergyCalendarListViewModel through two Dagger modules. BindsModule puts the view
 * model into a map of ViewModel keyed by its fully qualified class name. KeyModule adds that same
 * name to a set of strings.
 */
package com.welvovia.claire.feature.calendars;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AllergyCalendarListViewModel_HiltModules {
  private AllergyCalendarListViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key and the string returned by KeyModule.provide() must stay identical, since both
     * name the same view model.
     */
    @Binds
    @IntoMap
    @StringKey("com.welvovia.claire.feature.calendars.AllergyCalendarListViewModel")
    public abstract ViewModel binds(AllergyCalendarListViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.welvovia.claire.feature.calendars.AllergyCalendarListViewModel";
    }
  }
}
