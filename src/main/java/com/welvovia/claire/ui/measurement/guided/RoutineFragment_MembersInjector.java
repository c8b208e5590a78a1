/*
 * Assigns RoutineFragment's injected fields from three providers. injectMembers sets the base
 * fragment's Analytics first, then the StudyRepository and MeasurementPreferences fields declared
 * on RoutineFragment.
 */
package com.welvovia.claire.ui.measurement.guided;

import com.welvovia.claire.core.analytics.Analytics;
import com.welvovia.claire.core.android.ui.BaseFragment_MembersInjector;
import com.welvovia.claire.data.measurements.MeasurementPreferences;
import com.welvovia.claire.data.study.StudyRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of RoutineFragment, after those of its base classes.
 */
public final class RoutineFragment_MembersInjector implements MembersInjector<RoutineFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<StudyRepository> studyRepositoryProvider;

  private final Provider<MeasurementPreferences> measurementPreferencesProvider;

  /**
   * Providers are stored unread; each is queried once per injectMembers call.
   */
  public RoutineFragment_MembersInjector(Provider<Analytics> analyticsProvider, Provider<StudyRepository> studyRepositoryProvider, Provider<MeasurementPreferences> measurementPreferencesProvider) {
    this.analyticsProvider = analyticsProvider;
    this.studyRepositoryProvider = studyRepositoryProvider;
    this.measurementPreferencesProvider = measurementPreferencesProvider;
  }

  public static MembersInjector<RoutineFragment> create(Provider<Analytics> analyticsProvider, Provider<StudyRepository> studyRepositoryProvider, Provider<MeasurementPreferences> measurementPreferencesProvider) {
    return new RoutineFragment_MembersInjector(analyticsProvider, studyRepositoryProvider, measurementPreferencesProvider);
  }

  @Override
  public void injectMembers(RoutineFragment instance) {
    // The base-class field goes first, keeping the base-to-subclass order; the two subclass fields
    // follow in the order their providers were passed.
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectStudyRepository(instance, studyRepositoryProvider.get());
    injectMeasurementPreferences(instance, measurementPreferencesProvider.get());
  }

  /**
   * Static setters let a caller inject a single field from an existing value, without a provider.
   */
  public static void injectStudyRepository(RoutineFragment instance, StudyRepository studyRepository) {
    instance.studyRepository = studyRepository;
  }

  /**
   * Writes the field directly, so the field must stay visible to this package.
   */
  public static void injectMeasurementPreferences(RoutineFragment instance, MeasurementPreferences measurementPreferences) {
    instance.measurementPreferences = measurementPreferences;
  }
}
