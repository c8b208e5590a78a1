package com.welvovia.claire.ui.onboarding.signup;

/**
 * Entry point the fragment component implements to inject a SignUpPersonalInformationFragment.
 */
public interface SignUpPersonalInformationFragment_GeneratedInjector {
  void injectSignUpPersonalInformationFragment(SignUpPersonalInformationFragment signUpPersonalInformationFragment);
}
