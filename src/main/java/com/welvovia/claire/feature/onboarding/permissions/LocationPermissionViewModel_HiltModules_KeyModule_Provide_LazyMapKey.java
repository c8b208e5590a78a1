/*
 * Supplies LocationPermissionViewModel's fully qualified name as the lazy string map key for its
 * key-module entry.
 */
package com.welvovia.claire.feature.onboarding.permissions;

public final class LocationPermissionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static LocationPermissionViewModel keepFieldType;

  public static String lazyClassKeyName = "com.welvovia.claire.feature.onboarding.permissions.LocationPermissionViewModel";
}
