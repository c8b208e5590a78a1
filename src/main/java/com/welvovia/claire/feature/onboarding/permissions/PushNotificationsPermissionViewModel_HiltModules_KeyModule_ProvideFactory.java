/*
 * Exposes KeyModule's constant true as a Dagger Factory<Boolean>: create() returns a single shared
 * instance, and get() boxes the value from the static provide().
 */
package com.welvovia.claire.feature.onboarding.permissions;

import dagger.internal.Factory;

public final class PushNotificationsPermissionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PushNotificationsPermissionViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PushNotificationsPermissionViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is created the first time create() loads this nested class, and never again
   * afterwards.
   */
  private static final class InstanceHolder {
    private static final PushNotificationsPermissionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PushNotificationsPermissionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
