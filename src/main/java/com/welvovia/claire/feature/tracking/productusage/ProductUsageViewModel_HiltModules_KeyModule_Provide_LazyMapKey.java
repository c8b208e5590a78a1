/*
 * Names the product usage view model as a plain string, letting Dagger's boolean key map key it
 * without loading the class.
 */
package com.welvovia.claire.feature.tracking.productusage;

/**
 * Holds the class name used as the lazy map key for the view model key set.
 */
public final class ProductUsageViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.welvovia.claire.feature.tracking.productusage.ProductUsageViewModel";

  static ProductUsageViewModel keepFieldType;
}
