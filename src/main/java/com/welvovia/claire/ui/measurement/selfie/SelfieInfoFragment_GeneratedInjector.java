package com.welvovia.claire.ui.measurement.selfie;

/**
 * Entry point the fragment component implements to inject a SelfieInfoFragment.
 */
public interface SelfieInfoFragment_GeneratedInjector {
  void injectSelfieInfoFragment(SelfieInfoFragment selfieInfoFragment);
}
