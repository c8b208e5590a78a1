package com.welvovia.claire.ui.measurement.guided;

/**
 * Entry point the fragment component implements to inject a GuidedMeasurementIntroFragment.
 */
public interface GuidedMeasurementIntroFragment_GeneratedInjector {
  void injectGuidedMeasurementIntroFragment(GuidedMeasurementIntroFragment guidedMeasurementIntroFragment);
}
