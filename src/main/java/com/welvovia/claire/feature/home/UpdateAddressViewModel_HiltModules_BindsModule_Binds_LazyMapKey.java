/*
 * Holds the class-name string that keys UpdateAddressViewModel in a lazily keyed map binding.
 */
package com.welvovia.claire.feature.home;

public final class UpdateAddressViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static UpdateAddressViewModel keepFieldType;

  public static String lazyClassKeyName = "com.welvovia.claire.feature.home.UpdateAddressViewModel";
}
