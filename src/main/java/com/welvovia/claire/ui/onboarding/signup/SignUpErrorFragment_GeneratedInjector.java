package com.welvovia.claire.ui.onboarding.signup;

/**
 * Entry point the fragment component implements to inject a SignUpErrorFragment.
 */
public interface SignUpErrorFragment_GeneratedInjector {
  void injectSignUpErrorFragment(SignUpErrorFragment signUpErrorFragment);
}
