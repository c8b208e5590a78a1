/*
 * Supplies KeyModule's map value for SkinProductSharedViewModel as a Factory<Boolean>. get boxes
 * the result of provide, which delegates to KeyModule.provide and so always yields true. The
 * factory holds no state, so create returns one shared holder instance that is built on first use.
 */
package com.welvovia.claire.feature.skinstatus;

import dagger.internal.Factory;

public final class SkinProductSharedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SkinProductSharedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SkinProductSharedViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final SkinProductSharedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SkinProductSharedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
