/*
 * Supplies KeyModule's constant true through the Boolean Factory interface, with get() and the
 * static provide() both delegating to KeyModule.provide.
 */
package com.welvovia.claire.feature.firmwareupdate;

import dagger.internal.Factory;

public final class FirmwareUpdateFailedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FirmwareUpdateFailedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FirmwareUpdateFailedViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder creates the single instance on first access, so create() always returns that
   * same shared object.
   */
  private static final class InstanceHolder {
    private static final FirmwareUpdateFailedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FirmwareUpdateFailedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
