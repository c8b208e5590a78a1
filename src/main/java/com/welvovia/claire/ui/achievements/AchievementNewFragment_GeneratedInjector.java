package com.welvovia.claire.ui.achievements;

/**
 * Generated entry point that injects the fragment's dependencies.
 */
public interface AchievementNewFragment_GeneratedInjector {
  /**
   * Fills the injectable members of the given fragment instance.
   */
  void injectAchievementNewFragment(AchievementNewFragment fragment);
}
