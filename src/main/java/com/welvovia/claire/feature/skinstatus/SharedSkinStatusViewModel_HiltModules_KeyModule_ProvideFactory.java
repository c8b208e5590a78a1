/*
 * get() calls the static provide(), which returns
 * SharedSkinStatusViewModel_HiltModules.KeyModule.provide() after checkNotNullFromProvides; that
 * method returns a literal, so the null check cannot throw here.
 */
package com.welvovia.claire.feature.skinstatus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies SharedSkinStatusViewModel's key-set entry, its class name; stateless, so create() shares one instance.
 */
public final class SharedSkinStatusViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SharedSkinStatusViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SharedSkinStatusViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder class: INSTANCE is built by the JVM when create() first reads it, without explicit
   * locking.
   */
  private static final class InstanceHolder {
    private static final SharedSkinStatusViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SharedSkinStatusViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
