/*
 * A Dagger factory that derives AnalyticsSessionPreferences from the shared Preferences
 * dependency. Each get() reads the Preferences provider and calls
 * PreferencesModule.INSTANCE.provideAnalyticsPreferences, and throws if that returns null. Whether
 * the same Preferences object comes back each time depends on the provider passed to create().
 */
package com.welvovia.claire.di;

import com.welvovia.claire.core.analytics.AnalyticsSessionPreferences;
import com.welvovia.claire.core.preferences.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesModule_ProvideAnalyticsPreferencesFactory implements Factory<AnalyticsSessionPreferences> {
  private final Provider<Preferences> preferencesProvider;

  public PreferencesModule_ProvideAnalyticsPreferencesFactory(
      Provider<Preferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public AnalyticsSessionPreferences get() {
    return provideAnalyticsPreferences(preferencesProvider.get());
  }

  public static PreferencesModule_ProvideAnalyticsPreferencesFactory create(
      Provider<Preferences> preferencesProvider) {
    return new PreferencesModule_ProvideAnalyticsPreferencesFactory(preferencesProvider);
  }

  /**
   * Lets code that already holds a Preferences object build the analytics preferences without a
   * factory. The not-null rule still applies.
   */
  public static AnalyticsSessionPreferences provideAnalyticsPreferences(Preferences preferences) {
    return Preconditions.checkNotNullFromProvides(PreferencesModule.INSTANCE.provideAnalyticsPreferences(preferences));
  }
}
