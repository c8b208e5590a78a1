/*
 * Builds FirmwareUpdateFailedViewModel instances from a single UserPreferences Provider stored at
 * construction. get() resolves the Provider and hands the result to newInstance, which calls the
 * view model constructor. create() is the static wiring entry and does the same as the
 * constructor.
 */
package com.welvovia.claire.feature.firmwareupdate;

import com.welvovia.claire.core.auth.UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirmwareUpdateFailedViewModel_Factory implements Factory<FirmwareUpdateFailedViewModel> {
  private final Provider<UserPreferences> userPreferencesProvider;

  public FirmwareUpdateFailedViewModel_Factory(
      Provider<UserPreferences> userPreferencesProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public FirmwareUpdateFailedViewModel get() {
    // The Provider is resolved on every call, and each call returns a new view model.
    return newInstance(userPreferencesProvider.get());
  }

  public static FirmwareUpdateFailedViewModel_Factory create(
      Provider<UserPreferences> userPreferencesProvider) {
    return new FirmwareUpdateFailedViewModel_Factory(userPreferencesProvider);
  }

  public static FirmwareUpdateFailedViewModel newInstance(UserPreferences userPreferences) {
    return new FirmwareUpdateFailedViewModel(userPreferences);
  }
}
