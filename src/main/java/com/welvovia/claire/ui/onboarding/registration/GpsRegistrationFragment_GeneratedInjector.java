package com.welvovia.claire.ui.onboarding.registration;

/**
 * Entry point the fragment component implements to inject a GpsRegistrationFragment.
 */
public interface GpsRegistrationFragment_GeneratedInjector {
  void injectGpsRegistrationFragment(GpsRegistrationFragment gpsRegistrationFragment);
}
