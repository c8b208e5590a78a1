/*
 * Dagger factory for the KeyModule string. create() hands out the single instance that
 * InstanceHolder builds lazily on first access. get() calls the static provide(), which forwards
 * to KeyModule.provide and throws NullPointerException if that ever returns null.
 */
package com.welvovia.claire.feature.deleteaccount;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies DeleteAccountViewModel's key-set entry, its class name; stateless, so create() shares one instance.
 */
public final class DeleteAccountViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DeleteAccountViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DeleteAccountViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final DeleteAccountViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DeleteAccountViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
