/*
 * Fills MeasuringInfoFragment's injected fields from two providers: analytics on the base fragment
 * first, then userPreferences on the subclass.
 */
package com.welvovia.claire.ui.measurement;

import com.welvovia.claire.core.analytics.Analytics;
import com.welvovia.claire.core.android.ui.BaseFragment_MembersInjector;
import com.welvovia.claire.core.auth.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of MeasuringInfoFragment, after those of its base classes.
 */
public final class MeasuringInfoFragment_MembersInjector implements MembersInjector<MeasuringInfoFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  /**
   * The constructor only stores the providers; nothing is resolved yet.
   */
  public MeasuringInfoFragment_MembersInjector(Provider<Analytics> analyticsProvider, Provider<UserPreferences> userPreferencesProvider) {
    this.analyticsProvider = analyticsProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  public static MembersInjector<MeasuringInfoFragment> create(Provider<Analytics> analyticsProvider, Provider<UserPreferences> userPreferencesProvider) {
    return new MeasuringInfoFragment_MembersInjector(analyticsProvider, userPreferencesProvider);
  }

  @Override
  public void injectMembers(MeasuringInfoFragment instance) {
    // Reuses the base fragment's static setter for the inherited field rather than repeating that
    // assignment here.
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    // Each injection calls get() again, so sharing depends on the provider's scope.
    injectUserPreferences(instance, userPreferencesProvider.get());
  }

  /**
   * Static setter that can be used with an existing value; it writes the field directly.
   */
  public static void injectUserPreferences(MeasuringInfoFragment instance, UserPreferences userPreferences) {
    instance.userPreferences = userPreferences;
  }
}
