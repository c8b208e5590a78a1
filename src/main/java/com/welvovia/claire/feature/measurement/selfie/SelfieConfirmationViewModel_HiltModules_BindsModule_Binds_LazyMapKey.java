/*
 * Supplies SelfieConfirmationViewModel's fully qualified name as the lazy string map key for its
 * binds-module map entry.
 */
package com.welvovia.claire.feature.measurement.selfie;

public final class SelfieConfirmationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SelfieConfirmationViewModel keepFieldType;

  public static String lazyClassKeyName = "com.welvovia.claire.feature.measurement.selfie.SelfieConfirmationViewModel";
}
