/*
 * Holds the class-name string that keys UpdateAddressViewModel in the lazily keyed flag map.
 */
package com.welvovia.claire.feature.home;

public final class UpdateAddressViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static UpdateAddressViewModel keepFieldType;

  public static String lazyClassKeyName = "com.welvovia.claire.feature.home.UpdateAddressViewModel";
}
