/*
 * Builds AchievementInfoViewModel instances from two injected providers, one for
 * AchievementRepository and one for LocalizationRepository. get() resolves both providers at call
 * time and hands the results to newInstance, which calls the view model constructor directly.
 * create() only wraps the providers.
 */
package com.welvovia.claire.feature.achievements;

import com.welvovia.claire.data.achievements.AchievementRepository;
import com.welvovia.claire.data.localizations.LocalizationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AchievementInfoViewModel_Factory implements Factory<AchievementInfoViewModel> {
  private final Provider<AchievementRepository> achievementRepositoryProvider;

  private final Provider<LocalizationRepository> localizationRepositoryProvider;

  public AchievementInfoViewModel_Factory(
      Provider<AchievementRepository> achievementRepositoryProvider,
      Provider<LocalizationRepository> localizationRepositoryProvider) {
    this.achievementRepositoryProvider = achievementRepositoryProvider;
    this.localizationRepositoryProvider = localizationRepositoryProvider;
  }

  @Override
  public AchievementInfoViewModel get() {
    // Providers are resolved in constructor-parameter order, repository first, then localization.
    // Every call builds a fresh view model with no caching here.
    return newInstance(achievementRepositoryProvider.get(), localizationRepositoryProvider.get());
  }

  public static AchievementInfoViewModel_Factory create(
      Provider<AchievementRepository> achievementRepositoryProvider,
      Provider<LocalizationRepository> localizationRepositoryProvider) {
    return new AchievementInfoViewModel_Factory(achievementRepositoryProvider, localizationRepositoryProvider);
  }

  /**
   * Static entry point that bypasses the providers, for callers that already hold both
   * repositories. The argument order must follow the constructor.
   */
  public static AchievementInfoViewModel newInstance(AchievementRepository achievementRepository,
      LocalizationRepository localizationRepository) {
    return new AchievementInfoViewModel(achievementRepository, localizationRepository);
  }
}
