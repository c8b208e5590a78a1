/*
 * Holds the fully qualified class-name string that keys MeasurementFailureViewModel in a lazily
 * keyed map binding.
 */
package com.welvovia.claire.feature.measurement.failure;

public final class MeasurementFailureViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static MeasurementFailureViewModel keepFieldType;

  public static String lazyClassKeyName = "com.welvovia.claire.feature.measurement.failure.MeasurementFailureViewModel";
}
