/*
 * Registers CalendarDaySurveyViewModel under its class key in two Dagger maps. BindsModule maps
 * that key to the concrete view model exposed as a ViewModel, and KeyModule maps the same key to
 * true, the value that KeyModule_ProvideFactory delegates to.
 */
package com.welvovia.claire.feature.calendars.calendardaysurvey;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CalendarDaySurveyViewModel_HiltModules {
  private CalendarDaySurveyViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CalendarDaySurveyViewModel.class)
    public abstract ViewModel binds(CalendarDaySurveyViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CalendarDaySurveyViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
