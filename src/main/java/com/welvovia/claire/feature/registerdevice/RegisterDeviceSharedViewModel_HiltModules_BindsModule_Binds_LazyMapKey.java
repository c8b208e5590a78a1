/*
 * Holds the RegisterDeviceSharedViewModel name string for its lazy map key, plus a field keeping
 * that type referenced.
 */
package com.welvovia.claire.feature.registerdevice;

public final class RegisterDeviceSharedViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.welvovia.claire.feature.registerdevice.RegisterDeviceSharedViewModel";

  static RegisterDeviceSharedViewModel keepFieldType;
}
