/*
 * Gives the full class name of CompareProductSelectionViewModel as the string key for its lazy
 * key-module map entry.
 */
package com.welvovia.claire.feature.skinstatus.screens.compareproduct;

public final class CompareProductSelectionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * For the lazy binds
   */
  public static String lazyClassKeyName = "com.welvovia.claire.feature.skinstatus.screens.compareproduct.CompareProductSelectionViewModel";

  static CompareProductSelectionViewModel keepFieldType;
}
