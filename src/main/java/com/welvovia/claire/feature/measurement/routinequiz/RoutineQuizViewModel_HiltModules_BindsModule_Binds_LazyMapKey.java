/*
 * Gives BindsModule's lazy map key the RoutineQuizViewModel class name as a string, next to a
 * field of that type.
 */
package com.welvovia.claire.feature.measurement.routinequiz;

public final class RoutineQuizViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.welvovia.claire.feature.measurement.routinequiz.RoutineQuizViewModel";

  static RoutineQuizViewModel keepFieldType;
}
