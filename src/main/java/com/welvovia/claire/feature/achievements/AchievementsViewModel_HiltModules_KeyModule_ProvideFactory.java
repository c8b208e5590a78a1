/*
 * Supplies the class-name key for AchievementsViewModel through KeyModule.provide(), with a null
 * check from checkNotNullFromProvides. The factory has no fields, so create() shares one instance
 * built lazily in the holder class.
 */
package com.welvovia.claire.feature.achievements;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AchievementsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AchievementsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AchievementsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AchievementsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AchievementsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
