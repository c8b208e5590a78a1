package com.welvovia.claire.ui.onboarding.signup;

/**
 * Entry point the fragment component implements to inject a SignUpFormFragment.
 */
public interface SignUpFormFragment_GeneratedInjector {
  void injectSignUpFormFragment(SignUpFormFragment signUpFormFragment);
}
