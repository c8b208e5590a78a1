/*
 * Holds ProfileViewModel's qualified name as a lazy map key, plus a field referencing that type.
 */
package com.welvovia.claire.feature.settings;

public final class ProfileViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.welvovia.claire.feature.settings.ProfileViewModel";

  static ProfileViewModel keepFieldType;
}
