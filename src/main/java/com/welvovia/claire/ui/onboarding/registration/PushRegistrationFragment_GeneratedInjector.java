package com.welvovia.claire.ui.onboarding.registration;

/**
 * Entry point the fragment component implements to inject a PushRegistrationFragment.
 */
public interface PushRegistrationFragment_GeneratedInjector {
  void injectPushRegistrationFragment(PushRegistrationFragment pushRegistrationFragment);
}
