/*
 * Fills the userPreferences field of an AddProductActivity under Dagger's MembersInjector
 * contract. The Provider is kept from construction, and each injectMembers call asks it for one
 * value and hands that value to the static setter.
 */
package com.welvovia.claire.activities;

import com.welvovia.claire.core.auth.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddProductActivity_MembersInjector implements MembersInjector<AddProductActivity> {
  private final Provider<UserPreferences> userPreferencesProvider;

  public AddProductActivity_MembersInjector(Provider<UserPreferences> userPreferencesProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
  }

  public static MembersInjector<AddProductActivity> create(
      Provider<UserPreferences> userPreferencesProvider) {
    return new AddProductActivity_MembersInjector(userPreferencesProvider);
  }

  @Override
  public void injectMembers(AddProductActivity instance) {
    injectUserPreferences(instance, userPreferencesProvider.get());
  }

  public static void injectUserPreferences(AddProductActivity instance,
      UserPreferences userPreferences) {
    // Writes the field directly, so userPreferences cannot be private to the activity. A null
    // argument is stored as it is.
    instance.userPreferences = userPreferences;
  }
}
