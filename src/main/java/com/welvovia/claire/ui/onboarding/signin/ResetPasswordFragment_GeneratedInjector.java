package com.welvovia.claire.ui.onboarding.signin;

/**
 * Entry point the fragment component implements to inject a ResetPasswordFragment.
 */
public interface ResetPasswordFragment_GeneratedInjector {
  void injectResetPasswordFragment(ResetPasswordFragment resetPasswordFragment);
}
