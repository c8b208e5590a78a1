/*
 * Serves KeyModule's name string to Dagger through one shared factory. get() and the static
 * provide() both delegate to KeyModule.provide().
 */
package com.welvovia.claire.feature.skinstatus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SkinStatusViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SkinStatusViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(SkinStatusViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is created lazily when create() first touches this holder, and the JVM performs that
   * initialization exactly once.
   */
  private static final class InstanceHolder {
    private static final SkinStatusViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SkinStatusViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
