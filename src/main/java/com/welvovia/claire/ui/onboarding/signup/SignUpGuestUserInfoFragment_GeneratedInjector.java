package com.welvovia.claire.ui.onboarding.signup;

/**
 * Entry point the fragment component implements to inject a SignUpGuestUserInfoFragment.
 */
public interface SignUpGuestUserInfoFragment_GeneratedInjector {
  void injectSignUpGuestUserInfoFragment(SignUpGuestUserInfoFragment signUpGuestUserInfoFragment);
}
