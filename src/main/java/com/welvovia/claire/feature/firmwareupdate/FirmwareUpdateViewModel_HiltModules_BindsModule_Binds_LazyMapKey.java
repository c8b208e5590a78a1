/*
 * Holds, as lazyClassKeyName, the fully qualified FirmwareUpdateViewModel class name that keys its
 * BindsModule map entry.
 */
package com.welvovia.claire.feature.firmwareupdate;

public final class FirmwareUpdateViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static FirmwareUpdateViewModel keepFieldType;

  public static String lazyClassKeyName = "com.welvovia.claire.feature.firmwareupdate.FirmwareUpdateViewModel";
}
