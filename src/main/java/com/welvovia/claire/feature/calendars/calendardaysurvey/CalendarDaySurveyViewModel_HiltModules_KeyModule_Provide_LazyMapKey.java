/*
 * Stores the qualified name of CalendarDaySurveyViewModel as a string key, next to a static field
 * typed to that class.
 */
package com.welvovia.claire.feature.calendars.calendardaysurvey;

public final class CalendarDaySurveyViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static CalendarDaySurveyViewModel keepFieldType;

  public static String lazyClassKeyName = "com.welvovia.claire.feature.calendars.calendardaysurvey.CalendarDaySurveyViewModel";
}
