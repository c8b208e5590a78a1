package com.welvovia.claire.feature.achievements;

import com.welvovia.claire.core.auth.UserPreferences;
import com.welvovia.claire.data.achievements.AchievementRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds AchievementNewViewModel instances from a provider for AchievementRepository and a
 * provider for UserPreferences. get() resolves both providers on each call and passes the results
 * to newInstance, which invokes the constructor. create() simply stores the two providers in a new
 * factory.
 */
public final class AchievementNewViewModel_Factory implements Factory<AchievementNewViewModel> {
  private final Provider<AchievementRepository> achievementRepositoryProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  public AchievementNewViewModel_Factory(
      Provider<AchievementRepository> achievementRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    this.achievementRepositoryProvider = achievementRepositoryProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public AchievementNewViewModel get() {
    // Resolution runs repository first, then user preferences, matching the constructor. Each call
    // yields a new view model, and nothing is retained between calls.
    return newInstance(achievementRepositoryProvider.get(), userPreferencesProvider.get());
  }

  public static AchievementNewViewModel_Factory create(
      Provider<AchievementRepository> achievementRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    return new AchievementNewViewModel_Factory(achievementRepositoryProvider, userPreferencesProvider);
  }

  /**
   * Static construction path for callers that already have both dependencies. It does no provider
   * lookup and no null check.
   */
  public static AchievementNewViewModel newInstance(AchievementRepository achievementRepository,
      UserPreferences userPreferences) {
    return new AchievementNewViewModel(achievementRepository, userPreferences);
  }
}
