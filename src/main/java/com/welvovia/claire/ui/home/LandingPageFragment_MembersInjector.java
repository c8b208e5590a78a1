/*
 * Fills LandingPageFragment's injected fields from two providers. injectMembers sets the Analytics
 * field that comes from BaseFragment, through BaseFragment_MembersInjector, and then the
 * fragment's own UserPreferences field. The static injectUserPreferences can also set that one
 * field directly.
 */
package com.welvovia.claire.ui.home;

import com.welvovia.claire.core.analytics.Analytics;
import com.welvovia.claire.core.android.ui.BaseFragment_MembersInjector;
import com.welvovia.claire.core.auth.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of LandingPageFragment, after those of its base classes.
 */
public final class LandingPageFragment_MembersInjector implements MembersInjector<LandingPageFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  /**
   * Stores the providers only; nothing is fetched until injectMembers.
   */
  public LandingPageFragment_MembersInjector(Provider<Analytics> analyticsProvider, Provider<UserPreferences> userPreferencesProvider) {
    this.analyticsProvider = analyticsProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  public static MembersInjector<LandingPageFragment> create(Provider<Analytics> analyticsProvider, Provider<UserPreferences> userPreferencesProvider) {
    return new LandingPageFragment_MembersInjector(analyticsProvider, userPreferencesProvider);
  }

  @Override
  public void injectMembers(LandingPageFragment instance) {
    // Base class field first; get() runs on each injection, so the provider's scope governs
    // sharing.
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectUserPreferences(instance, userPreferencesProvider.get());
  }

  public static void injectUserPreferences(LandingPageFragment instance, UserPreferences userPreferences) {
    // Direct field write, so userPreferences must stay visible to this package.
    instance.userPreferences = userPreferences;
  }
}
