/*
 * Holds the class-name string that keys InterstitialViewModel in the lazily keyed flag map.
 */
package com.welvovia.claire.feature.interstitial;

public final class InterstitialViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static InterstitialViewModel keepFieldType;

  public static String lazyClassKeyName = "com.welvovia.claire.feature.interstitial.InterstitialViewModel";
}
