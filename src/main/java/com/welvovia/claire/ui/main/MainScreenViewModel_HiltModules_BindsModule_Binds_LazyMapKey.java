/*
 * Holds MainScreenViewModel's fully qualified class name as a plain string, which serves as the
 * key for BindsModule's map entry.
 */
package com.welvovia.claire.ui.main;

public final class MainScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static MainScreenViewModel keepFieldType;

  public static String lazyClassKeyName = "com.welvovia.claire.ui.main.MainScreenViewModel";
}
