/*
 * Supplies the KeyModule's true value to Dagger as a Factory of Boolean through one shared
 * instance. create() returns that instance, which is built the first time InstanceHolder is
 * loaded. get() boxes the result of provide(), which only forwards to KeyModule.provide().
 */
package com.welvovia.claire.feature.calendars.calendardaysurvey;

import dagger.internal.Factory;

public final class CalendarDaySurveyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CalendarDaySurveyViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CalendarDaySurveyViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final CalendarDaySurveyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CalendarDaySurveyViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
