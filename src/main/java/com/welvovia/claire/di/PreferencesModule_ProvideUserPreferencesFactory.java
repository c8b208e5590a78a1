/*
 * A Dagger factory for UserPreferences that draws on the shared Preferences. Every get() reads the
 * Preferences provider and calls PreferencesModule.INSTANCE.provideUserPreferences, storing
 * nothing. A null result is rejected with an exception. Each create() call yields a separate
 * factory bound to its provider.
 */
package com.welvovia.claire.di;

import com.welvovia.claire.core.auth.UserPreferences;
import com.welvovia.claire.core.preferences.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesModule_ProvideUserPreferencesFactory implements Factory<UserPreferences> {
  private final Provider<Preferences> preferencesProvider;

  public PreferencesModule_ProvideUserPreferencesFactory(Provider<Preferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public UserPreferences get() {
    return provideUserPreferences(preferencesProvider.get());
  }

  public static PreferencesModule_ProvideUserPreferencesFactory create(
      Provider<Preferences> preferencesProvider) {
    return new PreferencesModule_ProvideUserPreferencesFactory(preferencesProvider);
  }

  /**
   * A direct entry for callers that already hold Preferences. A null return still throws.
   */
  public static UserPreferences provideUserPreferences(Preferences preferences) {
    return Preconditions.checkNotNullFromProvides(PreferencesModule.INSTANCE.provideUserPreferences(preferences));
  }
}
