/*
 * Assigns MeasurementFailedFragment's injected fields from two providers. injectMembers takes one
 * Analytics and one UserPreferences, sets the analytics field through the base fragment's
 * injector, and then sets userPreferences.
 */
package com.welvovia.claire.ui.measurement;

import com.welvovia.claire.core.analytics.Analytics;
import com.welvovia.claire.core.android.ui.BaseFragment_MembersInjector;
import com.welvovia.claire.core.auth.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of MeasurementFailedFragment, after those of its base classes.
 */
public final class MeasurementFailedFragment_MembersInjector implements MembersInjector<MeasurementFailedFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  /**
   * Holds the providers only; nothing is fetched until injectMembers runs.
   */
  public MeasurementFailedFragment_MembersInjector(Provider<Analytics> analyticsProvider, Provider<UserPreferences> userPreferencesProvider) {
    this.analyticsProvider = analyticsProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  public static MembersInjector<MeasurementFailedFragment> create(Provider<Analytics> analyticsProvider, Provider<UserPreferences> userPreferencesProvider) {
    return new MeasurementFailedFragment_MembersInjector(analyticsProvider, userPreferencesProvider);
  }

  @Override
  public void injectMembers(MeasurementFailedFragment instance) {
    // The providers are asked again on each call, so whether two fragments share an instance
    // depends on how each provider is scoped.
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectUserPreferences(instance, userPreferencesProvider.get());
  }

  /**
   * Static, so the field can be set from a value already in hand without going through the
   * providers.
   */
  public static void injectUserPreferences(MeasurementFailedFragment instance, UserPreferences userPreferences) {
    instance.userPreferences = userPreferences;
  }
}
