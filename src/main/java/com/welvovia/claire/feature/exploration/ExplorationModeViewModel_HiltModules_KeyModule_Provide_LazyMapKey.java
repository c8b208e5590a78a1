/*
 * Holds, as lazyClassKeyName, the fully qualified ExplorationModeViewModel class name that keys
 * its KeyModule map entry.
 */
package com.welvovia.claire.feature.exploration;

public final class ExplorationModeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ExplorationModeViewModel keepFieldType;

  public static String lazyClassKeyName = "com.welvovia.claire.feature.exploration.ExplorationModeViewModel";
}
