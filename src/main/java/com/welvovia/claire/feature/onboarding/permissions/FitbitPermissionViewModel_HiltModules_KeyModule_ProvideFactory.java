/*
 * Wraps KeyModule's constant true as a Dagger Factory<Boolean>: create() hands out one shared
 * instance, and get() delegates to the static provide().
 */
package com.welvovia.claire.feature.onboarding.permissions;

import dagger.internal.Factory;

public final class FitbitPermissionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FitbitPermissionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FitbitPermissionViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built only when create() first loads this holder class.
   */
  private static final class InstanceHolder {
    private static final FitbitPermissionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FitbitPermissionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
