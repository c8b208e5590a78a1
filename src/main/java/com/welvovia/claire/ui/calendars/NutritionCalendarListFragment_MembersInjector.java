/*
 * Sets NutritionCalendarListFragment's UserPreferences field. create and the constructor both just
 * store the provider; each injectMembers call fetches one value and passes it to the static
 * injectUserPreferences.
 */
package com.welvovia.claire.ui.calendars;

import com.welvovia.claire.core.auth.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of NutritionCalendarListFragment.
 */
public final class NutritionCalendarListFragment_MembersInjector implements MembersInjector<NutritionCalendarListFragment> {
  private final Provider<UserPreferences> userPreferencesProvider;

  public NutritionCalendarListFragment_MembersInjector(Provider<UserPreferences> userPreferencesProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
  }

  public static MembersInjector<NutritionCalendarListFragment> create(Provider<UserPreferences> userPreferencesProvider) {
    return new NutritionCalendarListFragment_MembersInjector(userPreferencesProvider);
  }

  @Override
  public void injectMembers(NutritionCalendarListFragment instance) {
    // The value is fetched at injection time, not at construction, so the provider is first used
    // only when a fragment is injected.
    injectUserPreferences(instance, userPreferencesProvider.get());
  }

  public static void injectUserPreferences(NutritionCalendarListFragment instance, UserPreferences userPreferences) {
    instance.userPreferences = userPreferences;
  }
}
