package com.welvovia.claire.ui.sleeptracking;

/**
 * Entry point the fragment component implements to inject a SleepTrackingFragment.
 */
public interface SleepTrackingFragment_GeneratedInjector {
  void injectSleepTrackingFragment(SleepTrackingFragment sleepTrackingFragment);
}
