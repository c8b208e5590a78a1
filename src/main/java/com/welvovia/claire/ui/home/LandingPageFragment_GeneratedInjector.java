package com.welvovia.claire.ui.home;

/**
 * Entry point the fragment component implements to inject a LandingPageFragment.
 */
public interface LandingPageFragment_GeneratedInjector {
  void injectLandingPageFragment(LandingPageFragment landingPageFragment);
}
