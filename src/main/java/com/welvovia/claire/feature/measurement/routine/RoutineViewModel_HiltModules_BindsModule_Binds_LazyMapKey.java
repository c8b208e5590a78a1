/*
 * Gives BindsModule's lazy map key the RoutineViewModel class name as a string.
 */
package com.welvovia.claire.feature.measurement.routine;

public final class RoutineViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.welvovia.claire.feature.measurement.routine.RoutineViewModel";

  static RoutineViewModel keepFieldType;
}
