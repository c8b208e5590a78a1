/*
 * Holds the string map key for the BindsModule binding of StepsTrackingPermissionViewModel, which
 * must stay equal to that class's fully qualified name.
 */
package com.welvovia.claire.feature.onboarding.permissions;

public final class StepsTrackingPermissionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.welvovia.claire.feature.onboarding.permissions.StepsTrackingPermissionViewModel";

  static StepsTrackingPermissionViewModel keepFieldType;
}
