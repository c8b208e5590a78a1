/*
 * Declares the single entry point that injects dependencies into a MeasurementActivity.
 */
package com.welvovia.claire.activities;

public interface MeasurementActivity_GeneratedInjector {
  void injectMeasurementActivity(MeasurementActivity measurementActivity);
}
