/*
 * Supplies a MeasurementActivity with its measurementPreferences field through Dagger's
 * MembersInjector contract. The provider handed to the constructor or to create is stored
 * untouched. Each injectMembers call reads it once and writes the result through the static
 * setter.
 */
package com.welvovia.claire.activities;

import com.welvovia.claire.data.measurements.MeasurementPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeasurementActivity_MembersInjector implements MembersInjector<MeasurementActivity> {
  private final Provider<MeasurementPreferences> measurementPreferencesProvider;

  public MeasurementActivity_MembersInjector(
      Provider<MeasurementPreferences> measurementPreferencesProvider) {
    this.measurementPreferencesProvider = measurementPreferencesProvider;
  }

  public static MembersInjector<MeasurementActivity> create(
      Provider<MeasurementPreferences> measurementPreferencesProvider) {
    return new MeasurementActivity_MembersInjector(measurementPreferencesProvider);
  }

  @Override
  public void injectMembers(MeasurementActivity instance) {
    // get() runs on every call, so injecting the same activity twice reassigns the field from a
    // new provider request.
    injectMeasurementPreferences(instance, measurementPreferencesProvider.get());
  }

  public static void injectMeasurementPreferences(MeasurementActivity instance,
      MeasurementPreferences measurementPreferences) {
    instance.measurementPreferences = measurementPreferences;
  }
}
