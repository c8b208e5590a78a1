/*
 * Builds StudyConsentViewModel instances for Dagger: the constructor keeps three providers, and
 * each get() pulls one value from every provider and hands them to newInstance, which calls the
 * view model constructor.
 */
package com.welvovia.claire.feature.home.studyconsent;

import com.welvovia.claire.core.auth.UserPreferences;
import com.welvovia.claire.data.localizations.LocalizationRepository;
import com.welvovia.claire.data.study.StudyRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StudyConsentViewModel_Factory implements Factory<StudyConsentViewModel> {
  private final Provider<LocalizationRepository> localizationRepositoryProvider;

  private final Provider<StudyRepository> studyRepositoryProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  public StudyConsentViewModel_Factory(
      Provider<LocalizationRepository> localizationRepositoryProvider,
      Provider<StudyRepository> studyRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    this.localizationRepositoryProvider = localizationRepositoryProvider;
    this.studyRepositoryProvider = studyRepositoryProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public StudyConsentViewModel get() {
    // Each call asks every provider again, so whether the repositories and preferences are shared
    // or fresh depends on how those providers are scoped; argument order must match the
    // constructor.
    return newInstance(localizationRepositoryProvider.get(), studyRepositoryProvider.get(), userPreferencesProvider.get());
  }

  public static StudyConsentViewModel_Factory create(
      Provider<LocalizationRepository> localizationRepositoryProvider,
      Provider<StudyRepository> studyRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    // Returns a new factory on every call, with nothing cached.
    return new StudyConsentViewModel_Factory(localizationRepositoryProvider, studyRepositoryProvider, userPreferencesProvider);
  }

  /**
   * Lets callers that already hold the three dependencies build the view model without going
   * through providers.
   */
  public static StudyConsentViewModel newInstance(LocalizationRepository localizationRepository,
      StudyRepository studyRepository, UserPreferences userPreferences) {
    return new StudyConsentViewModel(localizationRepository, studyRepository, userPreferences);
  }
}
