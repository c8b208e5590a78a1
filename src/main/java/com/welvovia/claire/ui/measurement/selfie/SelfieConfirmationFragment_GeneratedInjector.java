package com.welvovia.claire.ui.measurement.selfie;

/**
 * Entry point the fragment component implements to inject a SelfieConfirmationFragment.
 */
public interface SelfieConfirmationFragment_GeneratedInjector {
  void injectSelfieConfirmationFragment(SelfieConfirmationFragment selfieConfirmationFragment);
}
