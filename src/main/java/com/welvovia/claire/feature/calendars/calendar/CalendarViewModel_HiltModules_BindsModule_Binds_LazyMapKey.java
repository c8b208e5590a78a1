/*
 * Stores the qualified name of CalendarViewModel as a string key, next to a static field typed to
 * that class.
 */
package com.welvovia.claire.feature.calendars.calendar;

public final class CalendarViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static CalendarViewModel keepFieldType;

  public static String lazyClassKeyName = "com.welvovia.claire.feature.calendars.calendar.CalendarViewModel";
}
