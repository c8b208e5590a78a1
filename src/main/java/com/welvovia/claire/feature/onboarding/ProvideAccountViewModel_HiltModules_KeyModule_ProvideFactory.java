/*
 * Exposes KeyModule's constant true as a Dagger Factory<Boolean>: get() boxes the static provide()
 * result, and create() returns one shared instance.
 */
package com.welvovia.claire.feature.onboarding;

import dagger.internal.Factory;

public final class ProvideAccountViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ProvideAccountViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ProvideAccountViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: INSTANCE is built when create() first touches this class, and class
   * initialization runs that construction only once.
   */
  private static final class InstanceHolder {
    private static final ProvideAccountViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProvideAccountViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
