/*
 * get() defers to the static provide(), which calls
 * TechnicalInformationViewModel_HiltModules.KeyModule.provide() and passes its string through
 * checkNotNullFromProvides, so a null from the module fails with a NullPointerException instead of
 * being returned.
 */
package com.welvovia.claire.feature.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies TechnicalInformationViewModel's key-set entry, its class name; stateless, so create() shares one instance.
 */
public final class TechnicalInformationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TechnicalInformationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TechnicalInformationViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: the JVM builds INSTANCE the first time create() reads this class, with no
   * explicit locking.
   */
  private static final class InstanceHolder {
    private static final TechnicalInformationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TechnicalInformationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
