/*
 * Stores the qualified name of AchievementInfoViewModel as a string key, next to a static field
 * typed to that class.
 */
package com.welvovia.claire.feature.achievements;

public final class AchievementInfoViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static AchievementInfoViewModel keepFieldType;

  public static String lazyClassKeyName = "com.welvovia.claire.feature.achievements.AchievementInfoViewModel";
}
