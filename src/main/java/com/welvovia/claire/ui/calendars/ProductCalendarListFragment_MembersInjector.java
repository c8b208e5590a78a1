/*
 * Gives a ProductCalendarListFragment its user preferences through Dagger's MembersInjector
 * contract. The provider kept at construction is asked for a value on each injectMembers call.
 * That value then goes to a static setter, which the fragment's own code can also call directly.
 */
package com.welvovia.claire.ui.calendars;

import com.welvovia.claire.core.auth.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductCalendarListFragment_MembersInjector implements MembersInjector<ProductCalendarListFragment> {
  private final Provider<UserPreferences> userPreferencesProvider;

  public ProductCalendarListFragment_MembersInjector(
      Provider<UserPreferences> userPreferencesProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
  }

  public static MembersInjector<ProductCalendarListFragment> create(
      Provider<UserPreferences> userPreferencesProvider) {
    return new ProductCalendarListFragment_MembersInjector(userPreferencesProvider);
  }

  @Override
  public void injectMembers(ProductCalendarListFragment instance) {
    injectUserPreferences(instance, userPreferencesProvider.get());
  }

  /**
   * Writes the field directly, so the field must stay visible to this package. Nothing is checked,
   * so a null value is stored as given.
   */
  public static void injectUserPreferences(ProductCalendarListFragment instance,
      UserPreferences userPreferences) {
    instance.userPreferences = userPreferences;
  }
}
