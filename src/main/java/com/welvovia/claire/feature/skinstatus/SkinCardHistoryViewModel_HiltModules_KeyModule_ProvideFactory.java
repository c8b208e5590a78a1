/*
 * get() calls the static provide(), which returns
 * SkinCardHistoryViewModel_HiltModules.KeyModule.provide() through checkNotNullFromProvides; that
 * method returns a literal, so the check does not throw here.
 */
package com.welvovia.claire.feature.skinstatus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies SkinCardHistoryViewModel's key-set entry, its class name; stateless, so create() shares one instance.
 */
public final class SkinCardHistoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SkinCardHistoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SkinCardHistoryViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder class: INSTANCE is created by the JVM on create()'s first read, without locking.
   */
  private static final class InstanceHolder {
    private static final SkinCardHistoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SkinCardHistoryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
