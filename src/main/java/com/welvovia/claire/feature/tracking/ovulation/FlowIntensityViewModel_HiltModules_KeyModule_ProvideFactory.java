/*
 * Serves the flow intensity view model's class-name string as a Dagger Factory, through one lazily
 * created shared instance.
 */
package com.welvovia.claire.feature.tracking.ovulation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FlowIntensityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FlowIntensityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws on a null result; the constant literal always passes.
    return Preconditions.checkNotNullFromProvides(FlowIntensityViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is built once, when create first loads this holder.
   */
  private static final class InstanceHolder {
    private static final FlowIntensityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FlowIntensityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
