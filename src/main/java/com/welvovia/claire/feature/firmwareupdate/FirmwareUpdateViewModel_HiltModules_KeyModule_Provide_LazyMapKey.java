/*
 * Holds, as lazyClassKeyName, the fully qualified FirmwareUpdateViewModel class name that keys its
 * KeyModule map entry.
 */
package com.welvovia.claire.feature.firmwareupdate;

public final class FirmwareUpdateViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static FirmwareUpdateViewModel keepFieldType;

  public static String lazyClassKeyName = "com.welvovia.claire.feature.firmwareupdate.FirmwareUpdateViewModel";
}
