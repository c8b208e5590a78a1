/*
 * Factory for the KeyModule string. create() returns the one instance InstanceHolder builds lazily
 * on its first access. get() goes through provide(), which calls KeyModule.provide and throws
 * NullPointerException on a null result.
 */
package com.welvovia.claire.feature.exploration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies ExplorationModeViewModel's key-set entry, its class name; stateless, so create() shares one instance.
 */
public final class ExplorationModeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ExplorationModeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ExplorationModeViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ExplorationModeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ExplorationModeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
