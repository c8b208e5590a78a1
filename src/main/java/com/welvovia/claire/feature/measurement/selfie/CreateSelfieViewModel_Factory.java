/*
 * Builds CreateSelfieViewModel instances for Dagger. Each get call takes a MeasurementPreferences
 * and a UserPreferences from the two stored providers and hands them to the constructor. create
 * wraps a pair of providers in a new factory. newInstance accepts ready dependencies, so both
 * routes end in the same single constructor call.
 */
package com.welvovia.claire.feature.measurement.selfie;

import com.welvovia.claire.core.auth.UserPreferences;
import com.welvovia.claire.data.measurements.MeasurementPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateSelfieViewModel_Factory implements Factory<CreateSelfieViewModel> {
  private final Provider<MeasurementPreferences> measurementPreferencesProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  public CreateSelfieViewModel_Factory(
      Provider<MeasurementPreferences> measurementPreferencesProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    this.measurementPreferencesProvider = measurementPreferencesProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public CreateSelfieViewModel get() {
    // Both providers are queried on every call and nothing is cached here, so whether two view
    // models share a preferences object depends only on how each provider is scoped.
    return newInstance(measurementPreferencesProvider.get(), userPreferencesProvider.get());
  }

  public static CreateSelfieViewModel_Factory create(
      Provider<MeasurementPreferences> measurementPreferencesProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    return new CreateSelfieViewModel_Factory(measurementPreferencesProvider, userPreferencesProvider);
  }

  public static CreateSelfieViewModel newInstance(
      MeasurementPreferences measurementPreferences, UserPreferences userPreferences) {
    return new CreateSelfieViewModel(measurementPreferences, userPreferences);
  }
}
