/*
 * Exposes the mood view model's class-name string as a Dagger Factory through one shared, lazily
 * built instance.
 */
package com.welvovia.claire.feature.tracking.mood;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MoodTrackingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MoodTrackingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // This throws if KeyModule.provide returns null, which the fixed literal never does.
    return Preconditions.checkNotNullFromProvides(MoodTrackingViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * JVM class initialisation creates INSTANCE once, on the first create call.
   */
  private static final class InstanceHolder {
    private static final MoodTrackingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MoodTrackingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
