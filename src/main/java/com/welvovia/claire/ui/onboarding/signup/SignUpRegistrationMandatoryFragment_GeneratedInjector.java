package com.welvovia.claire.ui.onboarding.signup;

/**
 * Entry point the fragment component implements to inject a SignUpRegistrationMandatoryFragment.
 */
public interface SignUpRegistrationMandatoryFragment_GeneratedInjector {
  void injectSignUpRegistrationMandatoryFragment(SignUpRegistrationMandatoryFragment signUpRegistrationMandatoryFragment);
}
