package com.welvovia.claire.ui.onboarding.signup;

/**
 * Entry point the fragment component implements to inject a VolunteerCodeFragment.
 */
public interface VolunteerCodeFragment_GeneratedInjector {
  void injectVolunteerCodeFragment(VolunteerCodeFragment volunteerCodeFragment);
}
