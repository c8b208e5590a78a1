package com.welvovia.claire.ui.onboarding.signin;

/**
 * Entry point the fragment component implements to inject a SignInProcessFragment.
 */
public interface SignInProcessFragment_GeneratedInjector {
  void injectSignInProcessFragment(SignInProcessFragment signInProcessFragment);
}
