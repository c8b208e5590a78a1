/*
 * Supplies VerifyAccountViewModel's fully qualified name as the string key for its binds-module
 * map entry.
 */
package com.welvovia.claire.feature.onboarding;

public final class VerifyAccountViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static VerifyAccountViewModel keepFieldType;

  public static String lazyClassKeyName = "com.welvovia.claire.feature.onboarding.VerifyAccountViewModel";
}
