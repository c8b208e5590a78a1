/*
 * Holds SettingsTrackingViewModel's fully qualified name as a lazy map key, with a field
 * referencing that type.
 */
package com.welvovia.claire.feature.settings;

public final class SettingsTrackingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.welvovia.claire.feature.settings.SettingsTrackingViewModel";

  static SettingsTrackingViewModel keepFieldType;
}
