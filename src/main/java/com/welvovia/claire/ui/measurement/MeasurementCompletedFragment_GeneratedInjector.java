package com.welvovia.claire.ui.measurement;

/**
 * Entry point the fragment component implements to inject a MeasurementCompletedFragment.
 */
public interface MeasurementCompletedFragment_GeneratedInjector {
  void injectMeasurementCompletedFragment(MeasurementCompletedFragment measurementCompletedFragment);
}
