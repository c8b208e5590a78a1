/*
 * Gives an OnboardingActivity its userPreferences field via Dagger's MembersInjector contract. The
 * stored Provider is only consulted inside injectMembers, once per call, and its value goes to the
 * static setter.
 */
package com.welvovia.claire.activities;

import com.welvovia.claire.core.auth.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingActivity_MembersInjector implements MembersInjector<OnboardingActivity> {
  private final Provider<UserPreferences> userPreferencesProvider;

  public OnboardingActivity_MembersInjector(Provider<UserPreferences> userPreferencesProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
  }

  public static MembersInjector<OnboardingActivity> create(
      Provider<UserPreferences> userPreferencesProvider) {
    return new OnboardingActivity_MembersInjector(userPreferencesProvider);
  }

  @Override
  public void injectMembers(OnboardingActivity instance) {
    // Any exception from get() propagates, and the field then stays as it was.
    injectUserPreferences(instance, userPreferencesProvider.get());
  }

  public static void injectUserPreferences(OnboardingActivity instance,
      UserPreferences userPreferences) {
    instance.userPreferences = userPreferences;
  }
}
