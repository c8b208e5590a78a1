package com.welvovia.claire.ui.onboarding.registration;

/**
 * Entry point the fragment component implements to inject a StepTrackingRegistrationFragment.
 */
public interface StepTrackingRegistrationFragment_GeneratedInjector {
  void injectStepTrackingRegistrationFragment(StepTrackingRegistrationFragment stepTrackingRegistrationFragment);
}
