/*
 * Supplies KeyModule's map value for CompareProductSelectionViewModel as a Factory<Boolean>. get
 * boxes provide's result, which delegates to KeyModule.provide and so is always true. Because the
 * factory holds no state, create returns one shared instance that is built when InstanceHolder is
 * first used.
 */
package com.welvovia.claire.feature.skinstatus.screens.compareproduct;

import dagger.internal.Factory;

public final class CompareProductSelectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CompareProductSelectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CompareProductSelectionViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final CompareProductSelectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CompareProductSelectionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
