/*
 * Holds, as lazyClassKeyName, the fully qualified CertificateUpdateViewModel class name that keys
 * its BindsModule map entry.
 */
package com.welvovia.claire.feature.firmwareupdate;

public final class CertificateUpdateViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static CertificateUpdateViewModel keepFieldType;

  public static String lazyClassKeyName = "com.welvovia.claire.feature.firmwareupdate.CertificateUpdateViewModel";
}
