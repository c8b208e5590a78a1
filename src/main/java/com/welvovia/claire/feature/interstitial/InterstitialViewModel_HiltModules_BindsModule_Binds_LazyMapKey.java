/*
 * Holds the class-name string that keys InterstitialViewModel in a lazily keyed map binding.
 */
package com.welvovia.claire.feature.interstitial;

public final class InterstitialViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static InterstitialViewModel keepFieldType;

  public static String lazyClassKeyName = "com.welvovia.claire.feature.interstitial.InterstitialViewModel";
}
