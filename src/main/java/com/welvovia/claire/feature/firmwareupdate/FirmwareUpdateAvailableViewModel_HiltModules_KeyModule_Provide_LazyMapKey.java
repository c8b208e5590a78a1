/*
 * Holds, as lazyClassKeyName, the fully qualified FirmwareUpdateAvailableViewModel class name that
 * serves as the key for its KeyModule map entry.
 */
package com.welvovia.claire.feature.firmwareupdate;

public final class FirmwareUpdateAvailableViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static FirmwareUpdateAvailableViewModel keepFieldType;

  public static String lazyClassKeyName = "com.welvovia.claire.feature.firmwareupdate.FirmwareUpdateAvailableViewModel";
}
