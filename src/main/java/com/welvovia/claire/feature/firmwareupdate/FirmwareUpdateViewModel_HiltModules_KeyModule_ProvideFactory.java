/*
 * Exposes the KeyModule contribution as a stateless Factory of String. get() delegates to the
 * static provide(), and provide() passes the module's value through checkNotNullFromProvides, so a
 * null return fails there.
 */
package com.welvovia.claire.feature.firmwareupdate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies FirmwareUpdateViewModel's key-set entry, its class name; stateless, so create() shares one instance.
 */
public final class FirmwareUpdateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FirmwareUpdateViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(FirmwareUpdateViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is built lazily, on first access through create(), and only once.
   */
  private static final class InstanceHolder {
    private static final FirmwareUpdateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FirmwareUpdateViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
