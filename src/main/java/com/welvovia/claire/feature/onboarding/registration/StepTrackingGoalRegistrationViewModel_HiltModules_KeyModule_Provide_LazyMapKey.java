/*
 * Holds the string map key for the KeyModule entry of StepTrackingGoalRegistrationViewModel; the
 * string must match that class's fully qualified name.
 */
package com.welvovia.claire.feature.onboarding.registration;

public final class StepTrackingGoalRegistrationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.welvovia.claire.feature.onboarding.registration.StepTrackingGoalRegistrationViewModel";

  static StepTrackingGoalRegistrationViewModel keepFieldType;
}
