package com.welvovia.claire.ui.measurement;

/**
 * Entry point the fragment component implements to inject a MeasurementFailedFragment.
 */
public interface MeasurementFailedFragment_GeneratedInjector {
  void injectMeasurementFailedFragment(MeasurementFailedFragment measurementFailedFragment);
}
