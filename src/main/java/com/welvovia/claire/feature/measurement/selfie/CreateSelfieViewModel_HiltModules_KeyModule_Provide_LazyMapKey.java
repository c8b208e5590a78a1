/*
 * Supplies CreateSelfieViewModel's fully qualified name as the lazy string map key for its
 * key-module entry.
 */
package com.welvovia.claire.feature.measurement.selfie;

public final class CreateSelfieViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static CreateSelfieViewModel keepFieldType;

  public static String lazyClassKeyName = "com.welvovia.claire.feature.measurement.selfie.CreateSelfieViewModel";
}
