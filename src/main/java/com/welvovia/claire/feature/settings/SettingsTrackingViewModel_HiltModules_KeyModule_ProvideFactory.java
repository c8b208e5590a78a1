/*
 * Turns the KeyModule method into a stateless Factory of String. get() forwards to the static
 * provide(), which runs checkNotNullFromProvides on the module's string and throws if the string
 * is null.
 */
package com.welvovia.claire.feature.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies SettingsTrackingViewModel's key-set entry, its class name; stateless, so create() shares one instance.
 */
public final class SettingsTrackingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SettingsTrackingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SettingsTrackingViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Class initialisation runs once, so INSTANCE is created once, on the first create() call.
   */
  private static final class InstanceHolder {
    private static final SettingsTrackingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SettingsTrackingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
