/*
 * Supplies CreateSelfieViewModel's fully qualified name as the lazy string map key for its
 * binds-module entry.
 */
package com.welvovia.claire.feature.measurement.selfie;

public final class CreateSelfieViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static CreateSelfieViewModel keepFieldType;

  public static String lazyClassKeyName = "com.welvovia.claire.feature.measurement.selfie.CreateSelfieViewModel";
}
