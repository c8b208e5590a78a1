package com.welvovia.claire.ui.onboarding;

/**
 * Entry point the fragment component implements to inject a ProvideAccountFragment.
 */
public interface ProvideAccountFragment_GeneratedInjector {
  void injectProvideAccountFragment(ProvideAccountFragment provideAccountFragment);
}
