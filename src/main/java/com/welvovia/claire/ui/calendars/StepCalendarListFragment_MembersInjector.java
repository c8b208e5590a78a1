/*
 * Gives a StepCalendarListFragment its user preferences through Dagger's MembersInjector contract.
 * The provider kept at construction is asked for a value on every injectMembers call. The value is
 * written by a static setter that can also be called directly.
 */
package com.welvovia.claire.ui.calendars;

import com.welvovia.claire.core.auth.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StepCalendarListFragment_MembersInjector implements MembersInjector<StepCalendarListFragment> {
  private final Provider<UserPreferences> userPreferencesProvider;

  public StepCalendarListFragment_MembersInjector(
      Provider<UserPreferences> userPreferencesProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
  }

  public static MembersInjector<StepCalendarListFragment> create(
      Provider<UserPreferences> userPreferencesProvider) {
    return new StepCalendarListFragment_MembersInjector(userPreferencesProvider);
  }

  @Override
  public void injectMembers(StepCalendarListFragment instance) {
    injectUserPreferences(instance, userPreferencesProvider.get());
  }

  /**
   * Assigns the field directly, so it must stay visible to this package. No null check is made.
   */
  public static void injectUserPreferences(StepCalendarListFragment instance,
      UserPreferences userPreferences) {
    instance.userPreferences = userPreferences;
  }
}
