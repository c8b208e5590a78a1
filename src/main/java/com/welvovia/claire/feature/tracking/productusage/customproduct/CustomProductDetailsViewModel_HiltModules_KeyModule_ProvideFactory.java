/*
 * Dagger factory for KeyModule's boolean map entry. Both get and provide forward to
 * KeyModule.provide, which always returns true. create hands out one shared instance, built on
 * first use by the nested holder class.
 */
package com.welvovia.claire.feature.tracking.productusage.customproduct;

import dagger.internal.Factory;

public final class CustomProductDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CustomProductDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CustomProductDetailsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final CustomProductDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CustomProductDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
