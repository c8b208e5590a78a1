/*
 * Supplies the class-name key for AchievementInfoViewModel by calling KeyModule.provide() and
 * checking the result with checkNotNullFromProvides. It holds no state, so create() returns one
 * shared instance from a lazily initialized holder.
 */
package com.welvovia.claire.feature.achievements;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AchievementInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AchievementInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AchievementInfoViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AchievementInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AchievementInfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
