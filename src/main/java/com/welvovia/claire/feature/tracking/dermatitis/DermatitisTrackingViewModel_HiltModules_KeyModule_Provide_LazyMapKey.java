/*
 * Names the dermatitis tracking view model as a plain string so Dagger's boolean key map can key
 * it without loading the class.
 */
package com.welvovia.claire.feature.tracking.dermatitis;

/**
 * Holds the class name used as the lazy map key for the view model key set.
 */
public final class DermatitisTrackingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.welvovia.claire.feature.tracking.dermatitis.DermatitisTrackingViewModel";

  static DermatitisTrackingViewModel keepFieldType;
}
