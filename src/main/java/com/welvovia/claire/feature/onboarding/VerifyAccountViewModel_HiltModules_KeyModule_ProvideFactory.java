/*
 * Supplies the VerifyAccountViewModel key string through a Dagger Factory. get and provide both
 * call KeyModule.provide and pass its result through Dagger's null check, which throws on a null
 * return. create hands out a single shared instance.
 */
package com.welvovia.claire.feature.onboarding;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VerifyAccountViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static VerifyAccountViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(VerifyAccountViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder is loaded on first use, giving a lazily built single instance without
   * locking.
   */
  private static final class InstanceHolder {
    private static final VerifyAccountViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VerifyAccountViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
