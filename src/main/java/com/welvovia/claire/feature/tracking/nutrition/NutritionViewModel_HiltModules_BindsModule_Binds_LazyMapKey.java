/*
 * Names the nutrition view model as a plain string, letting Dagger's ViewModel binding map key it
 * without loading the class.
 */
package com.welvovia.claire.feature.tracking.nutrition;

/**
 * Holds the class name used as the lazy map key for the view model binding.
 */
public final class NutritionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.welvovia.claire.feature.tracking.nutrition.NutritionViewModel";

  static NutritionViewModel keepFieldType;
}
