package com.welvovia.claire.ui.onboarding.signin;

/**
 * Entry point the fragment component implements to inject a ResetPasswordProcessFragment.
 */
public interface ResetPasswordProcessFragment_GeneratedInjector {
  void injectResetPasswordProcessFragment(ResetPasswordProcessFragment resetPasswordProcessFragment);
}
