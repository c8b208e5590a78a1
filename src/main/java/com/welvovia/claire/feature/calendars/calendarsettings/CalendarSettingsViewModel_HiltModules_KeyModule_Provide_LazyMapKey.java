/*
 * Holds, as lazyClassKeyName, the fully qualified CalendarSettingsViewModel class name that serves
 * as the lazy key for the KeyModule map entry.
 */
package com.welvovia.claire.feature.calendars.calendarsettings;

public final class CalendarSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static CalendarSettingsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.welvovia.claire.feature.calendars.calendarsettings.CalendarSettingsViewModel";
}
