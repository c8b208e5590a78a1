/*
 * Supplies the DaysyTrackingViewModel key string as a Dagger Factory. A single shared instance,
 * kept in a nested holder class, is returned by create. get and the static provide both pass
 * KeyModule.provide's result through a non-null check.
 */
package com.welvovia.claire.feature.tracking.daysy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaysyTrackingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DaysyTrackingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DaysyTrackingViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is created once, when the holder class is first initialised on the first create call,
   * and that same object is returned afterwards.
   */
  private static final class InstanceHolder {
    private static final DaysyTrackingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DaysyTrackingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
