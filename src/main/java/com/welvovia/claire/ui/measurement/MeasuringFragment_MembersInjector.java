/*
 * Assigns MeasuringFragment's injected fields. injectMembers pulls an Analytics and a
 * UserPreferences from its providers, setting the base fragment's analytics field before this
 * fragment's userPreferences.
 */
package com.welvovia.claire.ui.measurement;

import com.welvovia.claire.core.analytics.Analytics;
import com.welvovia.claire.core.android.ui.BaseFragment_MembersInjector;
import com.welvovia.claire.core.auth.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of MeasuringFragment, after those of its base classes.
 */
public final class MeasuringFragment_MembersInjector implements MembersInjector<MeasuringFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  /**
   * Keeps the providers unread until injection time.
   */
  public MeasuringFragment_MembersInjector(Provider<Analytics> analyticsProvider, Provider<UserPreferences> userPreferencesProvider) {
    this.analyticsProvider = analyticsProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  public static MembersInjector<MeasuringFragment> create(Provider<Analytics> analyticsProvider, Provider<UserPreferences> userPreferencesProvider) {
    return new MeasuringFragment_MembersInjector(analyticsProvider, userPreferencesProvider);
  }

  @Override
  public void injectMembers(MeasuringFragment instance) {
    // get() runs fresh on each call, so whether instances are shared is up to each provider's
    // scope.
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectUserPreferences(instance, userPreferencesProvider.get());
  }

  /**
   * Static, so the field can be set from a value already in hand with no provider; the fragment's
   * field must stay visible to this package.
   */
  public static void injectUserPreferences(MeasuringFragment instance, UserPreferences userPreferences) {
    instance.userPreferences = userPreferences;
  }
}
