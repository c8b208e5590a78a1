/*
 * Supplies the RegisterDeviceSharedViewModel key name for the provide entry, with a typed field
 * keeping the class referenced.
 */
package com.welvovia.claire.feature.registerdevice;

public final class RegisterDeviceSharedViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.welvovia.claire.feature.registerdevice.RegisterDeviceSharedViewModel";

  static RegisterDeviceSharedViewModel keepFieldType;
}
