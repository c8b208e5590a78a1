/*
 * Supplies FitbitPermissionViewModel's fully qualified name as the lazy string map key for its
 * key-module entry.
 */
package com.welvovia.claire.feature.onboarding.permissions;

public final class FitbitPermissionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static FitbitPermissionViewModel keepFieldType;

  public static String lazyClassKeyName = "com.welvovia.claire.feature.onboarding.permissions.FitbitPermissionViewModel";
}
