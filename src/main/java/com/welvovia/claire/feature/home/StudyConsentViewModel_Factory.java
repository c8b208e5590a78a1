/*
 * Builds StudyConsentViewModel instances for Dagger from three providers, one for each constructor
 * argument. The constructor only stores the providers. Only get asks each provider for a value and
 * passes the results to newInstance. newInstance can also be called directly when the three
 * dependencies are already at hand.
 */
package com.welvovia.claire.feature.home;

import com.welvovia.claire.core.auth.UserPreferences;
import com.welvovia.claire.data.localizations.LocalizationRepository;
import com.welvovia.claire.data.study.StudyRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class StudyConsentViewModel_Factory implements Factory<StudyConsentViewModel> {
  // Each provider is read only inside get, so a dependency is not resolved until a view model is
  // requested.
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

  // Asks the providers for values in constructor-argument order on every call, so each call builds
  // a new view model; whether the dependencies themselves are shared depends on what each provider
  // returns.
  @Override
  public StudyConsentViewModel get() {
    return newInstance(localizationRepositoryProvider.get(), studyRepositoryProvider.get(), userPreferencesProvider.get());
  }

  // Static counterpart of the constructor, taking the same three providers in the same order.
  public static StudyConsentViewModel_Factory create(
      Provider<LocalizationRepository> localizationRepositoryProvider,
      Provider<StudyRepository> studyRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    return new StudyConsentViewModel_Factory(localizationRepositoryProvider, studyRepositoryProvider, userPreferencesProvider);
  }

  // Does no null checks of its own; it only forwards its arguments to the StudyConsentViewModel
  // constructor.
  public static StudyConsentViewModel newInstance(LocalizationRepository localizationRepository,
      StudyRepository studyRepository, UserPreferences userPreferences) {
    return new StudyConsentViewModel(localizationRepository, studyRepository, userPreferences);
  }
}
