package com.welvovia.claire.ui.measurement.selfie;

/**
 * Entry point the fragment component implements to inject a CreateSelfieFragment.
 */
public interface CreateSelfieFragment_GeneratedInjector {
  void injectCreateSelfieFragment(CreateSelfieFragment createSelfieFragment);
}
