/*
 * Holds the string map key for the BindsModule binding of GpsRegistrationViewModel, matching its
 * fully qualified name.
 */
package com.welvovia.claire.feature.onboarding.registration;

public final class GpsRegistrationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.welvovia.claire.feature.onboarding.registration.GpsRegistrationViewModel";

  static GpsRegistrationViewModel keepFieldType;
}
