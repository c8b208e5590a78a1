/*
 * Gives the custom product photo view model's fully qualified name as a string, so Dagger's
 * ViewModel binding map can key it without loading the class.
 */
package com.welvovia.claire.feature.tracking.productusage.customproduct;

/**
 * Holds the class name used as the lazy map key for the view model binding.
 */
public final class CustomProductPhotoViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.welvovia.claire.feature.tracking.productusage.customproduct.CustomProductPhotoViewModel";

  static CustomProductPhotoViewModel keepFieldType;
}
