/*
 * Holds the fully qualified class-name string that keys MeasurementFailureViewModel in the lazily
 * keyed flag map.
 */
package com.welvovia.claire.feature.measurement.failure;

public final class MeasurementFailureViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static MeasurementFailureViewModel keepFieldType;

  public static String lazyClassKeyName = "com.welvovia.claire.feature.measurement.failure.MeasurementFailureViewModel";
}
