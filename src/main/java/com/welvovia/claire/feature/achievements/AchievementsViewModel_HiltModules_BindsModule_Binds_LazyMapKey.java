/*
 * Stores the qualified name of AchievementsViewModel as a string key, next to a static field typed
 * to that class.
 */
package com.welvovia.claire.feature.achievements;

public final class AchievementsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static AchievementsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.welvovia.claire.feature.achievements.AchievementsViewModel";
}
