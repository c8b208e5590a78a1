/*
 * Supplies the AllergyTrackingViewModel key string as a Dagger Factory. create hands out one
 * shared instance held in a nested class. get delegates to the static provide, which checks that
 * KeyModule.provide's result is not null.
 */
package com.welvovia.claire.feature.tracking.allergy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AllergyTrackingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AllergyTrackingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AllergyTrackingViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialised on the first create call and only once. As a result, INSTANCE
   * is a single object shared by all callers.
   */
  private static final class InstanceHolder {
    private static final AllergyTrackingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AllergyTrackingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
