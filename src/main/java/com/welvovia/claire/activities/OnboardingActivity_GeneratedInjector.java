/*
 * Declares the single entry point that injects dependencies into an OnboardingActivity.
 */
package com.welvovia.claire.activities;

public interface OnboardingActivity_GeneratedInjector {
  void injectOnboardingActivity(OnboardingActivity onboardingActivity);
}
