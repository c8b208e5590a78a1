/*
 * Supplies the class-name key for AchievementNewViewModel by calling KeyModule.provide() and
 * checking the result with checkNotNullFromProvides. Since the factory is stateless, create()
 * always returns the single instance held in the lazy holder.
 */
package com.welvovia.claire.feature.achievements;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AchievementNewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AchievementNewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AchievementNewViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AchievementNewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AchievementNewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
