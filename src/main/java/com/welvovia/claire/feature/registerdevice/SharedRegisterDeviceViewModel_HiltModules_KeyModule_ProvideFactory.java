/*
 * Adapts KeyModule.provide into a Factory of String, shared as a single instance returned by
 * create.
 */
package com.welvovia.claire.feature.registerdevice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SharedRegisterDeviceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SharedRegisterDeviceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder idiom defers creating the instance until first use and relies on class
    // initialization to create it once.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Rejects a null result from the provides method with a NullPointerException before it reaches
    // the key set.
    return Preconditions.checkNotNullFromProvides(SharedRegisterDeviceViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SharedRegisterDeviceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SharedRegisterDeviceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
