/*
 * Holds SettingsMainViewModel's qualified name as a lazy map key, plus a field referencing that
 * type.
 */
package com.welvovia.claire.feature.settings;

public final class SettingsMainViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.welvovia.claire.feature.settings.SettingsMainViewModel";

  static SettingsMainViewModel keepFieldType;
}
