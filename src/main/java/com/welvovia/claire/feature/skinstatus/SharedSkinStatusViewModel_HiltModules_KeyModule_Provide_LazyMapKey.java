/*
 * Gives the class name of SharedSkinStatusViewModel as the string key for its lazy key-module map
 * entry.
 */
package com.welvovia.claire.feature.skinstatus;

public final class SharedSkinStatusViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * For the lazy binds
   */
  public static String lazyClassKeyName = "com.welvovia.claire.feature.skinstatus.SharedSkinStatusViewModel";

  static SharedSkinStatusViewModel keepFieldType;
}
