/*
 * Supplies the class-name string from KeyModule through one shared factory object, and rejects a
 * null result.
 */
package com.welvovia.claire.feature.home;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceNotReadyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DeviceNotReadyViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * checkNotNullFromProvides throws instead of passing on a null from KeyModule.provide().
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DeviceNotReadyViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder once, on the first create() call, so all callers share one
   * factory without locking.
   */
  private static final class InstanceHolder {
    private static final DeviceNotReadyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DeviceNotReadyViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
