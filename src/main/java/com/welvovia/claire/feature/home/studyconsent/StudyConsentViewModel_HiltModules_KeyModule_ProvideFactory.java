/*
 * Exposes KeyModule's flag as a Factory of Boolean through one shared instance; get() boxes the
 * primitive from provide(), which delegates to KeyModule.provide() and so always yields true.
 */
package com.welvovia.claire.feature.home.studyconsent;

import dagger.internal.Factory;

public final class StudyConsentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static StudyConsentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return StudyConsentViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Built once, when create() first touches the holder class, so every caller shares this
     * instance.
     */
    private static final StudyConsentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StudyConsentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
