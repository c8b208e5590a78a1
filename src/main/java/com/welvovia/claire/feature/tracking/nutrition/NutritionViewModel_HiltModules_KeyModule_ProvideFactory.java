/*
 * Provides the nutrition view model's class-name string through a single shared Factory instance.
 */
package com.welvovia.claire.feature.tracking.nutrition;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NutritionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NutritionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // This null check runs on the provides result; with a constant literal it never throws.
    return Preconditions.checkNotNullFromProvides(NutritionViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * JVM class initialisation creates this once, when create first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final NutritionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NutritionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
