package com.welvovia.claire.ui.measurement;

/**
 * Entry point the fragment component implements to inject a MeasuringFragment.
 */
public interface MeasuringFragment_GeneratedInjector {
  void injectMeasuringFragment(MeasuringFragment measuringFragment);
}
