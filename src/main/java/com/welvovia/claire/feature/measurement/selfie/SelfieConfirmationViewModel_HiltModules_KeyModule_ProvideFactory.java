/*
 * Exposes the SelfieConfirmationViewModel key string as a Dagger Factory. get delegates to the
 * static provide, which calls KeyModule.provide and runs the result through Dagger's null check,
 * throwing on null. create always returns the one instance held in the nested holder.
 */
package com.welvovia.claire.feature.measurement.selfie;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelfieConfirmationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SelfieConfirmationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SelfieConfirmationViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialized on first access from create, so the shared factory is built
   * lazily and exactly once.
   */
  private static final class InstanceHolder {
    private static final SelfieConfirmationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SelfieConfirmationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
