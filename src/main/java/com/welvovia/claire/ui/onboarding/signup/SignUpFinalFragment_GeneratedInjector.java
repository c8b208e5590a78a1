package com.welvovia.claire.ui.onboarding.signup;

/**
 * Entry point the fragment component implements to inject a SignUpFinalFragment.
 */
public interface SignUpFinalFragment_GeneratedInjector {
  void injectSignUpFinalFragment(SignUpFinalFragment signUpFinalFragment);
}
