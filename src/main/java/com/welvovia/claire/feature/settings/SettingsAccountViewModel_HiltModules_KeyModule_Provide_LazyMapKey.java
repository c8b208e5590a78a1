/*
 * Supplies SettingsAccountViewModel's qualified name for the provide entry's lazy key, with a
 * typed reference field.
 */
package com.welvovia.claire.feature.settings;

public final class SettingsAccountViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.welvovia.claire.feature.settings.SettingsAccountViewModel";

  static SettingsAccountViewModel keepFieldType;
}
