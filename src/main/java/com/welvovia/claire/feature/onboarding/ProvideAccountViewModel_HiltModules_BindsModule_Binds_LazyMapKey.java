/*
 * Supplies ProvideAccountViewModel's fully qualified name as the string key for its binds-module
 * map entry.
 */
package com.welvovia.claire.feature.onboarding;

public final class ProvideAccountViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ProvideAccountViewModel keepFieldType;

  public static String lazyClassKeyName = "com.welvovia.claire.feature.onboarding.ProvideAccountViewModel";
}
