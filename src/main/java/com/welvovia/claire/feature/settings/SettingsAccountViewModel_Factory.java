/*
 * Supplies SettingsAccountViewModel objects, which depend only on UserPreferences. get() reads the
 * single provider and calls newInstance, which runs the constructor. create and newInstance are
 * static routes for callers holding providers or a plain instance.
 */
package com.welvovia.claire.feature.settings;

import com.welvovia.claire.core.auth.UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsAccountViewModel_Factory implements Factory<SettingsAccountViewModel> {
  private final Provider<UserPreferences> userPreferencesProvider;

  public SettingsAccountViewModel_Factory(Provider<UserPreferences> userPreferencesProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public SettingsAccountViewModel get() {
    // The provider is read again on every call, so each view model gets whatever that provider
    // currently yields.
    return newInstance(userPreferencesProvider.get());
  }

  public static SettingsAccountViewModel_Factory create(
      Provider<UserPreferences> userPreferencesProvider) {
    return new SettingsAccountViewModel_Factory(userPreferencesProvider);
  }

  public static SettingsAccountViewModel newInstance(UserPreferences userPreferences) {
    return new SettingsAccountViewModel(userPreferences);
  }
}
