/*
 * Holds, as lazyClassKeyName, the fully qualified DeleteAccountViewModel class name that keys its
 * BindsModule map entry.
 */
package com.welvovia.claire.feature.deleteaccount;

public final class DeleteAccountViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static DeleteAccountViewModel keepFieldType;

  public static String lazyClassKeyName = "com.welvovia.claire.feature.deleteaccount.DeleteAccountViewModel";
}
