/*
 * Holds the class-name string that keys MeasuringViewModel in the lazily keyed flag map.
 */
package com.welvovia.claire.feature.measurement;

public final class MeasuringViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static MeasuringViewModel keepFieldType;

  public static String lazyClassKeyName = "com.welvovia.claire.feature.measurement.MeasuringViewModel";
}
