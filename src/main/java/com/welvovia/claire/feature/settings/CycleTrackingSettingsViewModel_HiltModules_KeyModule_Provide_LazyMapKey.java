/*
 * Gives the provide entry CycleTrackingSettingsViewModel's name as its lazy key, and references
 * that type through a field.
 */
package com.welvovia.claire.feature.settings;

public final class CycleTrackingSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.welvovia.claire.feature.settings.CycleTrackingSettingsViewModel";

  static CycleTrackingSettingsViewModel keepFieldType;
}
