/*
 * Fills GuidedMeasurementIntroFragment's injected fields. injectMembers takes one Analytics and
 * one UserPreferences from its providers and sets the inherited analytics field before the
 * fragment's own userPreferences.
 */
package com.welvovia.claire.ui.measurement.guided;

import com.welvovia.claire.core.analytics.Analytics;
import com.welvovia.claire.core.android.ui.BaseFragment_MembersInjector;
import com.welvovia.claire.core.auth.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of GuidedMeasurementIntroFragment, after those of its base classes.
 */
public final class GuidedMeasurementIntroFragment_MembersInjector implements MembersInjector<GuidedMeasurementIntroFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  /**
   * Stores the providers; they are read only in injectMembers.
   */
  public GuidedMeasurementIntroFragment_MembersInjector(Provider<Analytics> analyticsProvider, Provider<UserPreferences> userPreferencesProvider) {
    this.analyticsProvider = analyticsProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  public static MembersInjector<GuidedMeasurementIntroFragment> create(Provider<Analytics> analyticsProvider, Provider<UserPreferences> userPreferencesProvider) {
    return new GuidedMeasurementIntroFragment_MembersInjector(analyticsProvider, userPreferencesProvider);
  }

  @Override
  public void injectMembers(GuidedMeasurementIntroFragment instance) {
    // The inherited field goes first, through the base fragment's static setter, so base and
    // subclass fields are always set in the same order.
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    // get() runs on every call, so whether fragments share a UserPreferences depends on the
    // provider.
    injectUserPreferences(instance, userPreferencesProvider.get());
  }

  /**
   * Static, so a ready value can be assigned without a provider.
   */
  public static void injectUserPreferences(GuidedMeasurementIntroFragment instance, UserPreferences userPreferences) {
    instance.userPreferences = userPreferences;
  }
}
