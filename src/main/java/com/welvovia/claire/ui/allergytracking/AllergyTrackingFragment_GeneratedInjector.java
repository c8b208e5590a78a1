package com.welvovia.claire.ui.allergytracking;

/**
 * Entry point the fragment component implements to inject a AllergyTrackingFragment.
 */
public interface AllergyTrackingFragment_GeneratedInjector {
  void injectAllergyTrackingFragment(AllergyTrackingFragment allergyTrackingFragment);
}
