package com.welvovia.claire.ui.allergytracking;

/**
 * Entry point the fragment component implements to inject a AllergenSelectionFragment.
 */
public interface AllergenSelectionFragment_GeneratedInjector {
  void injectAllergenSelectionFragment(AllergenSelectionFragment allergenSelectionFragment);
}
