/*
 * Supplies SelfieConfirmationViewModel's fully qualified name as the lazy string map key for its
 * key-module map entry.
 */
package com.welvovia.claire.feature.measurement.selfie;

public final class SelfieConfirmationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SelfieConfirmationViewModel keepFieldType;

  public static String lazyClassKeyName = "com.welvovia.claire.feature.measurement.selfie.SelfieConfirmationViewModel";
}
