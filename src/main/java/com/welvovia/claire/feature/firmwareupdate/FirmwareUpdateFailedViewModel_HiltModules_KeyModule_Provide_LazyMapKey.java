/*
 * Holds, as lazyClassKeyName, the fully qualified FirmwareUpdateFailedViewModel class name that
 * serves as the key for its KeyModule map entry.
 */
package com.welvovia.claire.feature.firmwareupdate;

public final class FirmwareUpdateFailedViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static FirmwareUpdateFailedViewModel keepFieldType;

  public static String lazyClassKeyName = "com.welvovia.claire.feature.firmwareupdate.FirmwareUpdateFailedViewModel";
}
