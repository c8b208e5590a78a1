/*
 * Supplies KeyModule's class-name string as a Dagger Factory, shared through one lazily created
 * instance.
 */
package com.welvovia.claire.feature.tracking.dermatitis;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DermatitisTrackingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DermatitisTrackingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the provides method returns null; with a fixed literal it
    // always passes.
    return Preconditions.checkNotNullFromProvides(DermatitisTrackingViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class defers creating INSTANCE until create first reads it, and JVM class
   * initialisation makes that creation happen only once.
   */
  private static final class InstanceHolder {
    private static final DermatitisTrackingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DermatitisTrackingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
