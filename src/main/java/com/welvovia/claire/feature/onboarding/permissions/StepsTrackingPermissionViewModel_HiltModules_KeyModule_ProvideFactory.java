/*
 * Dagger factory for the KeyModule map entry of StepsTrackingPermissionViewModel; get and provide
 * both return KeyModule.provide, which is always true.
 */
package com.welvovia.claire.feature.onboarding.permissions;

import dagger.internal.Factory;

public final class StepsTrackingPermissionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Returns one shared instance, as the factory has no state.
   */
  public static StepsTrackingPermissionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return StepsTrackingPermissionViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder builds INSTANCE only when create first touches it, and class initialization makes
   * it a single object.
   */
  private static final class InstanceHolder {
    private static final StepsTrackingPermissionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StepsTrackingPermissionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
