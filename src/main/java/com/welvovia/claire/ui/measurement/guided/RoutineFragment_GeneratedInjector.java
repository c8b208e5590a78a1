package com.welvovia.claire.ui.measurement.guided;

/**
 * Entry point the fragment component implements to inject a RoutineFragment.
 */
public interface RoutineFragment_GeneratedInjector {
  void injectRoutineFragment(RoutineFragment routineFragment);
}
