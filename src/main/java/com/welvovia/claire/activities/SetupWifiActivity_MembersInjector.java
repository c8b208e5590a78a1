/*
 * Assigns the userPreferences field of a SetupWifiActivity according to Dagger's MembersInjector
 * contract. The Provider given at construction is read once per injectMembers call, and the value
 * it returns is passed to the public static setter.
 */
package com.welvovia.claire.activities;

import com.welvovia.claire.core.auth.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetupWifiActivity_MembersInjector implements MembersInjector<SetupWifiActivity> {
  private final Provider<UserPreferences> userPreferencesProvider;

  public SetupWifiActivity_MembersInjector(Provider<UserPreferences> userPreferencesProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
  }

  public static MembersInjector<SetupWifiActivity> create(
      Provider<UserPreferences> userPreferencesProvider) {
    return new SetupWifiActivity_MembersInjector(userPreferencesProvider);
  }

  @Override
  public void injectMembers(SetupWifiActivity instance) {
    injectUserPreferences(instance, userPreferencesProvider.get());
  }

  public static void injectUserPreferences(SetupWifiActivity instance,
      UserPreferences userPreferences) {
    // The setter can be used without a provider, and it stores the argument as it is, null
    // included.
    instance.userPreferences = userPreferences;
  }
}
