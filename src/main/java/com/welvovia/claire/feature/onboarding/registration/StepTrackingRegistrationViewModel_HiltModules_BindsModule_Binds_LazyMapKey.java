/*
 * Holds the string map key for the BindsModule binding of StepTrackingRegistrationViewModel, equal
 * to that class's fully qualified name.
 */
package com.welvovia.claire.feature.onboarding.registration;

public final class StepTrackingRegistrationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.welvovia.claire.feature.onboarding.registration.StepTrackingRegistrationViewModel";

  static StepTrackingRegistrationViewModel keepFieldType;
}
