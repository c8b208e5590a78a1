/*
 * Exposes KeyModule's name string as a Factory<String>. Both get() and the static provide() return
 * KeyModule.provide() after Preconditions.checkNotNullFromProvides, which throws on null. create()
 * hands out one shared instance, since the factory holds no state.
 */
package com.welvovia.claire.feature.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CycleTrackingSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CycleTrackingSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CycleTrackingSettingsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class defers building INSTANCE until create() first touches it, and JVM class
   * initialization makes that single creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final CycleTrackingSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CycleTrackingSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
