package com.welvovia.claire.ui.onboarding.signin;

/**
 * Entry point the fragment component implements to inject a ResetPasswordFinalFragment.
 */
public interface ResetPasswordFinalFragment_GeneratedInjector {
  void injectResetPasswordFinalFragment(ResetPasswordFinalFragment resetPasswordFinalFragment);
}
