/*
 * A Dagger factory for MeasurementPreferences built on top of the shared Preferences. On every
 * get() it takes Preferences from the provider and calls
 * PreferencesModule.INSTANCE.provideMeasurementPreferences, and throws if the module returns null.
 * No result is stored here, so caching, if there is any, is left to the provider or the module.
 */
package com.welvovia.claire.di;

import com.welvovia.claire.core.preferences.Preferences;
import com.welvovia.claire.data.measurements.MeasurementPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesModule_ProvideMeasurementPreferencesFactory implements Factory<MeasurementPreferences> {
  private final Provider<Preferences> preferencesProvider;

  public PreferencesModule_ProvideMeasurementPreferencesFactory(
      Provider<Preferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public MeasurementPreferences get() {
    return provideMeasurementPreferences(preferencesProvider.get());
  }

  public static PreferencesModule_ProvideMeasurementPreferencesFactory create(
      Provider<Preferences> preferencesProvider) {
    return new PreferencesModule_ProvideMeasurementPreferencesFactory(preferencesProvider);
  }

  /**
   * A direct path for callers that already hold Preferences. A null result still throws.
   */
  public static MeasurementPreferences provideMeasurementPreferences(Preferences preferences) {
    return Preconditions.checkNotNullFromProvides(PreferencesModule.INSTANCE.provideMeasurementPreferences(preferences));
  }
}
