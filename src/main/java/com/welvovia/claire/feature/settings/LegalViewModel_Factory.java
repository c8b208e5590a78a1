/*
 * Supplies LegalViewModel objects by pairing an Analytics provider with a UserPreferences
 * provider. get() reads both providers and forwards the values to newInstance, which calls the
 * LegalViewModel constructor. create builds a factory from given providers, and newInstance skips
 * providers entirely.
 */
package com.welvovia.claire.feature.settings;

import com.welvovia.claire.core.analytics.Analytics;
import com.welvovia.claire.core.auth.UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LegalViewModel_Factory implements Factory<LegalViewModel> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  public LegalViewModel_Factory(Provider<Analytics> analyticsProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    this.analyticsProvider = analyticsProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public LegalViewModel get() {
    // Providers are read in constructor order on each call. If the first provider throws, the
    // second is never read and no view model is built.
    return newInstance(analyticsProvider.get(), userPreferencesProvider.get());
  }

  public static LegalViewModel_Factory create(Provider<Analytics> analyticsProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    return new LegalViewModel_Factory(analyticsProvider, userPreferencesProvider);
  }

  public static LegalViewModel newInstance(Analytics analytics, UserPreferences userPreferences) {
    return new LegalViewModel(analytics, userPreferences);
  }
}
