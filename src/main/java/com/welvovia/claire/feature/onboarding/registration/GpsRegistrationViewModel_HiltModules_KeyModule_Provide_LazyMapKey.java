/*
 * Holds the string map key for the KeyModule entry of GpsRegistrationViewModel, matching its fully
 * qualified name.
 */
package com.welvovia.claire.feature.onboarding.registration;

public final class GpsRegistrationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.welvovia.claire.feature.onboarding.registration.GpsRegistrationViewModel";

  static GpsRegistrationViewModel keepFieldType;
}
