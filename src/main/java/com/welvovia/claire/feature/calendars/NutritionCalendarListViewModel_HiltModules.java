/*
 * Registers NutritionCalendarListViewModel through two Dagger modules. BindsModule enters it into
 * a map of ViewModel under its fully qualified class name. KeyModule contributes the same name to
 * a set of strings.
 */
package com.welvovia.claire.feature.calendars;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NutritionCalendarListViewModel_HiltModules {
  private NutritionCalendarListViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key and the value KeyModule.provide() returns must be kept identical, since both stand
     * for this view model.
     */
    @Binds
    @IntoMap
    @StringKey("com.welvovia.claire.feature.calendars.NutritionCalendarListViewModel")
    public abstract ViewModel binds(NutritionCalendarListViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.welvovia.claire.feature.calendars.NutritionCalendarListViewModel";
    }
  }
}
