/*
 * Fills a CalendarsFragment from two providers. The inherited analytics field is set through
 * BaseFragment_MembersInjector's static setter, and user preferences go into the fragment's own
 * field. A fresh get() is made on each provider per injection.
 */
package com.welvovia.claire.ui.calendars;

import com.welvovia.claire.core.analytics.Analytics;
import com.welvovia.claire.core.android.ui.BaseFragment_MembersInjector;
import com.welvovia.claire.core.auth.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of CalendarsFragment, after those of its base classes.
 */
public final class CalendarsFragment_MembersInjector implements MembersInjector<CalendarsFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  public CalendarsFragment_MembersInjector(Provider<Analytics> analyticsProvider, Provider<UserPreferences> userPreferencesProvider) {
    this.analyticsProvider = analyticsProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  /**
   * Same as calling the constructor; the result is typed as MembersInjector.
   */
  public static MembersInjector<CalendarsFragment> create(Provider<Analytics> analyticsProvider, Provider<UserPreferences> userPreferencesProvider) {
    return new CalendarsFragment_MembersInjector(analyticsProvider, userPreferencesProvider);
  }

  @Override
  public void injectMembers(CalendarsFragment instance) {
    // The analytics write is handed to the base class's setter, so that field is assigned in one
    // place for every subclass.
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectUserPreferences(instance, userPreferencesProvider.get());
  }

  /**
   * Static, so the field can be set without an injector instance; the value is assigned as given,
   * with no null check.
   */
  public static void injectUserPreferences(CalendarsFragment instance, UserPreferences userPreferences) {
    instance.userPreferences = userPreferences;
  }
}
