/*
 * Holds the class-name string that keys MeasuringViewModel in a lazily keyed map binding.
 */
package com.welvovia.claire.feature.measurement;

public final class MeasuringViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static MeasuringViewModel keepFieldType;

  public static String lazyClassKeyName = "com.welvovia.claire.feature.measurement.MeasuringViewModel";
}
