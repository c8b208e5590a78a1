package com.welvovia.claire.ui.fitbit;

/**
 * Entry point the fragment component implements to inject a FitbitConnectionFailedFragment.
 */
public interface FitbitConnectionFailedFragment_GeneratedInjector {
  void injectFitbitConnectionFailedFragment(FitbitConnectionFailedFragment fitbitConnectionFailedFragment);
}
