/*
 * Gives the class name of SkinStatusBaseViewModel as the string key for its lazy key-module map
 * entry.
 */
package com.welvovia.claire.feature.skinstatus;

public final class SkinStatusBaseViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * For the lazy binds
   */
  public static String lazyClassKeyName = "com.welvovia.claire.feature.skinstatus.SkinStatusBaseViewModel";

  static SkinStatusBaseViewModel keepFieldType;
}
