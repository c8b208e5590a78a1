/*
 * Holds the same class-name string, here as the key for the boolean map entry that KeyModule
 * provides.
 */
package com.welvovia.claire.ui.main;

public final class MainScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static MainScreenViewModel keepFieldType;

  public static String lazyClassKeyName = "com.welvovia.claire.ui.main.MainScreenViewModel";
}
