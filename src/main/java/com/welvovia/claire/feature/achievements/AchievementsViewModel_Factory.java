package com.welvovia.claire.feature.achievements;

import com.welvovia.claire.core.auth.UserPreferences;
import com.welvovia.claire.data.achievements.AchievementRepository;
import com.welvovia.claire.data.localizations.LocalizationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds AchievementsViewModel instances from three injected providers: AchievementRepository,
 * LocalizationRepository and UserPreferences. get() resolves all three when called and passes them
 * to newInstance, which calls the view model constructor. create() only wraps the providers, so no
 * dependency is looked up until get() runs.
 */
public final class AchievementsViewModel_Factory implements Factory<AchievementsViewModel> {
  private final Provider<AchievementRepository> achievementRepositoryProvider;

  private final Provider<LocalizationRepository> localizationRepositoryProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  public AchievementsViewModel_Factory(
      Provider<AchievementRepository> achievementRepositoryProvider,
      Provider<LocalizationRepository> localizationRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    this.achievementRepositoryProvider = achievementRepositoryProvider;
    this.localizationRepositoryProvider = localizationRepositoryProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public AchievementsViewModel get() {
    // Providers are resolved left to right in constructor order: repository, then localization,
    // then user preferences. A fresh view model is returned on each call, because the factory
    // caches nothing.
    return newInstance(achievementRepositoryProvider.get(), localizationRepositoryProvider.get(), userPreferencesProvider.get());
  }

  public static AchievementsViewModel_Factory create(
      Provider<AchievementRepository> achievementRepositoryProvider,
      Provider<LocalizationRepository> localizationRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    return new AchievementsViewModel_Factory(achievementRepositoryProvider, localizationRepositoryProvider, userPreferencesProvider);
  }

  /**
   * Static path that takes already-resolved dependencies and skips the providers entirely. Its
   * parameter order must stay aligned with the AchievementsViewModel constructor.
   */
  public static AchievementsViewModel newInstance(AchievementRepository achievementRepository,
      LocalizationRepository localizationRepository, UserPreferences userPreferences) {
    return new AchievementsViewModel(achievementRepository, localizationRepository, userPreferences);
  }
}
