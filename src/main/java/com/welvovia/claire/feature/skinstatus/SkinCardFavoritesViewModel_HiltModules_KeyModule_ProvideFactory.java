/*
 * get() forwards to the static provide(), which returns
 * SkinCardFavoritesViewModel_HiltModules.KeyModule.provide() after checkNotNullFromProvides; since
 * that method returns a literal, the null check cannot fail here.
 */
package com.welvovia.claire.feature.skinstatus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies SkinCardFavoritesViewModel's key-set entry, its class name; stateless, so create() shares one instance.
 */
public final class SkinCardFavoritesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SkinCardFavoritesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SkinCardFavoritesViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder class: the JVM creates INSTANCE when create() first touches it, with no explicit lock.
   */
  private static final class InstanceHolder {
    private static final SkinCardFavoritesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SkinCardFavoritesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
