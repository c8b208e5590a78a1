/*
 * Supplies the AllergenSelectionViewModel key string as a Dagger Factory. One shared instance
 * lives in the holder class and is returned by create. Both get and the static provide read
 * KeyModule.provide and pass the result through Dagger's non-null check.
 */
package com.welvovia.claire.feature.tracking.allergy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AllergenSelectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AllergenSelectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AllergenSelectionViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is built when this holder class is first initialised, which happens on the first
   * create call. Class initialisation runs only once, so every create call returns the same
   * object.
   */
  private static final class InstanceHolder {
    private static final AllergenSelectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AllergenSelectionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
