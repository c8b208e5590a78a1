package com.welvovia.claire.ui.onboarding.registration;

/**
 * Entry point the fragment component implements to inject a StepTrackingGoalRegistrationFragment.
 */
public interface StepTrackingGoalRegistrationFragment_GeneratedInjector {
  void injectStepTrackingGoalRegistrationFragment(StepTrackingGoalRegistrationFragment stepTrackingGoalRegistrationFragment);
}
