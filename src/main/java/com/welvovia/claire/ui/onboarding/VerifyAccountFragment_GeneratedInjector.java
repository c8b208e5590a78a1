package com.welvovia.claire.ui.onboarding;

/**
 * Entry point the fragment component implements to inject a VerifyAccountFragment.
 */
public interface VerifyAccountFragment_GeneratedInjector {
  void injectVerifyAccountFragment(VerifyAccountFragment verifyAccountFragment);
}
