/*
 * Holds the class-name string that keys LandingPageViewModel in a lazily keyed map binding.
 */
package com.welvovia.claire.feature.home;

public final class LandingPageViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static LandingPageViewModel keepFieldType;

  public static String lazyClassKeyName = "com.welvovia.claire.feature.home.LandingPageViewModel";
}
