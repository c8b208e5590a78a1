/*
 * Stores the qualified name of AchievementNewViewModel as a string key, next to a static field
 * typed to that class.
 */
package com.welvovia.claire.feature.achievements;

public final class AchievementNewViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static AchievementNewViewModel keepFieldType;

  public static String lazyClassKeyName = "com.welvovia.claire.feature.achievements.AchievementNewViewModel";
}
