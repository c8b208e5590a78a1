package com.welvovia.claire.ui.nutrition;

/**
 * Entry point the fragment component implements to inject a NutritionFragment.
 */
public interface NutritionFragment_GeneratedInjector {
  void injectNutritionFragment(NutritionFragment nutritionFragment);
}
