/*
 * Presents KeyModule's constant true as a Dagger Factory<Boolean>: every create() returns the same
 * holder instance, and get() boxes the result of the static provide().
 */
package com.welvovia.claire.feature.onboarding.permissions;

import dagger.internal.Factory;

public final class LocationPermissionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LocationPermissionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LocationPermissionViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder means INSTANCE is constructed only on the first create() call, and only
   * once.
   */
  private static final class InstanceHolder {
    private static final LocationPermissionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LocationPermissionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
