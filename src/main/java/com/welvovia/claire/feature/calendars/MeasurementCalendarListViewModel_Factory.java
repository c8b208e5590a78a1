/*
 * Builds MeasurementCalendarListViewModel objects from a measurement repository provider and a
 * study repository provider. Unlike the other list view model factories in this package, it takes
 * no Analytics. get() resolves both providers and passes the values to newInstance, which calls
 * the view model constructor. create builds the factory from the two providers.
 */
package com.welvovia.claire.feature.calendars;

import com.welvovia.claire.data.measurements.MeasurementRepository;
import com.welvovia.claire.data.study.StudyRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MeasurementCalendarListViewModel_Factory implements Factory<MeasurementCalendarListViewModel> {
  private final Provider<MeasurementRepository> measurementRepositoryProvider;

  private final Provider<StudyRepository> studyRepositoryProvider;

  public MeasurementCalendarListViewModel_Factory(
      Provider<MeasurementRepository> measurementRepositoryProvider,
      Provider<StudyRepository> studyRepositoryProvider) {
    this.measurementRepositoryProvider = measurementRepositoryProvider;
    this.studyRepositoryProvider = studyRepositoryProvider;
  }

  @Override
  public MeasurementCalendarListViewModel get() {
    // The measurement repository is resolved before the study repository. If it throws, the study
    // provider is never called.
    return newInstance(measurementRepositoryProvider.get(), studyRepositoryProvider.get());
  }

  public static MeasurementCalendarListViewModel_Factory create(
      Provider<MeasurementRepository> measurementRepositoryProvider,
      Provider<StudyRepository> studyRepositoryProvider) {
    return new MeasurementCalendarListViewModel_Factory(measurementRepositoryProvider, studyRepositoryProvider);
  }

  /**
   * Takes already-resolved repositories and calls the constructor in the same order: measurement
   * first, then study.
   */
  public static MeasurementCalendarListViewModel newInstance(
      MeasurementRepository measurementRepository, StudyRepository studyRepository) {
    return new MeasurementCalendarListViewModel(measurementRepository, studyRepository);
  }
}
