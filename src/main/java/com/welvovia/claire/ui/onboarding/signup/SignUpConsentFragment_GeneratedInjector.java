package com.welvovia.claire.ui.onboarding.signup;

/**
 * Entry point the fragment component implements to inject a SignUpConsentFragment.
 */
public interface SignUpConsentFragment_GeneratedInjector {
  void injectSignUpConsentFragment(SignUpConsentFragment signUpConsentFragment);
}
