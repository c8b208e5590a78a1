package com.welvovia.claire.ui.measurement;

/**
 * Entry point the fragment component implements to inject a MeasuringInfoFragment.
 */
public interface MeasuringInfoFragment_GeneratedInjector {
  void injectMeasuringInfoFragment(MeasuringInfoFragment measuringInfoFragment);
}
