/*
 * A Dagger factory for LocationPreferences that is backed by the shared Preferences. Every get()
 * reads the Preferences provider and calls PreferencesModule.INSTANCE.provideLocationPreferences.
 * A null result throws. Because create() makes a fresh factory for each provider, two factories
 * can wrap different Preferences sources.
 */
package com.welvovia.claire.di;

import com.welvovia.claire.core.preferences.Preferences;
import com.welvovia.claire.data.location.LocationPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesModule_ProvideLocationPreferencesFactory implements Factory<LocationPreferences> {
  private final Provider<Preferences> preferencesProvider;

  public PreferencesModule_ProvideLocationPreferencesFactory(
      Provider<Preferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public LocationPreferences get() {
    return provideLocationPreferences(preferencesProvider.get());
  }

  public static PreferencesModule_ProvideLocationPreferencesFactory create(
      Provider<Preferences> preferencesProvider) {
    return new PreferencesModule_ProvideLocationPreferencesFactory(preferencesProvider);
  }

  /**
   * Usable without a factory when a Preferences object is already available, and it keeps the
   * not-null rule.
   */
  public static LocationPreferences provideLocationPreferences(Preferences preferences) {
    return Preconditions.checkNotNullFromProvides(PreferencesModule.INSTANCE.provideLocationPreferences(preferences));
  }
}
