/*
 * Builds RoutineViewModel instances for the Dagger graph from three providers that supply
 * measurement preferences, the study repository and user preferences. The providers are stored at
 * construction and are never resolved there. Each call to get resolves all three afresh and passes
 * them to newInstance, so every call yields a new view model.
 */
package com.welvovia.claire.feature.measurement.routine;

import com.welvovia.claire.core.auth.UserPreferences;
import com.welvovia.claire.data.measurements.MeasurementPreferences;
import com.welvovia.claire.data.study.StudyRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoutineViewModel_Factory implements Factory<RoutineViewModel> {
  private final Provider<MeasurementPreferences> measurementPreferencesProvider;

  private final Provider<StudyRepository> studyRepositoryProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  public RoutineViewModel_Factory(
      Provider<MeasurementPreferences> measurementPreferencesProvider,
      Provider<StudyRepository> studyRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    this.measurementPreferencesProvider = measurementPreferencesProvider;
    this.studyRepositoryProvider = studyRepositoryProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public RoutineViewModel get() {
    // The providers are resolved in constructor-argument order and nothing is cached here, so a
    // second get builds a second RoutineViewModel.
    return newInstance(measurementPreferencesProvider.get(), studyRepositoryProvider.get(), userPreferencesProvider.get());
  }

  public static RoutineViewModel_Factory create(
      Provider<MeasurementPreferences> measurementPreferencesProvider,
      Provider<StudyRepository> studyRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    return new RoutineViewModel_Factory(measurementPreferencesProvider, studyRepositoryProvider, userPreferencesProvider);
  }

  /**
   * Static path for callers that already hold the three dependencies, bypassing the providers.
   */
  public static RoutineViewModel newInstance(MeasurementPreferences measurementPreferences,
      StudyRepository studyRepository, UserPreferences userPreferences) {
    return new RoutineViewModel(measurementPreferences, studyRepository, userPreferences);
  }
}
