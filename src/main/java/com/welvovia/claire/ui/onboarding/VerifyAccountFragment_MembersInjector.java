/*
 * Fills a VerifyAccountFragment's injected fields from two providers. injectMembers asks each
 * provider for one value per call, passes the Analytics value to the base-fragment injector, then
 * sets userPreferences directly.
 */
package com.welvovia.claire.ui.onboarding;

import com.welvovia.claire.core.analytics.Analytics;
import com.welvovia.claire.core.android.ui.BaseFragment_MembersInjector;
import com.welvovia.claire.core.auth.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of VerifyAccountFragment, after those of its base classes.
 */
public final class VerifyAccountFragment_MembersInjector implements MembersInjector<VerifyAccountFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  public VerifyAccountFragment_MembersInjector(Provider<Analytics> analyticsProvider, Provider<UserPreferences> userPreferencesProvider) {
    this.analyticsProvider = analyticsProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  /**
   * Static factory used in place of the constructor. The providers are stored, not called, so no
   * value is fetched until injectMembers runs.
   */
  public static MembersInjector<VerifyAccountFragment> create(Provider<Analytics> analyticsProvider, Provider<UserPreferences> userPreferencesProvider) {
    return new VerifyAccountFragment_MembersInjector(analyticsProvider, userPreferencesProvider);
  }

  @Override
  public void injectMembers(VerifyAccountFragment instance) {
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectUserPreferences(instance, userPreferencesProvider.get());
  }

  /**
   * Writes the field directly, so userPreferences must stay visible to this package. It can also
   * set that one field on its own.
   */
  public static void injectUserPreferences(VerifyAccountFragment instance, UserPreferences userPreferences) {
    instance.userPreferences = userPreferences;
  }
}
