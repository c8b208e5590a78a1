/*
 * Exposes KeyModule's flag as a Factory of Boolean through one shared instance; get() boxes the
 * primitive from provide(), which delegates to KeyModule.provide() and so always yields true.
 */
package com.welvovia.claire.feature.measurement.failure;

import dagger.internal.Factory;

public final class MeasurementFailureViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MeasurementFailureViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MeasurementFailureViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Built once, when create() first touches the holder class, so every caller shares this
     * instance.
     */
    private static final MeasurementFailureViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MeasurementFailureViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
