/*
 * Fills MeasurementCalendarListFragment's UserPreferences field from a provider stored at
 * construction. Each injectMembers call asks that provider for one value and passes it to the
 * static injectUserPreferences, which can also be called directly with a value already in hand.
 */
package com.welvovia.claire.ui.calendars;

import com.welvovia.claire.core.auth.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of MeasurementCalendarListFragment.
 */
public final class MeasurementCalendarListFragment_MembersInjector implements MembersInjector<MeasurementCalendarListFragment> {
  private final Provider<UserPreferences> userPreferencesProvider;

  public MeasurementCalendarListFragment_MembersInjector(Provider<UserPreferences> userPreferencesProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
  }

  public static MembersInjector<MeasurementCalendarListFragment> create(Provider<UserPreferences> userPreferencesProvider) {
    return new MeasurementCalendarListFragment_MembersInjector(userPreferencesProvider);
  }

  @Override
  public void injectMembers(MeasurementCalendarListFragment instance) {
    injectUserPreferences(instance, userPreferencesProvider.get());
  }

  public static void injectUserPreferences(MeasurementCalendarListFragment instance, UserPreferences userPreferences) {
    // Writes the field directly, so that field must stay visible to this package in
    // MeasurementCalendarListFragment.
    instance.userPreferences = userPreferences;
  }
}
