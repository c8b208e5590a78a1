/*
 * Sets SignUpFinalFragment's userPreferences field; injectMembers takes a value from the provider
 * on every call, while the static setter lets other injectors assign it directly.
 */
package com.welvovia.claire.ui.onboarding.signup;

import com.welvovia.claire.core.auth.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of SignUpFinalFragment.
 */
public final class SignUpFinalFragment_MembersInjector implements MembersInjector<SignUpFinalFragment> {
  private final Provider<UserPreferences> userPreferencesProvider;

  public SignUpFinalFragment_MembersInjector(Provider<UserPreferences> userPreferencesProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
  }

  public static MembersInjector<SignUpFinalFragment> create(Provider<UserPreferences> userPreferencesProvider) {
    return new SignUpFinalFragment_MembersInjector(userPreferencesProvider);
  }

  @Override
  public void injectMembers(SignUpFinalFragment instance) {
    // No null check: whatever the provider returns is stored.
    injectUserPreferences(instance, userPreferencesProvider.get());
  }

  public static void injectUserPreferences(SignUpFinalFragment instance, UserPreferences userPreferences) {
    // Direct field assignment, so userPreferences can't be private in SignUpFinalFragment.
    instance.userPreferences = userPreferences;
  }
}
