/*
 * Supplies SettingsMainViewModel's qualified name for the provide entry's lazy key, with a typed
 * reference field.
 */
package com.welvovia.claire.feature.settings;

public final class SettingsMainViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.welvovia.claire.feature.settings.SettingsMainViewModel";

  static SettingsMainViewModel keepFieldType;
}
