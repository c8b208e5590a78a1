/*
 * Holds, as lazyClassKeyName, the fully qualified CertificateUpdateViewModel class name that keys
 * its KeyModule map entry.
 */
package com.welvovia.claire.feature.firmwareupdate;

public final class CertificateUpdateViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static CertificateUpdateViewModel keepFieldType;

  public static String lazyClassKeyName = "com.welvovia.claire.feature.firmwareupdate.CertificateUpdateViewModel";
}
