/*
 * Supplies KeyModule's true map value to Dagger through a Boolean factory. get boxes the result of
 * provide, which only delegates to the module method.
 */
package com.welvovia.claire.feature.measurement.routinequiz;

import dagger.internal.Factory;

public final class RoutineVideoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RoutineVideoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Always returns the same stateless instance, created when InstanceHolder is first loaded.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RoutineVideoViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final RoutineVideoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RoutineVideoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
