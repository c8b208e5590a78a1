/*
 * Builds SkinReportViewModel objects for Dagger. Each get() call asks the two stored providers for
 * a StudyRepository and a UserPreferences, and newInstance passes them to the view model's
 * constructor. create() and the constructor only store the providers, so no dependency is resolved
 * until get() runs.
 */
package com.welvovia.claire.feature.skinstatus;

import com.welvovia.claire.core.auth.UserPreferences;
import com.welvovia.claire.data.study.StudyRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SkinReportViewModel_Factory implements Factory<SkinReportViewModel> {
  private final Provider<StudyRepository> studyRepositoryProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  public SkinReportViewModel_Factory(Provider<StudyRepository> studyRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    this.studyRepositoryProvider = studyRepositoryProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public SkinReportViewModel get() {
    // The providers are asked in constructor-parameter order, study repository first, once for
    // each view model built.
    return newInstance(studyRepositoryProvider.get(), userPreferencesProvider.get());
  }

  public static SkinReportViewModel_Factory create(
      Provider<StudyRepository> studyRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    return new SkinReportViewModel_Factory(studyRepositoryProvider, userPreferencesProvider);
  }

  public static SkinReportViewModel newInstance(StudyRepository studyRepository,
      UserPreferences userPreferences) {
    return new SkinReportViewModel(studyRepository, userPreferences);
  }
}
