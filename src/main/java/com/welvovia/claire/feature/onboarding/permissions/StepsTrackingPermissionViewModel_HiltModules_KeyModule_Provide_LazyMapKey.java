/*
 * Holds the string map key for the KeyModule entry of StepsTrackingPermissionViewModel, matching
 * that class's fully qualified name exactly.
 */
package com.welvovia.claire.feature.onboarding.permissions;

public final class StepsTrackingPermissionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.welvovia.claire.feature.onboarding.permissions.StepsTrackingPermissionViewModel";

  static StepsTrackingPermissionViewModel keepFieldType;
}
