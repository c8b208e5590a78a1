/*
 * Holds the class-name string that keys LandingPageViewModel in the lazily keyed flag map.
 */
package com.welvovia.claire.feature.home;

public final class LandingPageViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static LandingPageViewModel keepFieldType;

  public static String lazyClassKeyName = "com.welvovia.claire.feature.home.LandingPageViewModel";
}
