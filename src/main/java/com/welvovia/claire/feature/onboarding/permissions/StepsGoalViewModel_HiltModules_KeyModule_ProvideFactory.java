/*
 * Presents KeyModule's constant true as a Dagger Factory<Boolean>; create() returns one shared
 * instance, and get() delegates to the static provide().
 */
package com.welvovia.claire.feature.onboarding.permissions;

import dagger.internal.Factory;

public final class StepsGoalViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static StepsGoalViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return StepsGoalViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays building INSTANCE until create() first runs, and builds it only once.
   */
  private static final class InstanceHolder {
    private static final StepsGoalViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StepsGoalViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
