/*
 * Holds, as lazyClassKeyName, the fully qualified FirmwareUpdateAvailableViewModel class name that
 * serves as the key for its BindsModule map entry.
 */
package com.welvovia.claire.feature.firmwareupdate;

public final class FirmwareUpdateAvailableViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static FirmwareUpdateAvailableViewModel keepFieldType;

  public static String lazyClassKeyName = "com.welvovia.claire.feature.firmwareupdate.FirmwareUpdateAvailableViewModel";
}
