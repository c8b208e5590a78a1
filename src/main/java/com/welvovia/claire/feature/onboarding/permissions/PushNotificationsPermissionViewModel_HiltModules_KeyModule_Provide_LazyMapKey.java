/*
 * Supplies PushNotificationsPermissionViewModel's fully qualified name as the lazy string map key
 * for its key-module map entry.
 */
package com.welvovia.claire.feature.onboarding.permissions;

public final class PushNotificationsPermissionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static PushNotificationsPermissionViewModel keepFieldType;

  public static String lazyClassKeyName = "com.welvovia.claire.feature.onboarding.permissions.PushNotificationsPermissionViewModel";
}
