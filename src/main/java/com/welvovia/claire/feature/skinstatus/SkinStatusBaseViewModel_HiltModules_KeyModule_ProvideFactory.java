/*
 * Hands KeyModule's name string to Dagger through one shared factory. get() and the static
 * provide() both delegate to KeyModule.provide().
 */
package com.welvovia.claire.feature.skinstatus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SkinStatusBaseViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SkinStatusBaseViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(SkinStatusBaseViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is built only on the first create() call, and JVM class initialization guarantees it
   * is built once.
   */
  private static final class InstanceHolder {
    private static final SkinStatusBaseViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SkinStatusBaseViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
