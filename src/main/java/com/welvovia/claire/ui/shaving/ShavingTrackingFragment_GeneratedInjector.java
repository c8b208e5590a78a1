package com.welvovia.claire.ui.shaving;

/**
 * Entry point the fragment component implements to inject a ShavingTrackingFragment.
 */
public interface ShavingTrackingFragment_GeneratedInjector {
  void injectShavingTrackingFragment(ShavingTrackingFragment shavingTrackingFragment);
}
