/*
 * Gives BindsModule's lazy map key the RoutineVideoViewModel class name as a string, next to a
 * field of that type.
 */
package com.welvovia.claire.feature.measurement.routinequiz;

public final class RoutineVideoViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.welvovia.claire.feature.measurement.routinequiz.RoutineVideoViewModel";

  static RoutineVideoViewModel keepFieldType;
}
