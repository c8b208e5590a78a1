package com.welvovia.claire.ui.onboarding.signin;

/**
 * Entry point the fragment component implements to inject a SignInFragment.
 */
public interface SignInFragment_GeneratedInjector {
  void injectSignInFragment(SignInFragment signInFragment);
}
