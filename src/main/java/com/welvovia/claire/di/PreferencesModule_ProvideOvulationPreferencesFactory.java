/*
 * A Dagger factory for OvulationPreferences that is derived from the shared Preferences. Each
 * get() reads the Preferences provider and hands the value to
 * PreferencesModule.INSTANCE.provideOvulationPreferences. A null result is turned into an
 * exception. create() binds a new factory to whatever provider it receives.
 */
package com.welvovia.claire.di;

import com.welvovia.claire.core.preferences.Preferences;
import com.welvovia.claire.data.ovulation.OvulationPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesModule_ProvideOvulationPreferencesFactory implements Factory<OvulationPreferences> {
  private final Provider<Preferences> preferencesProvider;

  public PreferencesModule_ProvideOvulationPreferencesFactory(
      Provider<Preferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public OvulationPreferences get() {
    return provideOvulationPreferences(preferencesProvider.get());
  }

  public static PreferencesModule_ProvideOvulationPreferencesFactory create(
      Provider<Preferences> preferencesProvider) {
    return new PreferencesModule_ProvideOvulationPreferencesFactory(preferencesProvider);
  }

  /**
   * The static form skips the provider and takes Preferences directly, with the same not-null
   * check.
   */
  public static OvulationPreferences provideOvulationPreferences(Preferences preferences) {
    return Preconditions.checkNotNullFromProvides(PreferencesModule.INSTANCE.provideOvulationPreferences(preferences));
  }
}
