/*
 * Supplies FitbitPermissionViewModel's fully qualified name as the lazy string map key for its
 * binds-module entry.
 */
package com.welvovia.claire.feature.onboarding.permissions;

public final class FitbitPermissionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static FitbitPermissionViewModel keepFieldType;

  public static String lazyClassKeyName = "com.welvovia.claire.feature.onboarding.permissions.FitbitPermissionViewModel";
}
