/*
 * Exposes KeyModule's name string to Dagger through one shared factory object. get() and the
 * static provide() both delegate to KeyModule.provide().
 */
package com.welvovia.claire.feature.skinstatus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SkinReportViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SkinReportViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(SkinReportViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is created only when create() first touches this holder, and the JVM runs that
   * initialization once even under concurrent calls.
   */
  private static final class InstanceHolder {
    private static final SkinReportViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SkinReportViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
