/*
 * Gives the class name of SkinStatusBaseViewModel as the string key for its lazy binds map entry.
 */
package com.welvovia.claire.feature.skinstatus;

public final class SkinStatusBaseViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * For the lazy binds
   */
  public static String lazyClassKeyName = "com.welvovia.claire.feature.skinstatus.SkinStatusBaseViewModel";

  static SkinStatusBaseViewModel keepFieldType;
}
