/*
 * Builds GpsRegistrationViewModel for Dagger from one UserPreferences provider, which is read on
 * each get call. create wraps that provider in a new factory. newInstance takes the preferences
 * directly and calls the constructor.
 */
package com.welvovia.claire.feature.onboarding.registration;

import com.welvovia.claire.core.auth.UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GpsRegistrationViewModel_Factory implements Factory<GpsRegistrationViewModel> {
  private final Provider<UserPreferences> userPreferencesProvider;

  public GpsRegistrationViewModel_Factory(Provider<UserPreferences> userPreferencesProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public GpsRegistrationViewModel get() {
    // The provider is queried on every call rather than once, so instance sharing depends on its
    // scoping.
    return newInstance(userPreferencesProvider.get());
  }

  public static GpsRegistrationViewModel_Factory create(
      Provider<UserPreferences> userPreferencesProvider) {
    return new GpsRegistrationViewModel_Factory(userPreferencesProvider);
  }

  public static GpsRegistrationViewModel newInstance(UserPreferences userPreferences) {
    return new GpsRegistrationViewModel(userPreferences);
  }
}
