/*
 * Holds CycleTrackingSettingsViewModel's fully qualified name as a lazy map key, with a field
 * referencing that type.
 */
package com.welvovia.claire.feature.settings;

public final class CycleTrackingSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.welvovia.claire.feature.settings.CycleTrackingSettingsViewModel";

  static CycleTrackingSettingsViewModel keepFieldType;
}
