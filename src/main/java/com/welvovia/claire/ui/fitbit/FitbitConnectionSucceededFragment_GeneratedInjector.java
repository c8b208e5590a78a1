package com.welvovia.claire.ui.fitbit;

/**
 * Entry point the fragment component implements to inject a FitbitConnectionSucceededFragment.
 */
public interface FitbitConnectionSucceededFragment_GeneratedInjector {
  void injectFitbitConnectionSucceededFragment(FitbitConnectionSucceededFragment fitbitConnectionSucceededFragment);
}
