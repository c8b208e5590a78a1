/*
 * Names StepsGoalViewModel as a string map key, with a field typed to that class tying the key to
 * it.
 */
package com.welvovia.claire.feature.onboarding.permissions;

public final class StepsGoalViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.welvovia.claire.feature.onboarding.permissions.StepsGoalViewModel";

  static StepsGoalViewModel keepFieldType;
}
