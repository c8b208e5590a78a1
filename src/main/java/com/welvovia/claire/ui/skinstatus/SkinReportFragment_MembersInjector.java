/*
 * Keeps an analytics provider and a user-preferences provider. Whenever injectMembers runs, it
 * reads one value from each and stores it in the fragment: analytics through
 * BaseFragment_MembersInjector, and userPreferences through injectUserPreferences.
 */
package com.welvovia.claire.ui.skinstatus;

import com.welvovia.claire.core.analytics.Analytics;
import com.welvovia.claire.core.android.ui.BaseFragment_MembersInjector;
import com.welvovia.claire.core.auth.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of SkinReportFragment, after those of its base classes.
 */
public final class SkinReportFragment_MembersInjector implements MembersInjector<SkinReportFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  public SkinReportFragment_MembersInjector(Provider<Analytics> analyticsProvider, Provider<UserPreferences> userPreferencesProvider) {
    this.analyticsProvider = analyticsProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  /**
   * A static factory equivalent to the constructor. It returns the interface type, so callers
   * depend only on MembersInjector.
   */
  public static MembersInjector<SkinReportFragment> create(Provider<Analytics> analyticsProvider, Provider<UserPreferences> userPreferencesProvider) {
    return new SkinReportFragment_MembersInjector(analyticsProvider, userPreferencesProvider);
  }

  @Override
  public void injectMembers(SkinReportFragment instance) {
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectUserPreferences(instance, userPreferencesProvider.get());
  }

  public static void injectUserPreferences(SkinReportFragment instance, UserPreferences userPreferences) {
    instance.userPreferences = userPreferences;
  }
}
