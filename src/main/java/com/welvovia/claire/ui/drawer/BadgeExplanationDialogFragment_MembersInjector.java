/*
 * Injects BadgeExplanationDialogFragment's UserPreferences field, keeping the provider from
 * construction and calling it each time injectMembers runs. No base-class fields are set here,
 * only the one declared on the dialog fragment.
 */
package com.welvovia.claire.ui.drawer;

import com.welvovia.claire.core.auth.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of BadgeExplanationDialogFragment.
 */
public final class BadgeExplanationDialogFragment_MembersInjector implements MembersInjector<BadgeExplanationDialogFragment> {
  private final Provider<UserPreferences> userPreferencesProvider;

  public BadgeExplanationDialogFragment_MembersInjector(Provider<UserPreferences> userPreferencesProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
  }

  public static MembersInjector<BadgeExplanationDialogFragment> create(Provider<UserPreferences> userPreferencesProvider) {
    return new BadgeExplanationDialogFragment_MembersInjector(userPreferencesProvider);
  }

  @Override
  public void injectMembers(BadgeExplanationDialogFragment instance) {
    injectUserPreferences(instance, userPreferencesProvider.get());
  }

  public static void injectUserPreferences(BadgeExplanationDialogFragment instance, UserPreferences userPreferences) {
    // Direct field write; any earlier value on the instance is overwritten.
    instance.userPreferences = userPreferences;
  }
}
